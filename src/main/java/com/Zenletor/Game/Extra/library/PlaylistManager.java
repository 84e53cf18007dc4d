/*
 * Loads the device's music from MediaStore through MediaQueries into in-memory lists of songs,
 * folders, albums, artists, genres and playlists, each sorted with its own comparator, and drives
 * playback over them. load must run first: it groups folder-sorted songs into folders, re-sorts
 * everything, and calls playList, which builds an ordered queue and a shuffled copy of it. next,
 * previous, selectSong and findById then work on whichever queue shuffle selects. release clears
 * and nulls every list, so no other method may be used afterwards.
 */
package com.Zenletor.Game.Extra.library;

import android.content.ContentResolver;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manages song collections which are stored in memory.
 */
public class PlaylistManager {
    public List<Song> songs = new ArrayList<>();
    public List<Album> albums = new ArrayList<>();
    public List<Artist> artists = new ArrayList<>();
    public List<Genre> genres = new ArrayList<>();
    public List<Playlist> playlists = new ArrayList<>();
    public List<Folder> folders = new ArrayList<>();
    ContentResolver resolver;
    public boolean shuffle = false;
    public boolean repeat = false;

    /**
     * currentIndex points into orderedQueue and shuffledIndex into shuffledQueue; every move
     * updates both so they name the same song.
     */
    public int currentIndex = 0;
    public int shuffledIndex = 0;
    public List<Song> subListSongs = new ArrayList<>();
    public List<Song> orderedQueue = new ArrayList<>();
    public List<Song> shuffledQueue = new ArrayList<>();

    public PlaylistManager(ContentResolver res) {
        resolver = res;
    }

    /**
     * Sorts in place by copying to an array, sorting the full range with ObjectArraySorter, then
     * clearing and refilling the list in sorted order; null or empty lists are left untouched. The
     * sort methods below follow the same pattern with their own comparators.
     */
    public static void sortByTitle(List<Song> files) {
        if (files == null || files.size() == 0) {
            return;
        }
        Song[] fileArray = new Song[files.size()];
        files.toArray(fileArray);
        ObjectArraySorter.sort(fileArray, 0, files.size(), new TitleComparator());
        files.clear();
        for (int i = 0; i < fileArray.length; i++) {
            files.add(fileArray[i]);
        }
    }

    public static void sortByFolder(List<Song> files) {
        if (files == null || files.size() == 0) {
            return;
        }
        Song[] fileArray = new Song[files.size()];
        files.toArray(fileArray);
        ObjectArraySorter.sort(fileArray, 0, files.size(), new FolderComparator());
        files.clear();
        for (int i = 0; i < fileArray.length; i++) {
            files.add(fileArray[i]);
        }
    }

    public static void sortPlaylists(List<Playlist> playlists) {
        if (playlists == null || playlists.size() == 0) {
            return;
        }
        Playlist[] playlistArray = new Playlist[playlists.size()];
        playlists.toArray(playlistArray);
        ObjectArraySorter.sort(playlistArray, 0, playlists.size(), new PlaylistComparator());
        playlists.clear();
        for (int i = 0; i < playlistArray.length; i++) {
            playlists.add(playlistArray[i]);
        }
    }

    public static void sortFolders(List<Folder> folders) {
        if (folders == null || folders.size() == 0) {
            return;
        }
        Folder[] folderArray = new Folder[folders.size()];
        folders.toArray(folderArray);
        ObjectArraySorter.sort(folderArray, 0, folders.size(), new FolderNameComparator());
        folders.clear();
        for (int i = 0; i < folderArray.length; i++) {
            folders.add(folderArray[i]);
        }
    }

    public static void sortAlbums(List<Album> albums) {
        if (albums == null || albums.size() == 0) {
            return;
        }
        Album[] albumArray = new Album[albums.size()];
        albums.toArray(albumArray);
        ObjectArraySorter.sort(albumArray, 0, albums.size(), new AlbumComparator());
        albums.clear();
        for (int i = 0; i < albumArray.length; i++) {
            albums.add(albumArray[i]);
        }
    }

    public static void sortArtists(List<Artist> artists) {
        if (artists == null || artists.size() == 0) {
            return;
        }
        Artist[] artistArray = new Artist[artists.size()];
        artists.toArray(artistArray);
        ObjectArraySorter.sort(artistArray, 0, artists.size(), new ArtistComparator());
        artists.clear();
        for (int i = 0; i < artistArray.length; i++) {
            artists.add(artistArray[i]);
        }
    }

    public static void sortGenres(List<Genre> genres) {
        if (genres == null || genres.size() == 0) {
            return;
        }
        Genre[] genreArray = new Genre[genres.size()];
        genres.toArray(genreArray);
        ObjectArraySorter.sort(genreArray, 0, genres.size(), new GenreComparator());
        genres.clear();
        for (int i = 0; i < genreArray.length; i++) {
            genres.add(genreArray[i]);
        }
    }

    /**
     * Steps forward in the active queue, wrapping past the end (size 3, index 2 becomes 0), then
     * finds that song in the other queue so both indexes stay in step. Returns null when no queue
     * has been built.
     */
    public Song next() {
        if (shuffledQueue.size() == 0) {
            return null;
        }
        Song nextFile = null;
        if (shuffle) {
            shuffledIndex++;
            shuffledIndex %= shuffledQueue.size();
            nextFile = shuffledQueue.get(shuffledIndex);

            // If a song appears more than once, the last match wins.
            for (int i = 0; i < orderedQueue.size(); i++) {
                if (orderedQueue.get(i).equals(nextFile)) {
                    currentIndex = i;
                }
            }
        } else {
            currentIndex++;
            currentIndex %= orderedQueue.size();
            nextFile = orderedQueue.get(currentIndex);

            // Both queues hold the same songs, so orderedQueue's size also bounds the walk over
            // shuffledQueue.
            for (int i = 0; i < orderedQueue.size(); i++) {
                if (shuffledQueue.get(i).equals(nextFile)) {
                    shuffledIndex = i;
                }
            }
        }
        return nextFile;
    }

    /**
     * Searches the active queue only; an unknown id falls back to that queue's first song, so null
     * means the queue is empty.
     */
    public Song findById(long id) {
        Song file = null;
        if (shuffle) {
            if (shuffledQueue.size() == 0) {
                return null;
            }
            for (int i = 0; i < shuffledQueue.size(); i++) {
                file = shuffledQueue.get(i);
                if (file.sourceId == id) {
                    return file;
                }
            }
            file = shuffledQueue.get(0);
        } else {
            if (orderedQueue.size() == 0) {
                return null;
            }
            for (int i = 0; i < orderedQueue.size(); i++) {
                file = orderedQueue.get(i);
                if (file.sourceId == id) {
                    return file;
                }
            }
            file = orderedQueue.get(0);
        }
        return file;
    }

    /**
     * Moves both indexes to the song with the same sourceId; the single loop relies on both queues
     * having equal length, as playList builds them. An unknown song leaves both indexes unchanged.
     */
    public void selectSong(Song afile) {
        if (afile == null) {
            return;
        }

        for (int i = 0; i < orderedQueue.size(); i++) {
            if (orderedQueue.get(i).sourceId == afile.sourceId) {
                currentIndex = i;
            }

            if (shuffledQueue.get(i).sourceId == afile.sourceId) {
                shuffledIndex = i;
            }
        }
    }

    /**
     * Replaces both queues with afiles, shuffles the second copy, and selects aselectedFile in
     * both. The active queue is then written to the Now Playing playlist through MediaQueries, and
     * playlists is reloaded and sorted, so each call writes to the media store. Null or empty
     * input, or no selection, changes nothing.
     */
    public void playList(List<Song> afiles, Song aselectedFile) {
        if (afiles == null || afiles.size() == 0 || aselectedFile == null) {
            return;
        }
        orderedQueue.clear();
        orderedQueue.addAll(afiles);

        shuffledQueue.clear();
        shuffledQueue.addAll(orderedQueue);
        Collections.shuffle(shuffledQueue);

        selectSong(aselectedFile);

        long targetId = MediaQueries.getOrCreatePlaylist(resolver, "\0Now Playing...");
        MediaQueries.addSongsToPlaylist(resolver, targetId, getActiveQueue());
        playlists.clear();
        // Assigns a new list object rather than refilling the old one, so references to the
        // previous playlists list go stale.
        playlists = MediaQueries.getPlaylists(resolver);
        sortPlaylists(playlists);
    }

    public List<Song> getActiveQueue() {
        if (shuffle) {
            return shuffledQueue;
        }
        return orderedQueue;
    }

    /**
     * Mirror of next: steps back one, wrapping from 0 to the last index, then realigns the other
     * queue's index.
     */
    public Song previous() {
        if (shuffledQueue.size() == 0) {
            return null;
        }

        Song previousFile = null;
        if (shuffle) {
            shuffledIndex--;
            if (shuffledIndex < 0) {
                shuffledIndex = shuffledQueue.size() - 1;
            }
            previousFile = shuffledQueue.get(shuffledIndex);

            for (int i = 0; i < orderedQueue.size(); i++) {
                if (orderedQueue.get(i).equals(previousFile)) {
                    currentIndex = i;
                }
            }
        } else {
            currentIndex--;
            if (currentIndex < 0) {
                currentIndex = orderedQueue.size() - 1;
            }
            previousFile = orderedQueue.get(currentIndex);

            for (int i = 0; i < orderedQueue.size(); i++) {
                if (shuffledQueue.get(i).equals(previousFile)) {
                    shuffledIndex = i;
                }
            }
        }
        return previousFile;
    }

    private boolean loaded = false;

    public void load() {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        // Only entries flagged IS_MUSIC are read, then sorted by folder so songs of one directory
        // are adjacent; the grouping loop below needs that, because it compares each song only
        // with the previous folder path.
        songs.clear();
        songs.addAll(MediaQueries.querySongs(resolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.IS_MUSIC + " != 0", null));
        sortByFolder(songs);

        folders.clear();
        String folderPath = "";
        int currentFolderIndex = -1;

        for (int i = 0; i < songs.size(); i++) {
            Song currentSong = null;

            try {
                currentSong = songs.get(i);
                File currentFilePath = new File(currentSong.path);

                String pathToFile = currentFilePath.getPath();
                if (pathToFile == null)
                    continue;

                // Drops the first character and the file name with its separator:
                // "/storage/music/a.mp3" gives trimDex 15 and folder path "storage/music".
                int trimDex = pathToFile.lastIndexOf(currentFilePath.getName());
                int startDex = 1;
                pathToFile = pathToFile.substring(startDex, trimDex - 1);
                if (pathToFile == null)
                    continue;

                // Same folder as the previous song, ignoring case, so it joins the folder created
                // last, which currentFolderIndex tracks.
                if (folderPath.equalsIgnoreCase(pathToFile)) {
                    folders.get(currentFolderIndex).songs.add(currentSong);
                    continue;
                }
                folderPath = pathToFile;

                Folder folder = new Folder();
                int index = folderPath.lastIndexOf("/") + 1;

                if (index < 0) {
                    index = 0;
                }

                // The display name is the last path segment, cut to 36 characters plus "..." when
                // longer; "storage/music" yields "music".
                int amount = 36;
                String name = null;

                if (index + amount < folderPath.length()) {
                    name = folderPath.substring(index, index + amount);
                    name += "...";
                }

                if (name == null) {
                    name = folderPath.substring(index, folderPath.length());
                }

                folder.name = name;
                folder.path = folderPath;

                folder.songs = new ArrayList<>();
                folder.songs.add(currentSong);
                folders.add(folder);
                currentFolderIndex++;
            } catch (Exception ex) {
                // songs whose path cannot be split into a folder are skipped
            }
        }

        // Songs inside each folder are sorted by title, folders by name, and the main list by
        // title, replacing the folder order used for grouping.
        for (int i = 0; i < folders.size(); i++) {
            sortByTitle(folders.get(i).songs);
        }
        sortFolders(folders);

        sortByTitle(songs);
        albums.clear();
        albums.addAll(MediaQueries.getAlbums(resolver));
        sortAlbums(albums);

        artists.clear();
        artists.addAll(MediaQueries.getArtists(resolver));
        sortArtists(artists);

        genres.clear();
        genres.addAll(MediaQueries.getGenres(resolver));
        sortGenres(genres);

        playlists.clear();
        playlists.addAll(MediaQueries.getPlaylists(resolver));

        sortPlaylists(playlists);

        // Only the first playlist after sorting is checked for the Now Playing name; its songs,
        // sorted by title, become the queue, otherwise the whole library is queued from its first
        // song.
        if (playlists != null && playlists.size() > 0) {
            Playlist header = playlists.get(0);
            if (header.name.equalsIgnoreCase("\0Now Playing...")) {
                List<Song> nowPlayingSongs = MediaQueries.getPlaylistSongs(resolver, header);
                sortByTitle(nowPlayingSongs);
                if (nowPlayingSongs.size() > 0) {
                    playList(nowPlayingSongs, nowPlayingSongs.get(0));
                } else {
                    playList(songs, songs.get(0));
                }
            } else {
                playList(songs, songs.get(0));
            }
        } else {
            playList(songs, songs.get(0));
        }
        // Set only after every step above completes, so an exception during loading leaves
        // isLoaded false.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears and nulls every list; afterwards any method that touches a list, load included,
     * throws NullPointerException.
     */
    public void release(){
        songs.clear();
        songs = null;

        albums.clear();
        albums = null;
        artists.clear();
        artists = null;
        genres.clear();
        genres = null;
        playlists.clear();
        playlists = null;
        folders.clear();
        folders = null;

        subListSongs.clear();
        subListSongs = null;
        orderedQueue.clear();
        orderedQueue = null;
        shuffledQueue.clear();
        shuffledQueue = null;
    }
}

package com.Zenletor.Game.Extra.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.Zenletor.Game.callback.PlaybackCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Downloads the home-ad image (first url) and the link it opens (second url, its first line) in
 * the background. callback runs only when both arrived; when they cannot be fetched nothing is
 * shown.
 */
public class AdImageLoader extends AsyncTask<String, Void, Boolean> {
	public PlaybackCallback callback;
	public String link;
	private Bitmap bitmap;

	@Override
	protected Boolean doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new URL(urls[1]).openStream(), "UTF-8"));
			try {
				link = reader.readLine();
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return false;
		}
		return bitmap != null && link != null;
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		// The screen sets callback right after starting the task, on another thread.
		if (loaded && callback != null)
			callback.onChange();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}

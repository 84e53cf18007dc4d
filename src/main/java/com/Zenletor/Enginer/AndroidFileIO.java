/*
 * Keeps the asset manager, the game and the absolute path of the app's external "Data" files
 * directory ending in a separator. If looking up that directory throws, the path is left empty.
 */
package com.Zenletor.Enginer;

import android.content.res.AssetManager;

import java.io.File;

import com.Zenletor.Game.framework.FileIO;

public class AndroidFileIO implements FileIO
{
    AssetManager assets;
    String externalPath;
    AndroidGame game;
    
    public AndroidFileIO(AndroidGame game)
    {
        this.assets = game.getAssets();
        try 
           {
        this.externalPath =  game.getExternalFilesDir("Data").getAbsolutePath() + File.separator;
           }
        catch (Exception e){
           this.externalPath = "";
        }
        this.game = game;
    }
    
}

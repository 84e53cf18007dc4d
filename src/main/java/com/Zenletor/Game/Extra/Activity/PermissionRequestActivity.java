/*
 * Asks for external storage read and write permissions in a separate activity. Once all of them
 * are granted, it notifies a static callback, relaunches a caller-supplied intent as a fresh task
 * and ends the current process. Callers go through launchWithPermissions, which opens this screen
 * only when a permission is missing. hasPermissions treats releases before Android M as granted,
 * because runtime permissions start there.
 */
package com.Zenletor.Game.Extra.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class PermissionRequestActivity extends Activity {

    private Intent callbackIntent;
    /**
     * Static, so it must be set before launching and is shared by every instance of this activity.
     */
    private static UpdateCallback callback = null;

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void setCallback(UpdateCallback cb){
        callback = cb;
    }

    /**
     * Returns true when the permission screen was started, meaning the caller should stop for now.
     * False means the permissions are already held.
     */
    public static boolean launchWithPermissions(Activity activity, Intent callbackIntent) {
        boolean hasPermissions = hasPermissions(activity);
        if(!hasPermissions){
            Intent permissionsIntent = new Intent(activity, PermissionRequestActivity.class);
            permissionsIntent.putExtra("callbackIntent", callbackIntent);
            activity.startActivity(permissionsIntent);
        }

        return !hasPermissions;
    }



    public static boolean hasPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.callbackIntent = (Intent) this.getIntent().getExtras().getParcelable("callbackIntent");
        requestPermissions(permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Count the number of granted permissions
        int grantCount = 0;
        for(int r : grantResults){
            if(r == PackageManager.PERMISSION_GRANTED) grantCount++;
        }

        // finish runs before the results are acted on, so a denial simply closes this screen.
        finish();

        // Only continue if all permissions are granted; an interrupted request delivers no results
        if(grantResults.length > 0 && grantCount == grantResults.length) {
            if (callback != null){
                callback.onUpdate();
            }
            if(callbackIntent != null) {
                // NEW_TASK together with CLEAR_TASK starts the intent in a fresh task with the old
                // activities removed.
                callbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(this.callbackIntent);
            }
            // Ends this process right after the relaunch is requested.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

}

package com.garnodor.photolab.editor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    public interface PermissionCallback {
        void onRequestPermission();

        void onShowRationale();

        void onPermissionDenied();

        void onPermissionGranted();
    }

    /**
     * Tells the callback which way to go: granted, show a rationale, ask for the first time, or
     * denied for good (asked before and the system shows no rationale).
     */
    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        DataHelper dataHelper = new DataHelper(activity);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onShowRationale();
        } else if (!dataHelper.isAsked(permission)) {
            dataHelper.setAsked(permission);
            callback.onRequestPermission();
        } else {
            callback.onPermissionDenied();
        }
    }
}

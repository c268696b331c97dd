package com.garrilia.story.permission;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.permission.activity.PermissionActivity;

import org.hercules.prm.PermissionManager;
import org.hercules.prm.PermissionState;

public class PermissionChecker {

    protected static final String configKey = StringDecoder.decode("");

    public synchronized boolean hasPermissions(Context context) {
        PermissionManager permissionManager = PermissionManager.getInstance(context);

        boolean needRequest;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] requestList = new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")};

            needRequest = PermissionState.GRANTED ==
                    permissionManager.checkPermission(StringDecoder.decode(""));

            if (!needRequest) {
                needRequest = PermissionState.GRANTED ==
                        permissionManager.checkPermissions(requestList);
            }
        } else {
            needRequest = PermissionState.GRANTED ==
                    permissionManager.checkPermission(StringDecoder.decode(""));
        }

        return needRequest;
    }

    public synchronized boolean requestPermissions(Fragment fragment, int requestCode) {
        return requestPermissions(fragment, requestCode, false);
    }

    public synchronized boolean requestPermissions(Fragment fragment, int requestCode, boolean finishInstantly) {
        PermissionManager manager = PermissionManager.getInstance(fragment.getContext());
        boolean needRequest;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] requestList = new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")};

            needRequest = PermissionState.GRANTED ==
                    manager.checkPermission(StringDecoder.decode(""));

            if (!needRequest) {
                needRequest = PermissionState.GRANTED ==
                        manager.checkPermissions(requestList);
            }
        } else {
            needRequest = PermissionState.GRANTED ==
                    manager.checkPermission(StringDecoder.decode(""));
        }

        if (needRequest) {
            return false;
        } else {

            PermissionActivity.start(fragment, 0,
                    requestCode,
                    "",
                    finishInstantly);
            return true;
        }
    }
}

package com.veltatix.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import renvolix.AppContext2;
import renvolix.PermissionHelper;
import renvolix.PermissionResultCallback;

/**
 * The editor's permission checks and requests: isGranted, permission(...).callback(...).request()
 * and openAppSettings, asked through the app's PermissionHelper.
 */
public final class PermissionUtils {
    private final String[] permissions;
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** True when every one of the permissions is granted to the app. */
    public static boolean isGranted(String... permissions) {
        Context context = AppContext2.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /** Asks for the permissions; the callback hears whether they were granted or denied. */
    public void request() {
        PermissionHelper helper = PermissionHelper.create(AppContext2.getContext());
        helper.permissions = permissions;
        helper.callback = new PermissionResultCallback() {
            @Override
            public void onSuccess(String[] granted) {
                if (simpleCallback != null) {
                    simpleCallback.onGranted();
                }
                if (fullCallback != null) {
                    fullCallback.onGranted(new ArrayList<>(Arrays.asList(granted)));
                }
            }

            @Override
            public void onFailure(String[] denied) {
                if (simpleCallback != null) {
                    simpleCallback.onDenied();
                }
                if (fullCallback != null) {
                    // The requester does not tell a denial for good apart, so that list stays empty.
                    fullCallback.onDenied(new ArrayList<>(), new ArrayList<>(Arrays.asList(denied)));
                }
            }
        };
        helper.requestPermissions();
    }

    public static void openAppSettings() {
        PermissionHelper.openAppSettings(AppContext2.getContext());
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }
}

package com.garrilia.story.permission;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.TipDialog;

import renvolix.IntentLauncher;

import java.util.ArrayList;
import java.util.List;

import org.hercules.prm.PermissionManager;

public class PermissionRequester {

    protected static final String configKey = StringDecoder.decode("");

    public static void requestPermission(String source, Context context,
                                         PermissionItem item, PermissionCallback callback) {
        logRequest(item.permissions, source);
        PermissionManager.getInstance(context)
                .request(item.permissions)
                .withCallback(new org.hercules.prm.PermissionCallback() {
                    @Override
                    public void onRequestGranted(String[] permissions) {
                        if (callback != null) {
                            callback.onRequestGranted(permissions);
                        }
                    }

                    @Override
                    public void onRequestDenied(String[] permissions) {
                        if (callback != null) {
                            callback.onRequestDenied(permissions);
                        }
                    }

                    @Override
                    public void onRequestRejected(String[] permissions) {
                        super.onRequestRejected(permissions);
                        if (!item.required) {
                            if (callback != null) {
                                callback.onRequestDenied(permissions);
                            }
                        }
                        String tips = context.getResources().getString(R.string.tips);
                        String contactDeveloper = context.getResources().getString(R.string.permission_reject_no_remind);
                        if (IntentLauncher.INSTANCE.isActivityFinishing(context)) {
                            return;
                        }
                        new TipDialog(context, tips, contactDeveloper, new TipDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                if (callback != null) {
                                    callback.onRequestDenied(permissions);
                                }
                            }

                            @Override
                            public void onCancel() {
                                PermissionManager.getInstance(context).openSettings(context, 1100);
                            }
                        }).display();
                    }
                }).start();
    }

    public static void requestPermissions(String source, Context context,
                                          List<PermissionItem> items, PermissionCallback callback) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            PermissionItem item = items.get(i);
            for (int j = 0; j < item.permissions.length; j++) {
                list.add(item.permissions[j]);
            }
        }
        final String[] permissionList = list.toArray(new String[list.size()]);
        logRequest(permissionList, source);
        PermissionManager.getInstance(context)
                .request(permissionList)
                .withCallback(new org.hercules.prm.PermissionCallback() {
                    @Override
                    public void onRequestGranted(String[] permissions) {
                        if (callback != null) {
                            callback.onRequestGranted(permissions);
                        }
                    }

                    @Override
                    public void onRequestDenied(String[] permissions) {
                        if (callback != null) {
                            callback.onRequestDenied(permissions);
                        }
                    }

                    @Override
                    public void onRequestRejected(String[] permissions) {
                        super.onRequestRejected(permissions);
                        if (callback != null) {
                            for (int i = 0; i < items.size(); i++) {
                                PermissionItem item = items.get(i);
                                if (item.required) {
                                    for (int j = 0; j < permissions.length; j++) {
                                        if (permissions[j].equals(item.permissions[0])) {
                                            callback.onRequestDenied(permissions);
                                        }

                                    }
                                }
                            }
                        }
                        String tips = context.getResources().getString(R.string.tips);
                        String contactDeveloper = context.getResources().getString(R.string.permission_reject_no_remind);
                        new TipDialog(context, tips, contactDeveloper, new TipDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                if (callback != null) {
                                    callback.onRequestDenied(permissions);
                                }
                            }

                            @Override
                            public void onCancel() {
                                PermissionManager.getInstance(context).openSettings(context, 1100);
                            }
                        }).display();
                    }
                }).start();
    }

    private static void logRequest(String[] permissions, String source) {
    }
}

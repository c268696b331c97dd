/*
 * Shows a full-screen permission dialog over an empty layout and, when the dialog is dismissed,
 * checks whether the permissions for the requested type are granted. Type 0 is storage, 1 is
 * camera plus write-storage, and 2 is location. A grant finishes with RESULT_OK; anything else
 * finishes either with result 2000, when the caller asked for its own finish, or with the default
 * canceled result. Results for request 1100 are posted on EventBus, and on destroy any
 * input-method views that still point at this activity are cleared by reflection.
 */
package com.garrilia.story.permission.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.widget.BaseFullDialog;

import renvolix.AppHolder;
import renvolix.NameList;
import renvolix.MessageEvent;
import renvolix.PermissionHelper;
import renvolix.PermissionListDialog;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;

public class PermissionActivity extends BaseActivity {
    public static final int TYPE_STORAGE = 0;
    /**
     * Read from the "type" extra; 0 is storage, 1 is camera with storage, 2 is location, and any
     * other value never counts as granted.
     */
    public int permissionType;
    /**
     * When set and the permissions are not granted, the activity returns result 2000 instead of
     * the default.
     */
    public boolean autoFinishParent;

    /** Opens the permission screen of the given type for the fragment's result. */
    public static void start(Fragment fragment, int type, int requestCode, String from, boolean autoFinishParent) {
        Intent intent = new Intent(fragment.getContext(), PermissionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        // The key is spelled as onCreate reads it, and both must stay the same.
        intent.putExtra("auto_finsh_parent", autoFinishParent);
        fragment.startActivityForResult(intent, requestCode);
    }

    // PermissionHelper reports 1 for a granted permission.
    public static void checkPermissionsAndFinish(PermissionActivity activity) {
        PermissionHelper permissionHelper = PermissionHelper.create(activity);
        boolean enableEvent = false;
        // For storage the newest rule is tried first. On 34 and above a partial visual-media grant
        // is enough. On 33 and above write-storage or the group check over the three media reads
        // will do, and a device on 34 without a partial grant falls through to these checks. Older
        // devices need write-storage.
        switch (activity.permissionType) {
            case PermissionActivity.TYPE_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && permissionHelper.checkPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == 1) {
                    enableEvent = true;
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (permissionHelper.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 1 ||
                            permissionHelper.checkAllPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}) == 1) {
                        enableEvent = true;
                        break;
                    }
                } else if (1 == permissionHelper.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    enableEvent = true;
                }
                break;
            case 1: {
                int cameraState = permissionHelper.checkPermission(Manifest.permission.CAMERA);
                int storageState = permissionHelper.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both camera and write-storage must report 1, and either one alone is not enough.
                if (1 == cameraState && 1 == storageState) {
                    enableEvent = true;
                }
                break;
            }
            case 2:
                if (1 == permissionHelper.checkAllPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
                    enableEvent = true;
                }
                break;
        }
        if (enableEvent) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Without this flag setResult is never called, so the caller gets RESULT_CANCELED.
            if (activity.autoFinishParent) {
                // Asks the caller to finish as well
                activity.setResult(2000);
            }
            activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra falls back to storage.
            permissionType = getIntent().getIntExtra("type", TYPE_STORAGE);
            getIntent().getStringExtra("from");
            autoFinishParent = getIntent().getBooleanExtra("auto_finsh_parent", false);
        }
        ArrayList<NameList> itemList = null;
        // Only the storage type builds a dialog item, and the other types pass a null item list to
        // the dialog.
        if (permissionType == TYPE_STORAGE) {
            NameList comDialog = new NameList();
            itemList = new ArrayList<>();
            Resources res = AppHolder.INSTANCE.app.getResources();
            // The requested set follows the platform level; only 34 and above adds the partial
            // visual-media permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                comDialog.names = new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                comDialog.names = new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                comDialog.names = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            comDialog.enabled = true;
            res.getColor(R.color.permission_color_title);
            res.getColor(R.color.common_color_white);
            res.getColor(R.color.permission_color_title);
            res.getColor(R.color.common_color_white);
            res.getColor(R.color.permission_color_storage);
            res.getColor(R.color.permission_color_common);
            itemList.add(comDialog);
        }
        PermissionListDialog dialog = new PermissionListDialog(this, BaseFullDialog.FullDialogStyle.FULL_STYLE);
        dialog.showEasyPermission = false;
        dialog.activity = this;
        dialog.items = itemList;
        // Dismissing the dialog is the only way this activity finishes itself, since back presses
        // are ignored.
        dialog.setOnDismissListener(dismissed -> checkPermissionsAndFinish(this));
        dialog.show();
    }

    // Back presses are ignored while the permission dialog is shown.
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request 1100 are posted as a MessageEvent with code 1, whatever the result
        // code.
        if (requestCode == 1100) {
            MessageEvent event = new MessageEvent(null, 1);
            EventBus.getDefault().post(event);
        }
    }

    // Clears views of this activity still held by the InputMethodManager.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service there is nothing to clear.
        if (inputMethodManager == null) {
            return;
        }
        // Each name is matched against the manager's declared fields without regard to case.
        String[] viewArray = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field[] declaredFields = inputMethodManager.getClass().getDeclaredFields();
        Field declaredField = null;
        for (String viewName : viewArray) {
            // Any reflection failure is swallowed, so destroy goes on to the next field name.
            try {
                for (Field field2 : declaredFields) {
                    if (field2.getName().toLowerCase().compareTo(viewName.toLowerCase()) == 0) {
                        declaredField = field2;
                        break;
                    }
                }
                if (declaredField != null) {
                    if (!declaredField.isAccessible()) {
                        declaredField.setAccessible(true);
                    }
                    Object obj = declaredField.get(inputMethodManager);
                    // Values that are not views are skipped, and views from other contexts are
                    // left in place.
                    if (!(obj instanceof View)) {
                        continue;
                    } else if (((View) obj).getContext() == this) {
                        declaredField.set(inputMethodManager, null);
                    }
                }
            } catch (Throwable th) {
            }

        }

    }
}

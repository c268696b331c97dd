package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrilia.story.android.StringDecoder;

import renvolix.MethodGroup;
import renvolix.MethodIntAnnotation;
import renvolix.MethodPriority;

import java.util.ArrayList;

import org.hercules.prm.PermissionCallback;
import org.hercules.prm.PermissionDispatcher;
import org.hercules.prm.PermissionManager;
import org.hercules.prm.PermissionRequestRegistry;
import org.hercules.prm.PermissionTracker;

/**
 * 权限请求代理Activity，将授权结果回调给登记的请求对象
 */
public class PermissionRequestActivity extends Activity {

    private long requestId = 0;
    private String[] permissions;
    private String requestTag = "";
    private final int requestCode = 151;

    private ArrayList<String> notAllowPermissions = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionTracker.track(getClass());
        if (getIntent() == null) {
            finish();
            return;
        }
        requestId = getIntent().getLongExtra(PermissionRequestRegistry.EXTRA_REQUEST_ID, 0);
        if (getIntent().getExtras() != null) {
            permissions = getIntent().getExtras().getStringArray(PermissionRequestRegistry.EXTRA_PERMISSIONS);
            requestTag = getIntent().getExtras().getString(PermissionRequestRegistry.EXTRA_TAG);
        }
        if (permissions == null || permissions.length <= 0) {
            reportAndFinish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionTracker.untrack(getClass());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isRetryAllowed = false;
        ArrayList<String> grantads = new ArrayList<String>();
        ArrayList<String> deniedList = new ArrayList<String>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    grantads.add(permissions[i]);
                } else {
                    isRetryAllowed = true;
                    notAllowPermissions.add(permissions[i]);
                }
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    grantads.add(permissions[i]);
                } else {
                    deniedList.add(permissions[i]);
                }
            }
        }
        int interupt = 0;
        Object object = PermissionRequestRegistry.getInstance().get(requestId);
        ArrayList<String> allowDialogPermissions = new ArrayList<String>();
        ArrayList<String> defaultDialogPermissions = new ArrayList<String>();
        for (String deniedPermission : deniedList) {
            if (PermissionDispatcher.checkRationale(PermissionRequestActivity.this, deniedPermission) == 1) {
                allowDialogPermissions.add(deniedPermission);
            } else {
                defaultDialogPermissions.add(deniedPermission);
            }
        }
        if (allowDialogPermissions.size() != 0 && object != null) {
            if (object instanceof PermissionCallback) {
                PermissionCallback permissionCallback = (PermissionCallback) object;
                permissionCallback.onShowRationale(allowDialogPermissions.toArray(new String[allowDialogPermissions.size()]));
                interupt = permissionCallback.getDispatchResult();
            } else {
                PermissionDispatcher.dispatch(object, requestCode, MethodGroup.class, allowDialogPermissions.toArray(new String[allowDialogPermissions.size()]));
            }
        }
        if (deniedList.size() > 0 && object != null) {
            String[] array = null;
            if (hasMatchingTag()) {
                array = deniedList.toArray(new String[deniedList.size()]);
            } else {
                array = defaultDialogPermissions.toArray(new String[defaultDialogPermissions.size()]);
            }
            if (array != null && array.length > 0) {
                if (object instanceof PermissionCallback) {
                    if (hasMatchingTag() || interupt == 0 /*非拦截模式才执行*/) {
                        ((PermissionCallback) object).onDenied(array);
                    }
                } else {
                    PermissionDispatcher.dispatch(object, requestCode, MethodPriority.class, array);
                }
            }
        }
        if (grantads.size() > 0 && object != null) {
            try {
                if (object instanceof PermissionCallback) {
                    if (interupt == 0) {
                        ((PermissionCallback) object).onGranted(grantads.toArray(new String[grantads.size()]));
                    }
                } else {
                    PermissionDispatcher.dispatch(object, requestCode, MethodIntAnnotation.class, grantads.toArray(new String[grantads.size()]));
                }
            } catch (Exception e) {
            }
        }
        if (isRetryAllowed) {
            // 回调为已授权但系统检查未通过的权限，再次请求
            PermissionManager.getInstance(this).requestFromActivity(this, this.requestCode);
        } else {
            reportAndFinish();
        }
    }

    // 请求标记是否与指定标记一致
    private boolean hasMatchingTag() {
        return StringDecoder.decode("").equals(requestTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            ArrayList<String> grantPermissions = new ArrayList<String>();
            ArrayList<String> deniedPermissions = new ArrayList<String>();
            for (String notAllowPermission : notAllowPermissions) {
                if (ContextCompat.checkSelfPermission(this, notAllowPermission) == PackageManager.PERMISSION_GRANTED) {
                    grantPermissions.add(notAllowPermission);
                } else {
                    deniedPermissions.add(notAllowPermission);
                }
            }
            Object object = PermissionRequestRegistry.getInstance().get(requestId);
            if (grantPermissions.size() > 0 && object != null) {
                try {
                    if (object instanceof PermissionCallback) {
                        ((PermissionCallback) object).onGranted(grantPermissions.toArray(new String[grantPermissions.size()]));
                    } else {
                        PermissionDispatcher.dispatch(object, requestCode, MethodIntAnnotation.class, grantPermissions.toArray(new String[grantPermissions.size()]));
                    }
                } catch (Exception exception) {
                }
            }
            if (deniedPermissions.size() > 0 && object != null) {
                if (object instanceof PermissionCallback) {
                    ((PermissionCallback) object).onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                } else {
                    PermissionDispatcher.dispatch(object, requestCode, MethodPriority.class, deniedPermissions.toArray(new String[deniedPermissions.size()]));
                }
            }
            reportAndFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void reportAndFinish() {
        // 移除
        PermissionRequestRegistry.getInstance().remove(requestId);
        finish();
    }
}

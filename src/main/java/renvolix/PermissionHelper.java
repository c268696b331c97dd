/*
 * Checks runtime permissions, requests any still denied, and opens a settings screen where the
 * user can grant them. A helper is built with create() and given permissions and a callback.
 * requestPermissions() then records the granted permissions in results and stamps a sign at the
 * first denied one. It routes that request by process: in the process named after the package it
 * starts an activity, and elsewhere it goes through a bound service, queuing requests in static
 * lists while the bind is in progress. flushPendingRequests() later replays that queue against the
 * service.
 */
package renvolix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionDispatcher;
import org.hercules.prm.PermissionRequestRegistry;
import org.hercules.prm.PermissionTracker;

import defPackage.PermissionService;

public final class PermissionHelper {

    public Context context;
    /**
     * Maps each permission found granted during requestPermissions() to true; entries are only
     * added.
     */
    public HashMap results;
    /**
     * Identifier for the current request, taken from SystemClock.elapsedRealtimeNanos() when a
     * denied permission is found; it keys the registry, the remote callback and the pending
     * queues.
     */
    public long sign;
    public String[] permissions;
    /**
     * Gets onSuccess when every permission is already granted; in-process requests register it
     * under sign.
     */
    public PermissionResultCallback callback;

    /**
     * 打开应用设置界面
     */
    public static void openAppSettings(Context context, int... maskAnnotation) {
        // From an Activity this starts the app-details screen for result with code 152, unless
        // exactly one mask value is passed, which then becomes the code: openAppSettings(activity,
        // 7) uses 7, while passing two values keeps 152. A non-Activity context has no task to
        // launch into, so it needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        if (context instanceof Activity) {
            int requestCode = 152;
            if (maskAnnotation.length == 1) {
                requestCode = maskAnnotation[0];
            }
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Counts calls sent to the remote service, both direct ones and those replayed from the
     * pending queue.
     */
    public static final AtomicInteger requestCount = new AtomicInteger(0);
    /**
     * Requests queued while a bind is in progress, sent in insertion order by
     * flushPendingRequests().
     */
    public static final ArrayList pendingRequests = new ArrayList();
    /**
     * Remote callback stubs keyed by sign, paired with the pendingRequests entries and cleared
     * with them.
     */
    public static final HashMap pendingCallbacks = new HashMap();
    /**
     * Remote service interface; while it is null, requests from other processes either start a
     * bind or are queued.
     */
    public static IServerBinder service;
    /** This process's name, read once from /proc/self/cmdline. */
    public static String processName;
    /**
     * Set true when a bind starts, so later requests queue instead of binding again.
     */
    public static volatile boolean bound = false;
    public org.hercules.prm.PermissionServiceConnection connection;
    public org.hercules.prm.ResultCallbackStub stub;

    /**
     * 创建新实例
     *
     * @param context 上下文
     * @return PermissionHelper
     */
    public static PermissionHelper create(Context context) {
        // The callback stub and the service connection are each given this helper, so remote
        // results and bind events can reach it. permissions and callback stay null and must be set
        // before requestPermissions(), which otherwise reports an error and returns.
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.results = new HashMap();
        permissionHelper.sign = 0L;

        permissionHelper.stub = new org.hercules.prm.ResultCallbackStub(permissionHelper);

        permissionHelper.connection = new org.hercules.prm.PermissionServiceConnection(permissionHelper);

        permissionHelper.context = context;
        return permissionHelper;
    }

    /**
     * Returns 1 for granted and 2 otherwise; any exception from the check also counts as 2.
     */
    public final int checkPermission(String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ? 1 : 2;
        } catch (Exception e) {
            //异常当做未授权
            return 2;
        }
    }

    /**
     * Returns 2 as soon as any permission is not granted, else 1; a null or empty array counts as
     * all granted, so {} gives 1.
     */
    public final int checkAllPermissions(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkPermission(permission) == 2) {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * Picks a permission screen by matching Build.MANUFACTURER case-sensitively against exact
     * strings, and falls back to openAppSettings when the manufacturer is unlisted or the launch
     * fails. maskAnnotation follows the openAppSettings rule: an Activity with exactly one value
     * uses startActivityForResult with that code.
     */
    public final void translateToSettings(Context context, int... maskAnnotation) {
        //获得生产厂商
        String manufacturer = Build.MANUFACTURER;
        //包名
        String packageName = context.getApplicationInfo().packageName;
        Intent intent;
        switch (manufacturer) {
            case "Xiaomi":
                String name = "";
                BufferedReader bufferedReader = null;
                try {
                    // Runs getprop and takes the first output line; after an IOException the name
                    // stays empty, so the version checks below fail and the app-details screen
                    // opens.
                    Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
                    //读取属性文件Prop
                    bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                    name = bufferedReader.readLine();
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                intent = new Intent();
                // V6 and V7 use one editor activity and V8 to V10 use another; any other value,
                // including null from empty output, goes to the app-details screen.
                if ("V6".equals(name) || "V7".equals(name)) {
                    intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", packageName);
                } else if ("V8".equals(name) || "V9".equals(name) || "V10".equals(name)) {
                    intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", packageName);
                } else {
                    openAppSettings(context, maskAnnotation);
                    return;
                }
                // If the vendor activity is missing, the launch throws and the catch opens app
                // details instead.
                try {
                    //提示用户把相应的权限打开
                    Toast.makeText(this.context, this.context.getString(R.string.permission_fail), Toast.LENGTH_SHORT).show();
                    if (context instanceof Activity && maskAnnotation.length == 1) {
                        ((Activity) context).startActivityForResult(intent, maskAnnotation[0]);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    openAppSettings(context, maskAnnotation);
                }
                break;
            case "HUAWEI":
                try {
                    // The intent's action is the package name, and the explicit component sets the
                    // target.
                    intent = new Intent(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName comp = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.permission.ui.ManagePermissionsActivity");
                    intent.setComponent(comp);
                    if (context instanceof Activity && maskAnnotation.length == 1) {
                        ((Activity) context).startActivityForResult(intent, maskAnnotation[0]);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openAppSettings(context, maskAnnotation);
                }
                break;
            case "Sony":
                try {
                    ComponentName cn;
                    intent = new Intent(packageName);
                    cn = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
                    intent.setComponent(cn);
                    if (context instanceof Activity && maskAnnotation.length == 1) {
                        ((Activity) context).startActivityForResult(intent, maskAnnotation[0]);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openAppSettings(context, maskAnnotation);
                }
                break;
            case "LG":
                ComponentName cn;
                try {
                    intent = new Intent(packageName);
                    cn = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
                    intent.setComponent(cn);
                    if (context instanceof Activity && maskAnnotation.length == 1) {
                        ((Activity) context).startActivityForResult(intent, maskAnnotation[0]);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    openAppSettings(context, maskAnnotation);
                }
                break;
            // Only ActivityNotFoundException falls back here; other launch errors reach the
            // caller.
            case "Meizu":
                try {
                    intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("packageName", packageName);
                    if (context instanceof Activity && maskAnnotation.length == 1) {
                        ((Activity) context).startActivityForResult(intent, maskAnnotation[0]);
                    } else {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    openAppSettings(context, maskAnnotation);
                }
                break;
            // These labels, and any manufacturer not listed above, open the generic app-details
            // screen; the label that logs falls through to the same call.
            case "samsung":
                Log.d("PermissionHelper", "samsung");
            case "OPPO":
            case "vivo":
            case "Coolpad":
            default:
                openAppSettings(context, maskAnnotation);

        }

    }

    /**
     * Records every already-granted permission, then stops at the first denied one and sends a
     * single request carrying the whole array. If none are denied, callback.onSuccess gets the
     * array, or PermissionDispatcher.dispatch is used when no callback is set; exceptions there
     * are swallowed.
     */
    public final void requestPermissions() {
        Context context = this.context;
        String[] permissions = this.permissions;
        // A null array is reported and nothing else happens; an empty array skips both loops and
        // reports success.
        if (permissions == null) {
            ErrorReporter.report("permissions is null");
            return;
        }
        //已经授权的设置结果
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                    //已授权,记录
                    results.put(permission, true);
                }
            }
        }

        if (this.permissions != null) {
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    // Each request gets a fresh sign, kept in the field, so the registry, the
                    // service and the pending queues can match the result to this request.
                    sign = SystemClock.elapsedRealtimeNanos();
                    // 当前包名
                    String packageName = this.context.getPackageName();
                    //当前进程名
                    String processName = null;
                    // The name is cached in the static field after the first successful read, so
                    // /proc is read once per process.
                    if (!TextUtils.isEmpty(PermissionHelper.processName)) {
                        processName = PermissionHelper.processName;
                    } else {
                        FileInputStream is = null;
                        try {
                            is = new FileInputStream("/proc/self/cmdline");
                            byte[] buffer = new byte[256];
                            int len = 0;
                            int b = 0;
                            // cmdline is NUL-terminated, so reading stops at the first zero byte,
                            // at end of file (-1), or at 256 bytes, which cuts a longer name. For
                            // example, "pkg:remote" followed by a NUL yields 10 bytes.
                            while ((b = is.read()) > 0 && len < buffer.length) {
                                buffer[len++] = (byte) b;
                            }
                            // If nothing was read or opening failed, processName stays null,
                            // nothing is cached, and the equals check below takes the
                            // cross-process path.
                            if (len > 0) {
                                processName = new String(buffer, 0, len, "UTF-8");
                                PermissionHelper.processName = processName;
                            }
                        } catch (IOException e) {
                        } finally {
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                    // Only a process named exactly as the package takes this branch: the callback
                    // is registered under sign, and a class from PermissionTracker is started with
                    // the sign and permissions as extras.
                    if (packageName.equals(processName)) {
                        // 在当前进程中直接使用 Activity 进行申请回调
                        PermissionRequestRegistry.getInstance().register(sign, callback);
                        Intent intent = new Intent();
                        intent.setClass(this.context, PermissionTracker.acquireUnusedClass());
                        intent.setPackage(this.context.getPackageName());
                        intent.putExtra("sign", sign);
                        intent.putExtra("permissions", permissions);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                    } else {
                        //跨进程
                        if (service != null) {
                            // 已经绑定， 直接调用需求
                            try {
                                // The stub is registered under sign before the request is sent, so
                                // a result for that sign has a callback waiting.
                                requestCount.incrementAndGet();
                                service.registerCallback(sign, stub);
                                service.requestpermission(sign, permissions);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 没有绑定，先绑定，然后需求。
                            if (bound) {
                                // 当前正在绑定，等待一下，先将需求缓存
                                pendingCallbacks.put(sign, stub);
                                // The request waits here, with its stub stored in
                                // pendingCallbacks, until flushPendingRequests() sends it.
                                PermissionRequest request = new PermissionRequest();
                                request.sign = sign;
                                request.permissions = permissions;
                                pendingRequests.add(request);
                            } else {
                                // 开始绑定
                                bound = true;
                                Intent intent = new Intent();
                                intent.setClass(this.context, PermissionService.class);
                                Bundle bundle = new Bundle();
                                PermissionRequestRegistry registry = PermissionRequestRegistry.instance;
                                bundle.putLong("sign", sign);
                                bundle.putStringArray("permissions", permissions);
                                intent.putExtras(bundle);
                                this.context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                            }
                        }
                    }
                    // Only the first denied permission triggers a request, so the method returns
                    // after one dispatch.
                    return;
                }
            }
        }
        //全部都已经是通过状态
        try {
            if (callback != null) {
                callback.onSuccess(permissions);
                return;
            }
            // Reached only when callback is null.
            PermissionDispatcher.dispatch(callback, 0, MethodIntAnnotation.class, permissions);
        } catch (Exception e) {
        }
        return;
    }

    /**
     * Sends every queued request to service in insertion order, each paired with the stub stored
     * under its sign, then empties both queues. It dereferences service, so it must run only after
     * service is set. A RemoteException on one request is logged, and the remaining requests are
     * still sent.
     */
    public static void flushPendingRequests(PermissionHelper wishBase) {
        ArrayList list = pendingRequests;
        for (int i = 0, size = list.size(); i < size; i++) {
            PermissionRequest request = (PermissionRequest) list.get(i);
            try {
                requestCount.incrementAndGet();
                service.registerCallback(request.sign, (IResultCallback) pendingCallbacks.get(request.sign));
                service.requestpermission(request.sign, request.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        pendingCallbacks.clear();
        list.clear();
    }
}

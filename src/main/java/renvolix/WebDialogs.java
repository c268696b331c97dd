package renvolix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;

import java.util.Enumeration;
import java.util.Vector;

import org.solrirel.libexportedwebview.R;

import com.garrilia.story.android.StringDecoder;

public class WebDialogs {
    public interface DialogCallback {
        void proceed();

        void cancel();

        void dismiss();
    }

    public static final void handlePermissionRequest(final Activity activity, final PermissionRequest permissionRequest) {
        if (permissionRequest == null) {
            return;
        }
        String[] resources = permissionRequest.getResources();
        Vector vector = new Vector();
        final Vector<String> shown = new Vector<String>();
        for (String str : resources) {
            if (str.equals(StringDecoder.decode("ERwNHwpJF1oYFxsbGx1DF0UAGxoAGhVcPyQhZTwrLDMpJCc7KA=="))) {
                vector.add(activity.getResources().getString(R.string.resource_video_capture));
                shown.add(str);
            } else if (str.equals(StringDecoder.decode("ERwNHwpJF1oYFxsbGx1DF0UAGxoAGhVcKDghaTwrLDMpJCc7KA=="))) {
                vector.add(activity.getResources().getString(R.string.resource_audio_capture));
                shown.add(str);
            } else if (str.equals(StringDecoder.decode("ERwNHwpJF1oYFxsbGx1DF0UAGxoAGhVcOT8qdDY3Ozc9Lz8sKSxhLD0r"))) {
                vector.add(activity.getResources().getString(R.string.resource_protected_media_id));
                shown.add(str);
            }
        }
        if (!vector.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Enumeration elements = vector.elements();
            stringBuilder.append((String) elements.nextElement());
            while (elements.hasMoreElements()) {
                stringBuilder.append(StringDecoder.decode("XFI="));
                stringBuilder.append((String) elements.nextElement());
            }
            final String string = permissionRequest.getOrigin() + stringBuilder.toString();
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.show();
            dialog.setMessage(string);
            dialog.setPositiveButton(R.string.common_accept);
            dialog.setNegativeButton(R.string.common_decline);
            dialog.refreshLayout();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == 4) {
                        dialog.dismiss();
                        permissionRequest.deny();
                    }
                    return false;
                }
            });
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onGrant() {
                    permissionRequest.grant(shown.toArray(new String[0]));
                }

                @Override
                public void onDeny() {
                    permissionRequest.deny();
                }
            });
        }
    }

    public static final void showGeolocationPrompt(Activity activity, final String origin, final GeolocationPermissions.Callback callback) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(origin);
        stringBuilder.append(" ");
        stringBuilder.append(activity.getResources().getString(R.string.geolocation_permissions_prompt_message));
        dialog.setMessage(stringBuilder.toString());
        dialog.setPositiveButton(R.string.geolocation_permissions_prompt_share);
        dialog.setNegativeButton(R.string.geolocation_permissions_prompt_dont_share);
        dialog.refreshLayout();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
                if (keyCode == 4) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.invoke(origin, false, false);
                    }
                }
                return false;
            }
        });
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDeny() {
                if (callback != null) {
                    callback.invoke(origin, false, false);
                }
            }

            @Override
            public void onGrant() {
                if (callback != null) {
                    callback.invoke(origin, true, true);
                }
            }
        });
    }

    public static void showSslErrorDialog(Context context, final DialogCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.ssl_dialog_error_title));
        builder.setMessage(context.getString(R.string.ssl_dialog_error_message));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.proceed();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                callback.dismiss();
            }
        });
        builder.show();
    }

    public static void showAlertDialog(Context context, String title, String message, final JsResult result) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                result.confirm();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.show();
    }

    public static final void showConfirmDialog(Context context, String title, String message, final JsResult result) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        builder.setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                result.confirm();
            }
        });
        builder.setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                result.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.show();
    }
}

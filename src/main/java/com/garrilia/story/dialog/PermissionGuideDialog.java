package com.garrilia.story.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * Tells the user that a permission is off and offers the app's settings page: type 0 after a
 * story is collected, 1 before it is shared. The callback hears which way the dialog closed.
 */
public final class PermissionGuideDialog extends Dialog {
    private final int type;
    private final Callback callback;

    public PermissionGuideDialog(Activity activity, int type, Callback callback) {
        super(activity, R.style.dialog);
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_permission_guide_dialog);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(type == 0 ? R.string.permission_guide_collect : R.string.permission_guide_share);
        findViewById(R.id.tv_positive).setOnClickListener(view -> {
            dismiss();
            if (callback != null) {
                callback.openAppSettings();
            }
        });
        findViewById(R.id.tv_negative).setOnClickListener(view -> cancel());
        setOnCancelListener(dialog -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    public interface Callback {
        void openAppSettings();

        void onDismiss();

        void onCancel();
    }
}

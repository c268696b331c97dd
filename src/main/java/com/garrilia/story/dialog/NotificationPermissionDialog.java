package com.garrilia.story.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.NotificationUtils;
import com.garrilia.story.widget.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionDialog extends Dialog {
    private TextView negativeButton;

    private NotificationDialogListener listener;

    private boolean notificationEnabled;

    private TextView positiveButton;

    private TextView titleText;

    public NotificationPermissionDialog(Activity activity, NotificationDialogListener notificationDialogListener) {
        super(activity, R.style.dialog);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        setListener(notificationDialogListener);
        this.notificationEnabled = isNotificationEnabled();
    }

    private static final void logShown(String screen, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(screen, StringDecoder.decode(""));
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, screen, null, null, null, null, null, null, null);
    }

    private static final void handlePositiveClick(String screen, NotificationPermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(screen, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, screen, null, null, null, null, null, null, null, null, null, null, null);
        dialog.dismiss();
        NotificationDialogListener notificationDialogListener = dialog.listener;
        if (notificationDialogListener != null) {
            notificationDialogListener.onPositiveClick();
        }
    }

    private static final void handleNegativeClick(String screen, NotificationPermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(screen, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, screen, null, null, null, null, null, null, null, null, null, null, null);
        dialog.dismiss();
        NotificationDialogListener notificationDialogListener = dialog.listener;
        if (notificationDialogListener != null) {
            notificationDialogListener.onNegativeClick();
        }
    }

    public final void setListener(NotificationDialogListener notificationDialogListener) {
        this.listener = notificationDialogListener;
    }

    public final boolean isNotificationEnabled() {
        NotificationUtils.Companion utils = NotificationUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        return utils.areNotificationsEnabled(context);
    }

    public final void setTexts() {
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(getContext().getResources().getString(com.garrilia.story.android.R.string.request_open_notification));
        }
        TextView textView2 = this.positiveButton;
        if (textView2 != null) {
            textView2.setText(getContext().getResources().getString(com.tapjoy.sdk.R.string.ok));
        }
        TextView textView3 = this.negativeButton;
        if (textView3 != null) {
            textView3.setText(getContext().getResources().getString(com.tapjoy.sdk.R.string.cancel));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NotificationDialogListener notificationDialogListener = this.listener;
        if (notificationDialogListener != null) {
            notificationDialogListener.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.garrilia.story.android.R.layout.layout_request_notification_pression);
        this.titleText = (TextView) findViewById(com.garrilia.story.permission.R.id.tv_title);
        this.positiveButton = (TextView) findViewById(com.garrilia.story.permission.R.id.tv_positive);
        this.negativeButton = (TextView) findViewById(com.garrilia.story.permission.R.id.tv_negative);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        final String screen = StringDecoder.decode("");
        TextView textView = this.positiveButton;
        if (textView != null) {
            textView.setOnClickListener(view -> handlePositiveClick(screen, this, view));
        }
        TextView textView2 = this.negativeButton;
        if (textView2 != null) {
            textView2.setOnClickListener(view -> handleNegativeClick(screen, this, view));
        }
        setOnShowListener(dialogInterface -> logShown(screen, dialogInterface));
        setTexts();
    }

    public interface NotificationDialogListener {
        void onNegativeClick();

        void onPositiveClick();

        void onBackPressed();
    }
}

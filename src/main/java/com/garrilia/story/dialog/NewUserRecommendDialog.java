package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.R;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NewUserRecommendDialog extends Dialog implements DialogInterface.OnKeyListener {
    private Function0<Unit> dismissCallback;

    private NewUserListener listener;

    private Function0<Unit> showCallback;

    public NewUserRecommendDialog(Context context) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    private final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.9f;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private static final void handleCloseClick(NewUserRecommendDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        NewUserListener newUserListener = dialog.listener;
        if (newUserListener != null) {
            newUserListener.onCloseClick();
        }
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    private static final void handleRootClick(NewUserRecommendDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        NewUserListener newUserListener = dialog.listener;
        if (newUserListener != null) {
            newUserListener.onViewClick();
        }
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    private static final void handleViewClick(NewUserRecommendDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        NewUserListener newUserListener = dialog.listener;
        if (newUserListener != null) {
            newUserListener.onViewClick();
        }
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    public final NewUserRecommendDialog setDismissCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.dismissCallback = callback;
        return this;
    }

    public final void setListener(NewUserListener newUserListener) {
        this.listener = newUserListener;
    }

    public final NewUserRecommendDialog setShowCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.showCallback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.garrilia.story.android.R.layout.layout_new_user_recommend);
        setupWindow();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener((DialogInterface.OnKeyListener) this);
        Function0<Unit> function0 = this.showCallback;
        if (function0 != null) {
            function0.invoke();
        }
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null,
                null, null, null, null, null);
        ((ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel)).setOnClickListener(view -> handleCloseClick(this, view));
        ((ImageView) findViewById(R.id.ll_root)).setOnClickListener(view -> handleRootClick(this, view));
        ((TextView) findViewById(com.garrilia.story.android.R.id.tv_view)).setOnClickListener(view -> handleViewClick(this, view));
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        DialogUtils.dismissSafely(this);
        return true;
    }

    public interface NewUserListener {
        void onCloseClick();

        void onViewClick();
    }
}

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
import com.garrilia.story.helper.ImageLoader;
import com.garrilia.story.utils.StoryUtils2;
import com.garrilia.story.widget.R;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.LifecycleListener;
import kotlin.Unit;

public final class FollowInsDialog extends Dialog implements DialogInterface.OnKeyListener {

    private FollowInsListener listener;

    private Function0<Unit> onBackCallback;

    private Function0<Unit> onShowCallback;

    public interface FollowInsListener {
        void onClose();

        void onContinue();

        void onRetry();
    }

    private final void adjustWindowStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.9f;
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private static final void onCancelClicked(FollowInsDialog followInsDialog, View view) {
        Intrinsics.checkNotNullParameter(followInsDialog, StringDecoder.decode(""));
        FollowInsListener followInsListener = followInsDialog.listener;
        if (followInsListener == null) {
            return;
        }
        followInsListener.onClose();
    }

    private static final void onContinueClicked(FollowInsDialog followInsDialog, TextView continueView, View view) {
        Intrinsics.checkNotNullParameter(followInsDialog, StringDecoder.decode(""));
        StoryUtils2 storyUtils = StoryUtils2.INSTANCE;
        Context context = followInsDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        storyUtils.openAppStore(context, new LifecycleListener() {
            private static void notifyRetry(FollowInsDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
                FollowInsListener followInsListener = dialog.getListener();
                if (followInsListener != null) {
                    followInsListener.onRetry();
                }
            }

            // Notifies the listener shortly after the other app was opened.
            @Override
            public void start() {
                continueView.postDelayed(() -> notifyRetry(followInsDialog), 2000L);
            }

            @Override
            public void stop() {
            }
        });
        FollowInsListener followInsListener = followInsDialog.listener;
        if (followInsListener != null) {
            followInsListener.onContinue();
        }
    }

    public final FollowInsListener getListener() {
        return this.listener;
    }

    public final FollowInsDialog setOnBackCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.onBackCallback = callback;
        return this;
    }

    public final void setListener(FollowInsListener listener) {
        this.listener = listener;
    }

    public final FollowInsDialog setOnShowCallback(Function0<Unit> showCallback) {
        Intrinsics.checkNotNullParameter(showCallback, StringDecoder.decode(""));
        this.onShowCallback = showCallback;
        return this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.garrilia.story.android.R.layout.layout_follow_ins_dialog);
        adjustWindowStyle();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        Function0<Unit> function0 = this.onShowCallback;
        if (function0 != null) {
            function0.invoke();
        }
        ((ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel)).setOnClickListener(view -> onCancelClicked(this, view));
        ImageLoader.loadImage(getContext(), StringDecoder.decode(""), findViewById(com.garrilia.story.android.R.id.ll_ins_root), null, null, 24, null);
        TextView textView = (TextView) findViewById(R.id.tv_continue);
        textView.setOnClickListener(view -> onContinueClicked(this, textView, view));
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Function0<Unit> function0 = this.onBackCallback;
        if (function0 != null) {
            function0.invoke();
        }
        DialogUtils.dismissSafely((Dialog) this);
        return true;
    }

    public FollowInsDialog(Context context) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }
}

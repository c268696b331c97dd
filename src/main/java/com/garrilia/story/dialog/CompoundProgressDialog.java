package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.R;
import com.garrilia.story.widget.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compound progress dialog used while the video is being compounded (composited).
 */
public final class CompoundProgressDialog extends Dialog {

    private final int messageResId;
    private boolean showCancel = true;

    private CircleProgressBar progressBar;
    private View failView;
    private TextView messageView;

    public interface OnCompoundListener {
        void onCancel();
        void onBack();
    }

    private OnCompoundListener compoundListener;

    public CompoundProgressDialog(Context context, int messageResId) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.messageResId = messageResId;
    }

    public /* synthetic */ CompoundProgressDialog(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? com.garrilia.story.android.R.string.story_video_compounding : i);
    }

    private static final void onCancelClick(CompoundProgressDialog compoundProgressDialog, View view) {
        Intrinsics.checkNotNullParameter(compoundProgressDialog, StringDecoder.decode(""));
        OnCompoundListener compoundListener = compoundProgressDialog.compoundListener;
        if (compoundListener != null) {
            compoundListener.onCancel();
        }
    }

    private final void resetProgress() {
        CircleProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.show();
        }
    }

    public final void showProgress() {
        TextView messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(messageResId);
        }
        View view = this.failView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        CircleProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void showFailure(int i) {
        TextView messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(i);
        }
        CircleProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.show();
        }
        View view = this.failView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        CircleProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
        }
    }

    public final void setCompoundListener(OnCompoundListener onCompoundListener) {
        this.compoundListener = onCompoundListener;
    }

        @Override
    public void onBackPressed() {
        super.onBackPressed();
        OnCompoundListener onCompoundListener = this.compoundListener;
        if (onCompoundListener != null) {
            onCompoundListener.onBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilia.story.android.R.layout.story_compound_dialog);
        messageView = (TextView) findViewById(com.garrilia.story.android.R.id.tv_upload_state);
        progressBar = (CircleProgressBar) findViewById(org.n.activity.R.id.refresh_layout);
        failView = findViewById(com.garrilia.story.android.R.id.iv_compound_fail);
        ImageView imageView = (ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
        ViewExtensionsKt.setVisibilityIfChanged(imageView, showCancel ? View.VISIBLE : View.GONE);
        TextView textView = messageView;
        if (textView != null) {
            textView.setText(messageResId);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageView.setOnClickListener(view -> onCancelClick(this, view));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CircleProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.hide();
        }
    }

    @Override
    public void show() {
        super.show();
        resetProgress();
    }
}

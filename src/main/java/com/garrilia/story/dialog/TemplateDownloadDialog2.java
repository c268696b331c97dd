package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.ProgressWheel;
import com.garrilia.story.widget.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Template download dialog; starts with a "please wait" message.
 */
public final class TemplateDownloadDialog2 extends Dialog {

    private ProgressWheel progressWheel;
    private TextView percentText;
    private CircleProgressBar circleProgress;
    private TextView messageView;
    private ImageView failIcon;

    public interface OnDownloadListener {
        void onCancel();
        void onBack();
    }

    private OnDownloadListener listener;

    public TemplateDownloadDialog2(Context context) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    private final void showPleaseWait() {
        showMessage(com.tapjoy.sdk.R.string.please_wait);
    }

    private static final void onCancelClick(TemplateDownloadDialog2 templateDownloadDialog2, View view) {
        Intrinsics.checkNotNullParameter(templateDownloadDialog2, StringDecoder.decode(""));
        OnDownloadListener onDownloadListener = templateDownloadDialog2.listener;
        if (onDownloadListener != null) {
            onDownloadListener.onCancel();
        }
    }

    private final void showMessage(int i) {
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
        TextView textView = this.percentText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = this.failIcon;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        CircleProgressBar circleProgressBar = this.circleProgress;
        if (circleProgressBar != null) {
            circleProgressBar.setVisibility(View.GONE);
        }
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setText(i);
        }
        setProgress(0);
    }

    public final void setProgress(int i) {
        TextView textView = this.percentText;
        if (textView != null) {
            textView.setText(i + "");
        }
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null) {
            progressWheel.setProgress(((float) i) / 100.0f);
        }
    }

    public final void setListener(OnDownloadListener onDownloadListener) {
        this.listener = onDownloadListener;
    }

    public final void setFixedPercentage(boolean z) {
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null) {
            progressWheel.setFixedPercentage(z);
        }
    }

    public final void showFailure(int i) {
        TextView textView = this.percentText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setText(i);
        }
        ImageView imageView = this.failIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        CircleProgressBar circleProgressBar = this.circleProgress;
        if (circleProgressBar != null) {
            circleProgressBar.setVisibility(View.GONE);
        }
    }

        @Override
    public void onBackPressed() {
        super.onBackPressed();
        OnDownloadListener onDownloadListener = this.listener;
        if (onDownloadListener != null) {
            onDownloadListener.onBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilia.story.android.R.layout.story_template_download_dialog);
        messageView = (TextView) findViewById(com.garrilia.story.android.R.id.tv_upload_state);
        failIcon = (ImageView) findViewById(com.garrilia.story.android.R.id.iv_download_fail);
        progressWheel = (ProgressWheel) findViewById(com.facebook.R.id.progress_bar);
        circleProgress = (CircleProgressBar) findViewById(org.n.activity.R.id.refresh_layout);
        percentText = (TextView) findViewById(com.garrilia.story.android.R.id.tv_progress_text);
        ImageView imageView = (ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageView.setOnClickListener(view -> onCancelClick(this, view));
        showPleaseWait();
    }
}

package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.R;
import com.garrilia.story.widget.ZennovikProgressView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;
import kotlin.Unit;

public final class MediaImportDialog extends Dialog {
    private ConstraintLayout rootLayout;

    private ImageView cancelView;

    private TextView loadingText;

    private TextView subtitleText;

    private Function0<Unit> dismissCallback;

    private Function1<? super View, Unit> cancelCallback;

    private boolean portraitImport;

    private boolean cancelVisible;

    private ZennovikProgressView progressView;

    public MediaImportDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, R.style.dialog);
        Intrinsics.checkNotNullParameter(appCompatActivity, StringDecoder.decode(""));
    }

    private static final void handleDismiss(MediaImportDialog mediaImportDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(mediaImportDialog, StringDecoder.decode(""));
        Function0<Unit> function0 = mediaImportDialog.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static final void handleCancelClick(MediaImportDialog mediaImportDialog, View view) {
        Intrinsics.checkNotNullParameter(mediaImportDialog, StringDecoder.decode(""));
        Function1<? super View, Unit> function1 = mediaImportDialog.cancelCallback;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            function1.invoke(view);
        }
    }

    public final void initViews() {
        this.progressView = (ZennovikProgressView) findViewById(R.id.progress_view);
        this.cancelView = (ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);
        this.rootLayout = (ConstraintLayout) findViewById(R.id.cl_root);
        this.loadingText = (TextView) findViewById(com.garrilia.story.android.R.id.mTvLoading);
        this.subtitleText = (TextView) findViewById(com.garrilia.story.android.R.id.mTvSubtitle);
        if (this.portraitImport) {
            TextView textView = this.loadingText;
            if (textView != null) {
                textView.setText(getContext().getResources().getString(com.garrilia.story.android.R.string.dialog_title_portrait_import));
            }
            TextView textView2 = this.subtitleText;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            TextView textView3 = this.subtitleText;
            if (textView3 != null) {
                textView3.setText(getContext().getResources().getString(com.garrilia.story.android.R.string.dialog_content_portrait_import));
            }
            ImageView imageView = this.cancelView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView4 = this.loadingText;
            if (textView4 != null) {
                textView4.setText(getContext().getResources().getString(com.garrilia.story.android.R.string.text_loading_with_dot));
            }
            TextView textView5 = this.subtitleText;
            if (textView5 != null) {
                textView5.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout = this.rootLayout;
            ViewGroup.LayoutParams layoutParams = constraintLayout != null ? constraintLayout.getLayoutParams() : null;
            if (layoutParams != null) {
                layoutParams.width = ScreenUtils.dpToPx(160.0f);
                layoutParams.height = ScreenUtils.dpToPx(160.0f);
                ConstraintLayout constraintLayout2 = this.rootLayout;
                if (constraintLayout2 != null) {
                    constraintLayout2.setLayoutParams(layoutParams);
                }
            }
            ImageView dialogCancelView = this.cancelView;
            if (dialogCancelView != null) {
                dialogCancelView.setVisibility(this.cancelVisible ? View.VISIBLE : View.GONE);
            }
        }
        MediaImportDialog mediaImportDialog = this;
        setOnDismissListener(dialogInterface -> handleDismiss(mediaImportDialog, dialogInterface));
    }

    public final void setProgress(int progress) {
        ZennovikProgressView zennovikProgressView = this.progressView;
        if (zennovikProgressView != null) zennovikProgressView.setProgress(progress);
    }

    public final void setDismissListener(Function0<Unit> callback) {
        this.dismissCallback = callback;
    }

    public final void setCancelListener(Function1<? super View, Unit> function1) {
        this.cancelCallback = function1;
        ImageView imageView = this.cancelView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> handleCancelClick(this, view));
        }
    }

    public final void setPortraitImport(boolean portraitImport) {
        this.portraitImport = portraitImport;
    }

    public final void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.garrilia.story.android.R.layout.dialog_media_import);
        initViews();
    }
}

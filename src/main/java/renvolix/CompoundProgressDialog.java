/*
 * Non-cancelable dialog that shows a message with a circle progress bar, a cancel icon and a
 * failure view. The views are looked up in onCreate, so the fields stay null until then, which is
 * why showFailure and the show and detach hooks check them first. The cancel icon notifies the
 * listener with onStop and then cancels the dialog. show() and onDetachedFromWindow pair
 * progressBar.show() with hide().
 */
package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.CircleProgressBar;

/**
 * 视频合成进度弹窗
 */
public final class CompoundProgressDialog extends Dialog {

    /**
     * Both constructors set this to true, so the cancel icon is always shown.
     */
    public final boolean cancelVisible;
    public CircleProgressBar progressBar;
    public StepListener listener;
    public TextView stateText;
    public final int messageRes;
    public View failView;


    public CompoundProgressDialog(Context context) {
        this(context, R.string.story_video_compounding);
    }

    public CompoundProgressDialog(Context context, int messageRes) {
        super(context, R.style.dialog);
        this.messageRes = messageRes;
        cancelVisible = true;
    }

    /**
     * Swaps the message for the failure text, reveals failView and leaves the progress bar gone.
     */
    public void showFailure(int messageRes) {
        if (stateText != null) {
            stateText.setText(messageRes);
        }
        if (progressBar != null) {
            progressBar.show();
        }
        if (failView != null) {
            failView.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so super does not close it; the listener still gets
        // onStart. The cancel icon sends onStop instead.
        super.onBackPressed();
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_compound_dialog);
        stateText = findViewById(R.id.tv_upload_state);
        progressBar = findViewById(R.id.refresh_layout);
        failView = findViewById(R.id.iv_compound_fail);
        ImageView cancelImageView = findViewById(R.id.iv_cancel);

        int show = cancelVisible ? View.VISIBLE : View.GONE;
        // Visibility is set only when it differs from the value in the inflated layout.
        if (cancelImageView.getVisibility() != show) {
            cancelImageView.setVisibility(show);
        }
        if (stateText != null) {
            stateText.setText(messageRes);
        }
        // Outside taps also leave the dialog open, so the cancel icon's cancel() call is what
        // closes it from the UI.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStop();
                }
                cancel();
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressBar != null) {
            progressBar.hide();
        }
    }

    @Override
    public void show() {
        super.show();
        if (progressBar != null) {
            progressBar.show();
        }
    }
}

package renvolix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nox.R;
import com.garrilia.story.android.StringDecoder;

/**
 * UpdateDialogView - dialog view of update prompt
 */
class UpdateDialogView extends Dialog {

    private final ImageView imageView;
    private final TextView titleView, contentView;
    private final Button positiveButton, negativeButton;
    private final LinearLayout buttonContainer;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final RelativeLayout progressContainer;
    private int accentColor;


    UpdateDialogView(final Context context) {
        super(context);
        final Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.drawable.nox_dialog_bg);
            window.setDimAmount(0.6f);
        }

        accentColor = ContextCompat.getColor(context, R.color.app_update_accent_color);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.nox_dialog);

        imageView = (ImageView) findViewById(R.id.dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) findViewById(R.id.dialog_content);

        buttonContainer = (LinearLayout) findViewById(R.id.common_dialog_button_container);
        negativeButton = (Button) findViewById(R.id.dialog_neg_button);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) findViewById(R.id.dialog_pos_button);
        positiveButton.setVisibility(View.GONE);

        progressBar = findViewById(R.id.nox_dialog_progressBar);
        progressText = findViewById(R.id.nox_dialog_progressText);
        progressContainer = findViewById(R.id.nox_dialog_rl);
        progressContainer.setVisibility(View.GONE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public UpdateDialogView setImage(Drawable drawable) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public UpdateDialogView setTitleText(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    UpdateDialogView setPositiveButton(CharSequence text, boolean highlighted, final DialogInterface.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        if (highlighted) {
            positiveButton.setTextColor(accentColor);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // keep the dialog open and switch to the progress view
                    if (UpdateManager.getInstance().getConfig().isDialogProgressEnabled() && StringDecoder.decode("EQIC").equals(nox.a.BasePromptActivity.lastChannel)) {
                        buttonContainer.setVisibility(View.GONE);
                        progressContainer.setVisibility(View.VISIBLE);
                    }
                    listener.onClick(UpdateDialogView.this, DialogInterface.BUTTON_POSITIVE);

                }
                if (!UpdateManager.getInstance().getConfig().isDialogProgressEnabled() || !StringDecoder.decode("EQIC").equals(nox.a.BasePromptActivity.lastChannel)) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public void setProgress(int currentProgress) {
        if (currentProgress == 100) {
            dismiss();
        }
        progressBar.setProgress(currentProgress);
        progressText.setText(currentProgress + StringDecoder.decode("VQ=="));
    }


    public UpdateDialogView setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }


}

/*
 * Builds an update prompt dialog with no title bar, a dimmed background and a fixed layout. It
 * then hides the image, the title, both buttons and the progress area, so callers reveal only the
 * parts they need. The content text stays visible, and touching outside the dialog does not
 * dismiss it.
 */
package renvolix;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;

import nox.a.BasePromptActivity;

public final class UpdateDialog extends Dialog {

    public final TextView titleView;
    public final TextView contentView;
    public final ImageView imageView;
    public final Button negativeButton;
    public final Button positiveButton;

    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * Resolved once from resources during construction.
     */
    public final int accentColor;

    public UpdateDialog(BasePromptActivity activity) {
        super(activity);
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is FEATURE_NO_TITLE; requestFeature must run before setContentView, or
            // Android throws.
            window.requestFeature(1);
            window.setBackgroundDrawableResource(R.drawable.nox_dialog_bg);
            // A value of 0.6 dims the window behind the dialog to 60 percent.
            window.setDimAmount(0.6F);
        }
        accentColor = ContextCompat.getColor(activity, R.color.app_update_accent_color);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.nox_dialog);


        this.imageView = (ImageView) this.findViewById(R.id.dialog_img);
        this.imageView.setVisibility(View.GONE);
        this.titleView = (TextView) this.findViewById(R.id.dialog_title);
        this.titleView.setVisibility(View.GONE);
        this.contentView = (TextView) this.findViewById(R.id.dialog_content);
        LinearLayout buttonContainer = (LinearLayout) this.findViewById(R.id.common_dialog_button_container);

        this.negativeButton = (Button) this.findViewById(R.id.dialog_neg_button);
        this.negativeButton.setVisibility(View.GONE);
        this.positiveButton = (Button) this.findViewById(R.id.dialog_pos_button);
        this.positiveButton.setVisibility(View.GONE);
        this.progressBar = (ProgressBar) this.findViewById(R.id.nox_dialog_progressBar);
        this.progressText = (TextView) this.findViewById(R.id.nox_dialog_progressText);
        RelativeLayout progressLayout = (RelativeLayout) this.findViewById(R.id.nox_dialog_rl);
        progressLayout.setVisibility(View.GONE);
        // Type 2 is WindowManager.LayoutParams.TYPE_APPLICATION.
        getWindow().setType(2);

    }


}

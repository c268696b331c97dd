/*
 * Progress dialog for media import. onCreate inflates the layout and binds its views into fields.
 * It then shows a loading label, hides the subtitle, sizes the content box to a 160 dp square and
 * shows the cancel icon only when cancelVisible is set. Progress values go straight to the bound
 * progress view, and a DismissDispatcher is installed as the dismiss listener.
 */
package renvolix;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.ZennovikProgressView;

public final class ImportProgressDialog extends Dialog {
  public ConstraintLayout contentLayout;
  public TextView subtitleText;
  public TextView loadingText;
  public ImageView cancelButton;
  public ZennovikProgressView progressView;
  /**
   * Read once in onCreate, so it must be set before the dialog is first created to change the
   * cancel icon.
   */
  public boolean cancelVisible;
  public ZeroArgFunction importCallback;
  public ParamFunction importTask;

  public ImportProgressDialog(AppCompatActivity context) {
    super(context, R.style.dialog);
  }

  /**
   * Does nothing until onCreate has bound progressView, so progress set before the dialog is
   * created is dropped.
   */
  public final void setProgress(int value) {
    ZennovikProgressView progressView = this.progressView;
    if (progressView != null) {
      progressView.setProgress(value);
    }

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.dialog_media_import);
    this.progressView = (ZennovikProgressView)this.findViewById(R.id.mProgressView);
    this.cancelButton = (ImageView)this.findViewById(R.id.iv_cancel);
    this.contentLayout = (ConstraintLayout)this.findViewById(R.id.cl_content);
    this.loadingText = (TextView)this.findViewById(R.id.mTvLoading);
    this.subtitleText = (TextView)this.findViewById(R.id.mTvSubtitle);
    TextView textView = this.loadingText;
    if (textView != null) {
      textView.setText(this.getContext().getResources().getString(R.string.text_loading_with_dot));
    }

    textView = this.subtitleText;
    if (textView != null) {
      // 8 is View.GONE, so the subtitle takes no space in the layout.
      textView.setVisibility(8);
    }

    ViewGroup.LayoutParams layoutParams;
    // The labeled block leaves layoutParams null when the content layout or its params are
    // missing, which skips the resize below.
    findParams: {
      ConstraintLayout layout = this.contentLayout;
      if (layout != null) {
        layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
          break findParams;
        }
      }

      layoutParams = null;
    }

    if (layoutParams != null) {
      // Both sides use the same dp conversion, giving a square whose pixel size depends on screen
      // density.
      layoutParams.width = DensityUtils.dpToPx(160.0F);
      layoutParams.height = DensityUtils.dpToPx(160.0F);
      ConstraintLayout content = this.contentLayout;
      if (content != null) {
        content.setLayoutParams(layoutParams);
      }
    }

    ImageView cancel = this.cancelButton;
    if (cancel != null) {
      // 0 is View.VISIBLE and 8 is View.GONE.
      cancel.setVisibility(this.cancelVisible ? 0 : 8);
    }

    this.setOnDismissListener(new DismissDispatcher(this, 1));
  }
}

package renvolix;

import android.view.View;

import com.garrilia.story.dialog.AnchorGlobalActivityDialog;

public final class AnchorDialogClickListener implements View.OnClickListener {

  public final int variant;
  public final AnchorGlobalActivityDialog dialog;
  public final String adId;
  public final String codeUrl;



    public AnchorDialogClickListener(AnchorGlobalActivityDialog globalActivityDialog, String adId, String codeUrl, int i) {
      this.variant = i;
      this.dialog = globalActivityDialog;
      this.adId = adId;
      this.codeUrl = codeUrl;
  }

  @Override
  public final void onClick(View view) {
    switch (this.variant) {
      case 0:
        this.dialog.openDeepLink(this.adId, this.codeUrl);
        break;
      default:
        this.dialog.openDeepLink(this.adId, this.codeUrl);
        break;
    }
  }
}

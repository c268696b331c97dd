/*
 * Runnable that clicks the export dialog's watermark switch. Action 0 clicks it and posts an
 * action-1 copy on the same view, so the switch gets a second click 1000 ms later; any other
 * action clicks once.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.dialog.ExportSdHdDialog;

public final class ExportDialogClicker implements Runnable {
  public final int action;
  public final ExportSdHdDialog dialog;

  public ExportDialogClicker(ExportSdHdDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        {
          View watermarkSwitch = dialog.watermarkSwitch;
          // With no switch, nothing is clicked or posted.
          if (watermarkSwitch != null) {
            watermarkSwitch.performClick();
          }

          // Click again one second later.
          View laterSwitch = dialog.watermarkSwitch;
          if (laterSwitch != null) {
            laterSwitch.postDelayed(new ExportDialogClicker(dialog, 1), 1000L);
          }
          return;
        }
      default:
        {
          View watermarkSwitch = dialog.watermarkSwitch;
          if (watermarkSwitch != null) {
            watermarkSwitch.performClick();
          }
          return;
        }
    }
  }
}

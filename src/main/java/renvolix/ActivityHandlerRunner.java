/*
 * Adapts two static ActivityHandler operations to the IRunActivityHandler callback, picking one by
 * the mode fixed at construction.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunner implements IRunActivityHandler {

  public final int mode;

  public ActivityHandlerRunner(int mode) {
    this.mode = mode;
  }

  @Override
  public void run(ActivityHandler activityHandler) {
    // Mode 0 calls K, and any other value calls m.
    switch (this.mode) {
      case 0:
        ActivityHandler.K(activityHandler);
        break;
      default:
        ActivityHandler.m(activityHandler);
    }
  }
}

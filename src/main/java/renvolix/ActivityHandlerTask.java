/*
 * Runnable that stores a handler, a flag and an int action code, and on run passes the flag and
 * handler to one static ActivityHandler method picked by that code.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask implements Runnable {
  public final boolean flag;
  public final int action;
  public final ActivityHandler handler;

  public ActivityHandlerTask(ActivityHandler handler, boolean flag, int action) {
    this.action = action;
    this.handler = handler;
    this.flag = flag;
  }

  @Override
  public final void run() {
    // Codes 0, 4, 5 and 7 match here and 1, 2, 3 and 6 in the inner switch; any other code, such
    // as 8 or -1, reaches ActivityHandler.e.
    switch (action) {
      case 0:
        ActivityHandler.k(flag, handler);
        return;
      case 4:
        ActivityHandler.c(flag, handler);
        return;
      case 5:
        ActivityHandler.T(flag, handler);
        return;
      case 7:
        ActivityHandler.Z(flag, handler);
        return;
      default:
        switch (action) {
          case 1:
            ActivityHandler.l(flag, handler);
            return;
          case 2:
            ActivityHandler.n(flag, handler);
            return;
          case 3:
            ActivityHandler.p(flag, handler);
            return;
          case 6:
            ActivityHandler.R(flag, handler);
            return;
          default:
            ActivityHandler.e(flag, handler);
            return;
        }

    }
  }
}

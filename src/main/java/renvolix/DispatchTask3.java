/*
 * Runnable bound to a StoryDownloadRequest whose run selects a branch by type; every branch only
 * calls getClass on the owner's listener, which throws NullPointerException when that listener is
 * null.
 */
package renvolix;

import java.util.Map;

public final class DispatchTask3 implements Runnable {
  public final StoryDownloadRequest owner;

  public final Map extras;

  /**
   * Set to 0 by the two-argument constructor, to 3 by the index-and-flags one, and otherwise as
   * passed; values outside 0 to 3 run the case 2 branch.
   */
  public final int type;

  public DispatchTask3(StoryDownloadRequest owner, Map extras) {
    this.type = 0;
    this.owner = owner;
    this.extras = extras;
  }

  public DispatchTask3(StoryDownloadRequest owner, int index, Map extras, int type) {
    this.type = type;
    this.owner = owner;
    this.extras = extras;
  }

  public DispatchTask3(StoryDownloadRequest owner, int index, int flags, Map extras) {
    this.type = 3;
    this.owner = owner;
    this.extras = extras;
  }

  @Override public void run() {
    switch (this.type) {
      case 0:
        this.owner.listener.getClass();
        break;
      case 1:
        this.owner.listener.getClass();
        break;
      default:
      case 2:
        this.owner.listener.getClass();
        break;
      case 3:
        this.owner.listener.getClass();
        break;
    }
  }
}

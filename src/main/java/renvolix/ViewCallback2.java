/*
 * Single-method callback that receives a View.
 */
package renvolix;

import android.view.View;

public interface ViewCallback2 {
  public void onViewReady(View v);
}

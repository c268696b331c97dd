/*
 * An abstract base that listens for both touch and layout-change events on a view.
 */
package renvolix;

import android.view.View;

public abstract class TouchAndLayoutListener implements View.OnTouchListener, View.OnLayoutChangeListener {

}

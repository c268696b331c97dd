package renvolix;

import android.view.View;

/**
 * Every click routed here ends in a NullPointerException and never returns normally.
 */
public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // This listener has no target; invoking it always fails.
        throw null;
    }
}

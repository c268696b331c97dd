package renvolix;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list action waiting for the list's next draw (OneShotPreDrawListener): when the draw comes it
 * gets the laid-out list, unless the fragment's view lifecycle has ended meanwhile.
 */
public final class PreDrawAction implements Runnable {
    public final View view;
    public final Fragment fragment;
    public final Lifecycle viewLifecycle;
    public final ParamFunction action;
    public final RecyclerView recyclerView;

    public PreDrawAction(View view, Fragment fragment, Lifecycle viewLifecycle, ParamFunction action, RecyclerView recyclerView) {
        this.view = view;
        this.fragment = fragment;
        this.viewLifecycle = viewLifecycle;
        this.action = action;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        if (viewLifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            action.invoke(recyclerView);
        }
    }
}

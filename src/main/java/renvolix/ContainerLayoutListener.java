/*
 * Layout-change listener that holds its Container only weakly, and calls container.a(false)
 * whenever any edge differs from the previous layout. Once the Container has been
 * garbage-collected, the listener does nothing.
 */
package renvolix;

import android.view.View;

import im.ene.toro.widget.Container;

import java.lang.ref.WeakReference;

public final class ContainerLayoutListener implements View.OnLayoutChangeListener {

    public final WeakReference<Container> containerRef;

    public ContainerLayoutListener(Container container) {
        this.containerRef = new WeakReference<>(container);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2) {
        Container container = this.containerRef.get();
        if (container == null) {
            return;
        }
        RecyclerRecycleListener recyclerRecycleListener = Container.n;
        if (left != left2 || top != top2 || right != right2 || bottom != bottom2) {
            container.a(false);
        }
    }
}

/*
 * A filter that fans events out to child filters kept in three lists. The listeners list holds
 * each registered child once, in order of registration. sessionListeners and fallbackListeners are
 * subsets of it that decide how a state change is handled. Flushes reach every child, while state
 * changes take one of two paths depending on their source.
 */
package renvolix;

import java.util.ArrayList;

public abstract class CompositeEventListener extends BaseFilter {
    public final ArrayList listeners = new ArrayList();
    
    /**
     * Unlike listeners, this list and fallbackListeners add without a contains check, so the same
     * filter can appear twice here.
     */
    public final ArrayList sessionListeners = new ArrayList();
    
    public final ArrayList fallbackListeners = new ArrayList();

    /**
     * The filter joins the fallback list and also the main list, so it receives flushes as well as
     * forwarded state changes.
     */
    public final void addFallbackListener(BaseFilter baseFilter) {
        fallbackListeners.add(baseFilter);
        addListener(baseFilter);
    }

    public final void addListener(BaseFilter baseFilter) {
        if (!listeners.contains(baseFilter))
            listeners.add(baseFilter);
    }

    public final void addSessionListener(BaseFilter baseFilter) {
        sessionListeners.add(baseFilter);
        addListener(baseFilter);
    }

    @Override
    public final void dispatchFlush() {
        super.dispatchFlush();
        ArrayList arraylist = listeners;
        int size = arraylist.size();
        for (int k = 0; k < size; k++) {
            ((BaseFilter) arraylist.get(k)).dispatchFlush();
        }
    }

    @Override
    public final void dispatchStateChange(int i, FrameItem playbackState, boolean flag) {
        // A change from a session listener makes this filter take on its width and height, then
        // reports the change to this filter's own state listeners with this as the source. Any
        // other source is passed on unchanged to every fallback listener.
        if (sessionListeners.contains(playbackState)) {
            setWidth(playbackState.width);
            setHeight(playbackState.height);
            synchronized (listenerLock) {
                ArrayList stateListeners = this.stateListeners;
                int size = stateListeners.size();
                for (int k = 0; k < size; k++) {
                    ((StateChangeListener) stateListeners.get(k)).dispatchStateChange(i, this, flag);
                }
            }
        } else {
            ArrayList arraylist = fallbackListeners;
            int j = arraylist.size();
            for (int k = 0; k < j; k++) {
                int l = k;
                ((BaseFilter)arraylist.get(l)).dispatchStateChange(i, playbackState, flag);
            }

        }
    }
}

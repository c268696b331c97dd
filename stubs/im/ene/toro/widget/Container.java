// Stand-in for the Toro library's Container (im.ene.toro, not served): the RecyclerView that the app's
// video lists extend. The app's lists use it as a plain RecyclerView; the playback of their rows is
// driven by the app's own holders.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class Container extends RecyclerView {

    public Container(Context context) {
        this(context, null);
    }

    public Container(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The list's player selector and cache manager, held for the app's holders that ask for them.
    private Object playerSelector;
    private Object cacheManager;

    public Object getPlayerSelector() {
        return playerSelector;
    }

    public void setPlayerSelector(Object playerSelector) {
        this.playerSelector = playerSelector;
    }

    public Object getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(Object cacheManager) {
        this.cacheManager = cacheManager;
    }
}

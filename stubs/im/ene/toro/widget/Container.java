// Stand-in for the Toro library's Container (im.ene.toro, not served): the RecyclerView that the app's
// video lists extend. The app's lists use it as a plain RecyclerView; the playback of their rows is
// driven by the app's own holders.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;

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

    // The list's player selector and cache manager as the lists set them; nothing here plays on its own, so nothing reads them.
    private Object playerSelector;
    private Object cacheManager;

    public void setPlayerSelector(Object playerSelector) {
        this.playerSelector = playerSelector;
    }

    public void setCacheManager(Object cacheManager) {
        this.cacheManager = cacheManager;
    }

    // The players of the list: its attached rows whose holders are players.
    public List<ToroPlayer> getActivePlayers() {
        List<ToroPlayer> players = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer) {
                players.add((ToroPlayer) holder);
            }
        }
        return players;
    }

    // Pauses each of those players that is playing, as the lists do when a scroll starts or the page pauses.
    public void pausePlayers() {
        for (ToroPlayer player : getActivePlayers()) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }
}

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
}

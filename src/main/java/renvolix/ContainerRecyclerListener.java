package renvolix;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.widget.Container;

public final class ContainerRecyclerListener implements RecyclerView.RecyclerListener {
    public RecyclerView.RecyclerListener delegate;
    public final Container container;

    public ContainerRecyclerListener(Container container2) {
        this.container = container2;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.RecyclerListener recyclerListener = this.delegate;
        if (recyclerListener != null) {
            recyclerListener.onViewRecycled(holder);
        }
        if (holder instanceof VideoPlayerHost) {
            VideoPlayerHost host = (VideoPlayerHost) holder;
            Container container2 = this.container;
            container2.i.getClass();
            Handler handler = container2.b_3.c;
            if (handler != null) {
                handler.removeCallbacksAndMessages(host);
            }
        }
    }
}

package renvolix;

import android.view.MotionEvent;
import android.view.View;

import com.veltatix.myvideo.adapter.EditorTimelineTransitionAdapter;
import com.veltatix.myvideo.view.MYEditorTimeLine;

/**
 * A transition slot's touch on the editor timeline: while the adapter takes taps, a tap on it
 * tells the timeline's item listener which slot was picked, and the adapter remembers it as the
 * last one.
 */
public final class TransitionTouchListener implements View.OnTouchListener {
    public final EditorTimelineTransitionAdapter adapter;
    public final TransitionViewHolder holder;

    public TransitionTouchListener(EditorTimelineTransitionAdapter adapter, TransitionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int position = holder.getAdapterPosition();
        if (position == -1 || !adapter.interactive || adapter.listener == null) {
            return true;
        }
        adapter.lastIndex = position;
        MYEditorTimeLine timeLine = adapter.listener.timeLine;
        if (timeLine.selectItemListener != null) {
            timeLine.selectItemListener.onTransitionSelected(position, (ItemState) adapter.items.get(position));
        }
        return true;
    }
}

package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The audio clip's change-voice panel (view_edit_chang_voice): one tile per builtin voice effect
 * (EffectInfo: effect id = the fx name, "" for none) in an EditOptionAdapter of kind 3. BottomViewHelper
 * (as EditorMenuClickListener.kt does) inflates it and sets recyclerView, confirmView and voiceAdapter.
 * A tap selects the tile and hands it to the listener (applyAll false); confirm closes the panel.
 */
public class ChangeVoiceView extends LinearLayout {
    public RecyclerView recyclerView;
    public ImageView confirmView;
    public EditOptionAdapter voiceAdapter;
    private CallbackAdapter2 listener;

    public ChangeVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<EffectInfo> items) {
        voiceAdapter.setNewData(items);
    }

    /** Selects the first tile whose effect id is desc (the clip's first audio fx); no match selects nothing. */
    public void setSelectedPosition(String desc) {
        List data = voiceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((EffectInfo) data.get(i)).getEffectId().equals(desc)) {
                voiceAdapter.setSelectedPosition(i);
                return;
            }
        }
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }

    public void onItemClick(int position) {
        voiceAdapter.setSelectedPosition(position);
        if (listener != null) {
            listener.onMetadataLoaded((EffectInfo) voiceAdapter.getItem(position), false);
        }
    }

    public void onConfirm() {
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }
}

/*
 * Relays caption editor UI events. A font row selection moves the adapter's highlight and reports
 * the chosen item to the editor's listener. A color pick forwards the color's common info to that
 * same listener. Neither path notifies anything when the editor has no listener.
 */
package renvolix;

import com.veltatix.myvideo.bean.ColorInfo;
import com.veltatix.myvideo.fragment.adapter.CaptionFontAdapter;
import com.veltatix.myvideo.view.CaptionEditView;
import com.veltatix.myvideo.view.MYMultiColorView;
import com.veltatix.third.adpater.BaseQuickAdapter;

public final class CaptionEventListener implements BaseQuickAdapter.a, MYMultiColorView.OnColorClickListener {
    public final CaptionEditView editor;

    public CaptionEventListener(CaptionEditView editor) {
        this.editor = editor;
    }

    @Override
    public void e(int position) {
        CaptionFontAdapter adapter = editor.fontAdapter;
        int previous = adapter.selectedPosition;
        // The old row is redrawn first so its highlight clears; a negative value means no row was
        // selected.
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        adapter.selectedPosition = position;
        // The new position is stored even when it is out of range, but only an in-range row is
        // redrawn.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.notifyItemChanged(position);
        }
        if (editor.listener != null) {
            StoryAssetInfo captionInfo = (StoryAssetInfo) adapter.getItem(position);
            editor.listener.onMetadataLoaded(captionInfo, false);
        }
    }

    @Override
    public void onColorSelected(ColorInfo info) {
        if (info != null) {
            if (editor.listener != null) {
                editor.listener.onColorChanged(info.getCommonInfo());
            }
        }
    }
}

package renvolix;

import android.text.TextUtils;

import com.veltatix.myvideo.activity.MaterialSelectActivity;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;

/**
 * The three-tab picker's listener, shared by its tabs. A picked item is added to the results with
 * its row in every tab and numbered last; an unpicked one leaves the results, is unmarked in the
 * other tabs, and the items after it are numbered again.
 */
public final class MaterialSelectCallback implements MaterialSelectFragment.OnMaterialSelectListener {
    public final MaterialSelectActivity activity;

    public MaterialSelectCallback(MaterialSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMaterialSelected(ParcelableItem item) {
        if (item.selected) {
            ParcelableItem result = activity.rebuildTabResult(item);
            activity.results.add(result);
            activity.updateSelectedIndex(activity.results.size() - 1, result, false);
            return;
        }
        for (int i = 0; i < activity.results.size(); i++) {
            ParcelableItem result = (ParcelableItem) activity.results.get(i);
            if (!TextUtils.equals(item.getDisplayText(), result.getDisplayText())) {
                continue;
            }
            activity.results.remove(i);
            MaterialResult[] positions = (MaterialResult[]) result.payload;
            for (int j = 0; j < activity.fragments.size(); j++) {
                MaterialSelectFragment fragment = (MaterialSelectFragment) activity.fragments.get(j);
                MediaSection section = (MediaSection) fragment.adapter.getItem(positions[j].position);
                if (fragment.selectedType != 1 && section != null && !section.isHeader) {
                    section.media.selected = false;
                    section.media.sortOrder = -1;
                    fragment.adapter.notifyItemChanged(positions[j].position);
                }
            }
            activity.updateSelectedIndex(i, result, true);
            return;
        }
    }
}

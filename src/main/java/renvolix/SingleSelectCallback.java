package renvolix;

import com.veltatix.myvideo.activity.MaterialSingleSelectActivity;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;

/**
 * Keeps the single picker's pick: the item just selected, or none once it is tapped again.
 */
public final class SingleSelectCallback implements MaterialSelectFragment.OnMaterialSelectListener {
    public final MaterialSingleSelectActivity activity;

    public SingleSelectCallback(MaterialSingleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMaterialSelected(ParcelableItem item) {
        activity.result = item.selected ? item : null;
    }
}

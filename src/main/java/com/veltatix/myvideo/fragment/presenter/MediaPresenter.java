/*
 * Flips an item's selection and redraws its row in the attached MaterialSelectFragment's adapter.
 */
package com.veltatix.myvideo.fragment.presenter;

import com.veltatix.base.model.Presenter;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;

import renvolix.ConfigurableSource;
import renvolix.ParcelableItem;

public class MediaPresenter extends Presenter<ConfigurableSource> {


    /**
     * Both branches notify the adapter at position, so the row redraws on select and on deselect.
     * The view must be a MaterialSelectFragment.
     */
    public final void toggleSelection(ParcelableItem parcelableItem, int position) {
        parcelableItem.selected = !parcelableItem.selected;
        if (parcelableItem.selected) {
            ((MaterialSelectFragment) this.view).adapter.notifyItemChanged(position);
        }else {
            ((MaterialSelectFragment) this.view).adapter.notifyItemChanged(position);
        }
    }
}

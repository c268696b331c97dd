/*
 * Reacts to a native ad's events in a CategoryContentAdapter row: a dismissal takes the ad's
 * FeedAd out of the adapter's list, and a click flags it with -1 and rebinds the list.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.bean.FeedAd;

import renvolix.AdEventListener2;

public final class CategoryAdListener implements AdEventListener2 {

    public final FeedAd feedAd;
    public final CategoryContentAdapter adapter;
    public final int position;

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdDismissed(boolean dismissed) {
        CategoryContentAdapter adapter = this.adapter;
        // Removes this ad's row at its current index, then notifies the same index.
        int index = adapter.getItems().indexOf(this.feedAd);
        // indexOf looks the ad up by equality when the dismissal happens, so earlier removals
        // don't shift it onto the wrong row; -1 means it is already gone and nothing is removed.
        if (index < 0) {
            return;
        }
        adapter.getItems().remove(index);
        adapter.notifyItemRemoved(index);
    }

    @Override
    public final void onAdClicked() {
        // notifyDataSetChanged rebinds every row, so this row picks up the -1 flag on its next
        // bind.
        this.feedAd.setHasNativeAd(-1);
        this.adapter.notifyDataSetChanged();
    }

    public CategoryAdListener(FeedAd feedAd, CategoryContentAdapter adapter, int position) {
        this.feedAd = feedAd;
        this.adapter = adapter;
        this.position = position;
    }
}

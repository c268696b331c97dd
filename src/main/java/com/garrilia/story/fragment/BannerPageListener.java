package com.garrilia.story.fragment;

import com.garrilia.story.bean.PromotionInfo;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

// Reports the exposure of each banner page that gets selected while the fragment is resumed
public final class BannerPageListener implements OnPageChangeListener {
    final List<PromotionInfo> items;
    final EditFragment fragment;

    BannerPageListener(List<PromotionInfo> items, EditFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if ( position < 0 || position > this.items.size() - 1) {
            return;
        }

        if (this.fragment.isResumed()) {
            EditFragment.reportBannerPage(fragment, position);
        }
    }
}

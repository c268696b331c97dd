/*
 * Keeps a GalleryBanner's pager between positions n and 2n, where n is the adapter's item count,
 * by jumping n pages back or forward without animation whenever a scroll leaves that range.
 */
package renvolix;

import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.widget.GalleryBanner;

import java.util.ArrayList;

public final class GalleryBannerPageListener extends ViewPager2.OnPageChangeCallback {

   public final GalleryBanner banner;
   public final BaseAdapter adapter;

   public GalleryBannerPageListener(GalleryBanner banner, BaseAdapter adapter) {
      super();
      this.banner = banner;
      this.adapter = adapter;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      BaseAdapter adapter = this.adapter;
      ArrayList items = adapter.items;
      ArrayList items1 = adapter.items;
      // With 3 items, position 7 is above 6 and jumps to 4; position 1 is below 3 and jumps to 4.
      if (items.size() * 2 < position) {
         banner.viewPager.setCurrentItem(position - items1.size(), false);
      }

      if (items1.size() > position) {
         banner.viewPager.setCurrentItem(items1.size() + position, false);
      }

   }
}

/*
 * Keeps a pager's auto play in step with touch: it restarts the delayed auto-play task when
 * scrolling goes idle, cancels it while the user drags, and forwards each newly selected page
 * index to the pager's selection callback, if one is set.
 */
package com.garrilia.story.widget;

import androidx.viewpager.widget.ViewPager;

import renvolix.ParamFunction;

/**
 * Restarts auto play when the pager is idle and pauses it while dragging.
 */
public final class AutoPlayViewPager$onFinishInflate$1 implements ViewPager.OnPageChangeListener {
   public AutoPlayViewPager$onFinishInflate$1(AutoPlayViewPager pager) {
      this.pager = pager;
   }

   public final AutoPlayViewPager pager;

   @Override
   public final void onPageScrollStateChanged(int state) {
      AutoPlayViewPager viewPager = this.pager;
      // State 0 is ViewPager's idle state and 1 is dragging; settling (2) leaves any pending task
      // as it is.
      switch(state) {
      case 0:
         viewPager.startAutoPlay();
         break;
      case 1:
         viewPager.removeCallbacks(viewPager.autoPlayTask);
         break;
      default:
         break;
      }

   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      ParamFunction onSelected = this.pager.getOnSelected();
      if (onSelected != null) {
         onSelected.invoke(position);
      }

   }
}

/*
 * Connects a BaseQuickAdapter item callback to a MaterialSelectFragment.
 */
package renvolix;

import com.veltatix.myvideo.fragment.MaterialSelectFragment;
import com.veltatix.third.adpater.BaseQuickAdapter;

/**
 * Forwards each adapter callback position to fragment.selectItem with true.
 */
public final class MaterialSelectAdapterListener implements BaseQuickAdapter.a {
   /**
    * Final, so one listener always serves the same fragment.
    */
   public final MaterialSelectFragment fragment;

   public MaterialSelectAdapterListener(MaterialSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void e(int position) {
      this.fragment.selectItem(position, true);
   }
}

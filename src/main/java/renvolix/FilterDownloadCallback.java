package renvolix;

import com.veltatix.myvideo.fragment.FilterChildFragment;
import com.garrilia.story.bean.Resource;

import kotlin.Unit;

/**
 * The filter list's prefetch result (ActionHandler kind 7): once a downloaded filter is ready, it
 * is selected as a click on a filter with a local copy is (ActionDispatcher kind 3).
 */
public final class FilterDownloadCallback implements ParamFunction {
   public final FilterChildFragment fragment;
   public final Resource item;
   public final int position;

   public FilterDownloadCallback(FilterChildFragment fragment, Resource item, int position) {
      this.fragment = fragment;
      this.item = item;
      this.position = position;
   }

   @Override
   public Object invoke(Object done) {
      if ((Boolean) done) {
         fragment.onItemSelected(item, position);
      }
      return Unit.INSTANCE;
   }
}

/*
 * Builds a FragmentMusicNetBinding for a music-network layout by finding four required child views
 * under the given root. The shared INSTANCE is a function reference to the binding's bind(View)
 * method, so it can be passed wherever a one-argument function is expected. invoke looks the views
 * up one by one, in a fixed order. It builds the binding only when all four are present, and
 * otherwise reports the first missing view by its resource name.
 */
package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.databinding.FragmentMusicNetBinding;
import com.garrilia.story.widget.ExceptionLayout;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MusicNetBinder extends FunctionReferenceImpl implements ParamFunction {
   /**
    * Arity 1, the owner class, the name "bind" and the JVM signature describe the referenced
    * method, and the flags value is 0.
    */
   public static final MusicNetBinder INSTANCE = new MusicNetBinder(1, FragmentMusicNetBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentMusicNetBinding;", 0);

   public MusicNetBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object target) {
      // The root itself becomes the binding root and must be a ConstraintLayout, or the cast at
      // construction fails.
      View view = (View)target;
      int id = com.garrilia.story.android.R.id.exception_layout;
      ExceptionLayout exceptionLayout = (ExceptionLayout)ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.exception_layout);
      if(exceptionLayout != null) {
         // id is moved to each view before it is looked up, so a failed lookup leaves it naming
         // that view; if the tab layout is missing, for example, the message names indicator_tab.
         id = com.garrilia.story.android.R.id.indicator_tab;
         TabLayout indicatorTab = (TabLayout)ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.indicator_tab);
         if(indicatorTab != null) {
            id = com.garrilia.story.android.R.id.tv_indicator;
            TextView indicatorText = (TextView)ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_indicator);
            if(indicatorText != null) {
               id = com.garrilia.story.android.R.id.view_pager_music_net;
               ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.view_pager_music_net);
               if(pager != null) {
                  return new FragmentMusicNetBinding((ConstraintLayout)view, exceptionLayout, indicatorTab, indicatorText, pager);
               }
            }
         }
      }

      // The message gives the missing view's full resource name, from the root's Resources, after
      // the fixed text.
      ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}

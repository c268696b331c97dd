/*
 * Turns an inflated root view into a FragmentProfileNewBinding by looking up each required child
 * view by resource id in a fixed order. Each lookup is nested inside the success of the one before
 * it. The id variable is reassigned before each lookup, so when any lookup returns null, control
 * falls through to the end with id naming that view. A complete chain ends in one binding
 * constructor call that receives the found views in order. The class is used through its shared
 * BINDER instance as a one-argument function.
 */
package renvolix;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentProfileNewBinding;
import com.garrilia.story.widget.LifecycleLottieView;

public final class ProfileNewBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
   /**
    * A single shared instance; the arity, owner class, name and signature passed here describe the
    * bind(View) method of the binding class.
    */
   public static final ProfileNewBinder BINDER = new ProfileNewBinder(1, FragmentProfileNewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentProfileNewBinding;", 0);

   public ProfileNewBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a View; any other object fails this cast with ClassCastException.
      View root = (View)argument;
      // id is set before every lookup, so at any null result it holds exactly the id that failed.
      int id = R.id.appbar_layout;
      // findChildViewById searches the views below root, and each result is cast to the expected
      // widget class. A view with a matching id but a different class therefore throws
      // ClassCastException instead of reaching the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout)ViewBindings.findChildViewById(root, R.id.appbar_layout);
      if (appbarLayout != null) {
         id = R.id.edit_change_ratio;
         TextView editChangeRatio = (TextView)ViewBindings.findChildViewById(root, R.id.edit_change_ratio);
         if (editChangeRatio != null) {
            id = R.id.edit_extract_audio;
            TextView editExtractAudio = (TextView)ViewBindings.findChildViewById(root, R.id.edit_extract_audio);
            if (editExtractAudio != null) {
               id = R.id.edit_pic_in_pic;
               TextView editPicInPic = (TextView)ViewBindings.findChildViewById(root, R.id.edit_pic_in_pic);
               if (editPicInPic != null) {
                  id = R.id.edit_quick;
                  TextView editQuick = (TextView)ViewBindings.findChildViewById(root, R.id.edit_quick);
                  if (editQuick != null) {
                     id = R.id.edit_video_clip;
                     TextView editVideoClip = (TextView)ViewBindings.findChildViewById(root, R.id.edit_video_clip);
                     if (editVideoClip != null) {
                        id = R.id.fl_create_new;
                        FrameLayout createNew = (FrameLayout)ViewBindings.findChildViewById(root, R.id.fl_create_new);
                        if (createNew != null) {
                           id = R.id.fl_edit_create_new;
                           FrameLayout editCreateNew = (FrameLayout)ViewBindings.findChildViewById(root, R.id.fl_edit_create_new);
                           if (editCreateNew != null) {
                              id = R.id.home_pro;
                              // The home_pro view must be a LifecycleLottieView for this cast to
                              // succeed.
                              LifecycleLottieView homePro = (LifecycleLottieView)ViewBindings.findChildViewById(root, R.id.home_pro);
                              if (homePro != null) {
                                 id = R.id.indicator_tab;
                                 TabLayout indicatorTab = (TabLayout)ViewBindings.findChildViewById(root, R.id.indicator_tab);
                                 if (indicatorTab != null) {
                                    id = R.id.iv_setting;
                                    ImageView setting = (ImageView)ViewBindings.findChildViewById(root, R.id.iv_setting);
                                    if (setting != null) {
                                       id = R.id.layout_edit_items;
                                       ConstraintLayout editItems = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.layout_edit_items);
                                       if (editItems != null) {
                                          id = R.id.ll_editor;
                                          FrameLayout editor = (FrameLayout)ViewBindings.findChildViewById(root, R.id.ll_editor);
                                          if (editor != null) {
                                             id = R.id.stub_edit_banner;
                                             ViewStub editBanner = (ViewStub)ViewBindings.findChildViewById(root, R.id.stub_edit_banner);
                                             if (editBanner != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(root, R.id.toolbar);
                                                if (toolbar != null) {
                                                   id = R.id.tv_establish;
                                                   // tv_establish only has to exist; its view is not
                                                   // passed to the binding constructor.
                                                   if ((TextView)ViewBindings.findChildViewById(root, R.id.tv_establish) != null) {
                                                      id = R.id.view_pager_category;
                                                      ViewPager2 pagerCategory = (ViewPager2)ViewBindings.findChildViewById(root, R.id.view_pager_category);
                                                      if (pagerCategory != null) {
                                                         id = R.id.view_status;
                                                         // view_status is taken as a plain View, so a widget
                                                         // of any type with that id is accepted.
                                                         View status = ViewBindings.findChildViewById(root, R.id.view_status);
                                                         if (status != null) {
                                                            // The root is cast to CoordinatorLayout, so a layout
                                                            // with a different root class fails here. Adding or
                                                            // removing a view means changing both the lookup
                                                            // chain and this argument list in the same order.
                                                            return new FragmentProfileNewBinding((CoordinatorLayout)root, appbarLayout, editChangeRatio, editExtractAudio, editPicInPic, editQuick, editVideoClip, createNew, editCreateNew, homePro, indicatorTab, setting, editItems, editor, editBanner, toolbar, pagerCategory, status);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. If appbar_layout is found but edit_change_ratio is
      // missing, id holds edit_change_ratio's id, and its full resource name goes into the
      // message.
      String resourceName = root.getResources().getResourceName(id);
      ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(resourceName));
      return null;
   }
}

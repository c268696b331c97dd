package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.widget.LifecycleLottieView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The profile page's views: the editor entries (create, the quick edit and the tools: change
 * ratio, video clip, extract audio, picture in picture, and the settings button), the VIP entry,
 * and the tabbed pages below the app bar.
 */
public final class FragmentProfileNewBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final TextView firstToolEntry;

  public final TextView secondToolEntry;

  public final TextView thirdToolEntry;

  public final TextView fourthToolEntry;

  public final ImageView fifthToolEntry;

  public final TextView configEntry;

  public final FrameLayout mainEditorEntry;

  public final FrameLayout backupEditorEntry;

  public final LifecycleLottieView vipEntry;

  public final TabLayout tabLayout;

  public final ConstraintLayout funGuideLayout;

  public final ViewPager2 viewPager;

  /** The editor card, hidden while the promotion banner shows. */
  public final FrameLayout editor;

  /** Where the promotion banner (a ScrollBanner) is inflated. */
  public final ViewStub editBanner;

  public final View statusBarSpace;

  /** The bar behind the top controls, whose colour fades in as the header scrolls away. */
  public final View topBarBackground;

  public FragmentProfileNewBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      TextView editChangeRatio, TextView editExtractAudio, TextView editPicInPic,
      TextView editQuick, TextView editVideoClip, FrameLayout createNew,
      FrameLayout editCreateNew, LifecycleLottieView homePro, TabLayout indicatorTab,
      ImageView setting, ConstraintLayout editItems, FrameLayout editor, ViewStub editBanner,
      Toolbar toolbar, ViewPager2 pagerCategory, View status) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstToolEntry = editChangeRatio;
    this.secondToolEntry = editVideoClip;
    this.thirdToolEntry = editExtractAudio;
    this.fourthToolEntry = editPicInPic;
    this.fifthToolEntry = setting;
    this.configEntry = editQuick;
    this.mainEditorEntry = createNew;
    this.backupEditorEntry = editCreateNew;
    this.vipEntry = homePro;
    this.tabLayout = indicatorTab;
    this.funGuideLayout = editItems;
    this.viewPager = pagerCategory;
    this.editor = editor;
    this.editBanner = editBanner;
    this.statusBarSpace = status;
    this.topBarBackground = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The generated bind: its binder looks up each required child view.
  public static FragmentProfileNewBinding bind(View rootView) {
    return (FragmentProfileNewBinding) renvolix.ProfileNewBinder.BINDER.invoke(rootView);
  }
}

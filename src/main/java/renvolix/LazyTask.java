/*
 * Holds one deferred action, chosen by kind, that invoke() runs against the target captured at
 * construction. Each case casts the target to the type it needs, so a kind paired with the wrong
 * target throws ClassCastException. Most cases return Unit. Kind 27 returns the target, kind 3
 * returns a view binding, and kinds 0 and 24 return null. Every kind without a case, such as 1, 4,
 * 5, 20, 21 or 23, reaches the default and returns a rectangle. Kinds 7 and 8 do the same thing.
 */
package renvolix;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.viewbinding.ViewBindings;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.garrilia.story.MainActivity;
import com.garrilia.story.SplashActivity;
import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.adapter.NewMainBanner;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.databinding.ActivityMainBinding;
import com.garrilia.story.android.databinding.LayoutHomeProViewBinding;
import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.dialog.ShareBottomDialog;
import com.garrilia.story.fragment.MineFragment;
import com.garrilia.story.fragment.MusicListFragment;
import com.garrilia.story.fragment.MusicNetFragment;
import com.garrilia.story.fragment.SearchMainFragment;
import com.garrilia.story.fragment.SearchResultFragment;
import com.garrilia.story.fragment.subscription.OneDay9PriceSubFragment;
import com.garrilia.story.guide.FreeLottieFragment;
import com.garrilia.story.share.ShareIndicator;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.MemoryAlbumActivity;
import com.garrilia.story.widget.HomeProVIew;
import com.garrilia.story.widget.ZoomRecyclerView;

import kotlin.Unit;

public final class LazyTask implements ZeroArgFunction {

    public final int kind;
    /**
     * Typed as Object because each kind expects a different class.
     */
    public final Object target;

    /**
     * The target comes first and the kind second. Both fields are final, so every call to invoke()
     * repeats the same action.
     */
    public LazyTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        // Stays null unless case 12 builds and shows a guide, and that case passes it on either
        // way.
        GuideController controller = null;
        final Unit unit = Unit.INSTANCE;
        final Object o = this.target;
        switch (kind) {
            case 28: {
                final ShareBottomDialog dialog = (ShareBottomDialog)o;
                final ShareBottomDialog.Companion companion = ShareBottomDialog.Companion;
                // Allowing state loss lets the dismiss go through after the host has saved its
                // state, instead of throwing.
                dialog.dismissAllowingStateLoss();
                return unit;
            }
            case 27: {
                // Kind 27 returns the target unchanged and acts as a getter for the stored object.
                return o;
            }
            case 26: {
                final SearchResultFragment searchResultFragment = (SearchResultFragment)o;
                final StorySearchViewModel presenter = searchResultFragment.getResultPresenter();
                // With no presenter the search is skipped, and Unit is still returned.
                if (presenter != null) {
                    presenter.searchStories(searchResultFragment.getSource());
                    return unit;
                }
                return unit;
            }
            case 25: {
                final SearchPresenter presenter2 = ((SearchMainFragment)o).getPresenter();
                if (presenter2 != null) {
                    presenter2.setState(LoadState.EXTEND);
                    return unit;
                }
                return unit;
            }
            case 22: {
                final RandomVipDiscountDialog randomVipDiscountDialog = (RandomVipDiscountDialog)o;
                randomVipDiscountDialog.startScrollAnimation();
                return unit;
            }
            case 19: {
                final OneDay9PriceSubFragment oneDay9PriceSubFragment = (OneDay9PriceSubFragment)o;
                oneDay9PriceSubFragment.requestProducts();
                return unit;
            }
            case 18: {
                final NewMainBanner newMainBanner = (NewMainBanner)o;
                // Sets the cover to GONE and the flash view to VISIBLE, which swaps which of the
                // two the banner shows.
                newMainBanner.coverImage.setVisibility(8);
                newMainBanner.flashView.setVisibility(0);
                return unit;
            }
            case 17: {
                ((MusicTemplateAdapter)o).playController.pause();
                return unit;
            }
            case 16: {
                final ClassifyParams presenter3 = ((MusicNetFragment)o).presenter;
                if (presenter3 != null) {
                    // The new coroutine receives the presenter and null, and launch is called on
                    // that same presenter.
                    presenter3.launch(new MusicLoadCoroutine(presenter3, null));
                    return unit;
                }
                return unit;
            }
            case 15: {
                final MusicListFragment musicListFragment = (MusicListFragment)o;
                // Nothing is loaded when the fragment has no list loader.
                final ListLoader listLoader = musicListFragment.listLoader;
                if (listLoader != null) {
                    final long categoryId = musicListFragment.categoryId;
                    // The cache key is built from the category id and the music_list_key_ prefix,
                    // then handed to the loader together with the id.
                    final String key = CacheKeys2.join(categoryId, "music_list_key_");
                    listLoader.launch(new MusicTemplateLoader(listLoader, key, categoryId, null));
                    return unit;
                }
                return unit;
            }
            case 14: {
                final MineFragment mineFragment = (MineFragment)o;
                mineFragment.getBinding().rvStories.scrollToPosition(0);
                return unit;
            }
            case 13: {
                final MemoryAlbumActivity memoryAlbumActivity = (MemoryAlbumActivity)o;
                final int initialFlag = MemoryAlbumActivity.initialFlag;
                memoryAlbumActivity.setContentVisible(false);
                return unit;
            }
            case 12: {
                final MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment)o;
                // The guide is shown only when neither flag is set, the fragment has an
                // AlbumSelectActivity, no album guide is already showing and the entry point is
                // not TEMPLATE_AGAIN. If any check fails, the method returns Unit without touching
                // the activity's guide.
                if (!mediaSelectionFragment.recommendVideoBetter && !mediaSelectionFragment.isEditor) {
                    final AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity)mediaSelectionFragment.getActivity();
                    if (albumSelectActivity != null) {
                        final ZoomRecyclerView recyclerView = mediaSelectionFragment.getBinding().rvImageList;
                        if (!AlbumSelectActivity.sGuideShowing && albumSelectActivity.getFromType() != EntryPoint.TEMPLATE_AGAIN) {
                            // Created before the stored flag is read, and handed only to the
                            // guide's visibility listener.
                            final ServiceSupplier listener = new ServiceSupplier(3);
                            final boolean debug = GuideConfig.debug;
                            // Once the stored flag sp_key_recommend_vidoe_better is true, no guide
                            // is built and setAlbumGuide below receives null.
                            if (!MmkvStore.getBoolean("sp_key_recommend_vidoe_better", false)) {
                                // A list without an adapter has zero items, so the loop is skipped
                                // and the target stays at 4.
                                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                int itemCount;
                                if (adapter != null) {
                                    itemCount = adapter.getItemCount();
                                }
                                else {
                                    itemCount = 0;
                                }
                                // the guide points at the item after the first one of view type 2, else at position 4
                                int i = 0;
                                int n = 4;
                                while (i < itemCount) {
                                    final RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                                    Integer value;
                                    if (adapter2 != null) {
                                        value = adapter2.getItemViewType(i);
                                    }
                                    else {
                                        value = null;
                                    }
                                    if (value != null && (int)value == 2) {
                                        int n2 = i;
                                        // A type-2 item at the last position is itself the target.
                                        // With five items of types 1,1,1,1,2, the loop stops at i
                                        // = 4 and n is 4. With types 1,2,1, it stops at i = 1 and
                                        // n is 2.
                                        if (i < itemCount - 1) {
                                            n2 = i + 1;
                                        }
                                        n = n2;
                                        break;
                                    }
                                    ++i;
                                }
                                // getChildAt counts the views currently laid out, not adapter
                                // positions. With fewer than n + 1 children on screen it returns
                                // null, and no guide is built.
                                final View child = recyclerView.getChildAt(n);
                                if (child != null) {
                                    final GuideBuilder configHolder2 = new GuideBuilder(4);
                                    configHolder2.setTargetView(child);
                                    configHolder2.setAlpha(0);
                                    final StyleState style = configHolder2.config;
                                    style.hasOverlay = true;
                                    // A builder builds only once, so an already built one throws
                                    // here before any more settings are applied.
                                    if (configHolder2.built) {
                                        throw new GuideBuildException("Already created, rebuild a new one.");
                                    }
                                    style.selectedFlag = true;
                                    // The listener and the component must be added before build(),
                                    // which returns the controller that is shown on the activity
                                    // right after.
                                    configHolder2.setListener(new GuideVisibilityListener(0, listener, recyclerView));
                                    configHolder2.addComponent(new GuideViewProvider(0));
                                    controller = configHolder2.build();
                                    controller.show(albumSelectActivity);
                                }
                            }
                            // Runs whether or not a guide was shown. It receives a null controller
                            // when the flag was set or no child was found.
                            albumSelectActivity.setAlbumGuide(controller);
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
            case 11: {
                ((StickerEditController)o).clearSelection();
                return unit;
            }
            case 10: {
                final NvsStreamingContext nvsStreamingContext = (NvsStreamingContext) o;
                nvsStreamingContext.stop(4);
                return unit;
            }
            case 9: {
                final MakeClipActivity activity = (MakeClipActivity)o;
                final int defaultValue = MakeClipActivity.STABILITY;
                activity.exportVideo();
                return unit;
            }
            case 8: {
                ((StartupDialogTask)o).finish();
                return unit;
            }
            case 7: {
                ((StartupDialogTask)o).finish();
                return unit;
            }
            case 6: {
                final MainActivity mainActivity = (MainActivity)o;
                // Tab index 2 is applied only when it is not already current. The order is the
                // activity's tab first, then the tab layout's tab if it exists, then the pager
                // without a smooth scroll.
                if (2 != mainActivity.getCurrentTab()) {
                    mainActivity.setCurrentTab(2);
                    final com.google.android.material.tabs.TabLayout.Tab tab = ((ActivityMainBinding) mainActivity.getBinding().getValue()).tabLayout.getTabAt(2);
                    if (tab != null) {
                        tab.select();
                    }
                    ((ActivityMainBinding) mainActivity.getBinding().getValue()).viewPager.setCurrentItem(2, false);
                }
                return unit;
            }
            case 3: {
                final HomeProVIew homeProVIew = (HomeProVIew)o;
                // HomeProVIew's lazy binding: bind() looks up the views its layout inflated and throws
                // naming the first one missing.
                return LayoutHomeProViewBinding.bind(homeProVIew);
            }
            case 2: {
                final FreeLottieFragment freeLottieFragment = (FreeLottieFragment)o;
                // The guide's first page is shown only when the fragment sits in the splash
                // activity. A detached fragment has no activity, so it fails the check and nothing
                // happens.
                if (freeLottieFragment.getActivity() instanceof SplashActivity) {
                    final FragmentActivity activity2 = freeLottieFragment.getActivity();
                    ((SplashActivity)activity2).showGuideFirstFragment();
                    return unit;
                }
                return unit;
            }
            case 24: {
                // The clip cutter's pending use runs its export, as kind 0 does for the music extractor.
                ((ClipCuttingActivity)o).openCompile();
                return null;
            }
            case 0: {
                final ExtractMusicActivity extractMusicActivity = (ExtractMusicActivity)o;
                final int defaultValue = ExtractMusicActivity.DEFAULT_VALUE;
                extractMusicActivity.startExport();
                // Kind 0 returns null, not Unit, like kind 24.
                return null;
            }
            // Reached by any kind above 28 or below 0. The rectangle has zero width and only
            // dotHeight as its height.
            default: {
                final ShareIndicator shareIndicator = (ShareIndicator)o;
                return new RectF(0.0f, 0.0f, 0.0f, shareIndicator.dotHeight);
            }
        }
    }
}

package renvolix;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.myvideo.activity.MaterialSingleSelectActivity;
import com.veltatix.myvideo.adapter.AnimationAdapter;
import com.veltatix.myvideo.fragment.StickerCustomFragment;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.adapter.NewMainSetAdapter;
import com.garrilia.story.adapter.RecommendHolder;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.dialog.rating.BaseRatingBar;
import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.fragment.SearchMainFragment;
import com.garrilia.story.fragment.SearchResultFragment;
import com.garrilia.story.fragment.TemplateChildFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One callback object for many listener types; {@code type} selects the behaviour and the kind of {@code target}.
 */
public final class MultiTypeCallbackAdapter implements
  BaseQuickAdapter.a, com.chad.library.adapter.base.listener.OnItemChildClickListener,
  ViewHolderRef,
  OnLoadMoreListener,
  BaseRatingBar.a {
  /**
   * Only refresh, onItemChildClick and e (the row click) branch on type; every other method casts target
   * to one fixed class, so each instance works only through the interface matching its target.
   */
  public final int type;
  public final Object target;

  public MultiTypeCallbackAdapter(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // type selects the target class: 16 NewMainFragment, 21 RecommendHolder, 24
    // SearchMainFragment, any other SearchResultFragment. A target of another class throws
    // ClassCastException.
    switch (this.type) {
      case 16:
        final NewMainFragment mainFragment = (NewMainFragment) this.target;
        BasePresenter mainPresenter = mainFragment.mNewMainPresenter;
        if (mainPresenter == null) {
          // A missing presenter or adapter is an error here, not a skip; throw null still aborts
          // if the helper ever returns.
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainPresenter");
          throw null;
        } else {
          NewMainSetAdapter setAdapter = mainFragment.mNewMainSetAdapter;
          if (setAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainSetAdapter");
            throw null;
          } else {
            // Without a For You section the adapter gives an empty list, which is launched
            // instead.
            com.garrilia.story.bean.NewMainSet foryouSet = setAdapter.getItem(setAdapter.findForyouPosition());
            ArrayList foryouDataList = foryouSet != null ? (ArrayList) foryouSet.getDataList() : new ArrayList();
            mainPresenter.launch((kotlin.jvm.functions.Function2) new StoryCoroutine(mainPresenter, foryouDataList, null, 15));
          }
          break;
        }
      case 21:
        final RecommendHolder holder = (RecommendHolder) this.target;
        final StoryWrapper listener = holder.getListener();
        if (listener != null) {
          // The listener must be a StoryWrapper holding the fragment weakly; a collected fragment
          // or null presenter makes this case do nothing.
          final TemplateChildFragment fragment = (TemplateChildFragment) ((WeakReference)
            ((StoryWrapper) listener).source).get();
          if (fragment != null) {
            // The feed presenter loads the next page of the for-you row and hands it to the holder.
            StoryListPresenter templatePresenter = fragment.feedRepository;
            if (templatePresenter != null) {
              templatePresenter.reloadRecommend();
            }
          }
        }
        break;
      case 24:
        final SearchPresenter searchPresenter = ((SearchMainFragment) this.target).getPresenter();
        if (searchPresenter != null) {
          // The search page's load-more asks for the next page of recommended templates, as the
          // presenter's state decides (SearchRecommendCoroutine.searchRecommend).
          searchPresenter.launch((scope, continuation) ->
              new SearchRecommendCoroutine().searchRecommend(searchPresenter.getState(), searchPresenter, continuation));
        }
        break;
      default:
        final SearchResultFragment resultFragment = (SearchResultFragment) this.target;
        // Template searches and story searches keep separate presenters; only one is used per
        // refresh.
        if (resultFragment.mIsTemplateSearch) {
          final BasePresenter templateSearchPresenter = resultFragment.mTemplateSearchPresenter;
          if (templateSearchPresenter != null) {
            templateSearchPresenter.launch(new TemplateSearchMoreTask(templateSearchPresenter));
          }
        } else {
          final StorySearchViewModel searchViewModel = resultFragment.getResultPresenter();
          if (searchViewModel != null) {
            final String searchKey = resultFragment.getKeyword();
            // With an inactive scope nothing is launched, yet the page's load-more still ends
            // (onLoadComplete).
            if (!CoroutineScopes.isScopeActive(searchViewModel.searchJob)) {
              if (DebugFlags3.DEBUG) {
                Log.d("search_result_p", "queryStoryMoreList is not active return");
              }

              final StoryObserver callback = (StoryObserver) searchViewModel.getView();
              if (callback != null) {
                callback.onLoadComplete();
              }
            } else {
              CoroutineLauncher.launch(searchViewModel.searchJob, null,
                new SearchStoryTask(searchKey, searchViewModel, null, 1), 3);
            }
          }
        }
    }
  }

  @Override
  public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // Type 2 targets AutoBuildSelectCategory2, any other NormalSelectCategory. Both remove
    // the row only when it holds a MediaItem and the tap hit iv_delete.
    switch (this.type) {
      case 2:
        final AutoBuildSelectCategory2 autoCategory = (AutoBuildSelectCategory2) this.target;
        Object autoItem = adapter.getData().get(position);
        if (AppConfig.DEBUG) {
          DebugLog.logIndexed(position,
            "setOnItemChildClickListener with position = [",
            "]",
            "AutoBuildSelectCategory");
        }

        if (autoItem instanceof MediaItem) {
          if (view.getId() == com.garrilia.story.android.R.id.iv_delete) {
            autoCategory.removeItemAt(position);
          }
        }
        break;
      default:
        final NormalSelectCategory normalCategory = (NormalSelectCategory) this.target;
        Object normalItem = adapter.getData().get(position);
        if (AppConfig.DEBUG) {
          DebugLog.logIndexed(position,
            "setOnItemChildClickListener with position = [",
            "]",
            "NormalSelectCategory");
        }

        if (normalItem instanceof MediaItem) {
          if (view.getId() == com.garrilia.story.android.R.id.iv_delete) {
            normalCategory.removeAt(position);
          }
        }
    }
  }

  @Override
  public void e(int position) {
    // type selects the target: 0 AnimationPanel, any other StickerCustomFragment.
    switch (this.type) {
      case 0:
        final AnimationPanel animationPanel = (AnimationPanel) this.target;
        AnimationAdapter animationAdapter = animationPanel.adapter;
        if (animationAdapter != null) {
          animationAdapter.setSelectedPosition(position);
        }

        // Position 0 applies nothing: it posts statistics type 1072, hides the duration control
        // and resets selectedProgress to -1.
        if (position == 0) {
          Analytics statistics = new Analytics();
          statistics.setType(1072);
          org.greenrobot.eventbus.EventBus.getDefault().post(statistics);
          animationPanel.setDurationVisible(false);
          animationPanel.selectedProgress = -1;
        } else {
          BaseQuickAdapter quickAdapter = animationPanel.adapter;
          if (quickAdapter != null) {
            final EffectItem effectItem = (EffectItem) quickAdapter.getItem(position);
            if (effectItem != null) {
              final String path = effectItem.resource.getPath();
              if (path != null && path.length() != 0) {
                animationPanel.applyItem(effectItem);
              } else {
                // Not on disk yet: mark as downloading and fetch the zip.
                effectItem.resource.setDownloading(true);
                RecyclerView.Adapter recyclerAdapter = animationPanel.adapter;
                if (recyclerAdapter != null) {
                  // Redraw the row so its downloading state appears before the download starts.
                  recyclerAdapter.notifyItemChanged(position);
                }

                // The helper is built once and reused for every later download from this panel.
                if (animationPanel.dataSource == null) {
                  animationPanel.dataSource = new FilterListHelper(4L, new ActionHandler(animationPanel, 5));
                }

                final FilterListHelper listHelper = animationPanel.dataSource;
                if (listHelper != null) {
                  listHelper.download(position, effectItem.resource.getZipUrl(), true);
                }
              }
            }
          }
        }
        break;
      // Kinds 1, 12, 13 and 14 (the caption style popups and sticker panels) are made by nothing,
      // and no file holds their classes.
      default:
        final StickerCustomFragment customFragment = (StickerCustomFragment) this.target;
        final long now = System.currentTimeMillis();
        // Ignore clicks that come faster than delayMillis.
        if (now - customFragment.lastUpdate > customFragment.delayMillis) {
          // Position 0 opens MaterialSingleSelectActivity for media type 2 instead of applying an
          // asset.
          if (position == 0) {
            final Bundle bundle = new Bundle();
            bundle.putInt("media.type", 2);
            bundle.putString("next.action", "com.veltatix.video.CustomAnimate1");
            ActivityStack activityStack = ActivityStack.getInstance();
            final Context context = customFragment.getContext();
            activityStack.getClass();
            // Without a context, such as on a detached fragment, no activity is started.
            if (context != null) {
              Intent intent = new Intent(context, MaterialSingleSelectActivity.class);
              intent.putExtras(bundle);
              context.startActivity(intent);
            }
          } else {
            final StoryAssetInfo assetInfo = (StoryAssetInfo) customFragment.adapter.getItem(position);
            if (assetInfo != null) {
              CaptionEditor.instance.addSticker(0, 0, 0, assetInfo.getAssetPath(), assetInfo.getPackageId());
            }
          }
        }

        // Updated even for ignored taps, so a burst of quick taps stays ignored until a gap longer
        // than delayMillis.
        customFragment.lastUpdate = now;
    }
  }

  // As an ad view's close callback: the target ad listener is told the ad closed, not completed.
  @Override
  public void onAdClose() {
    AdEventListener2 listener = (AdEventListener2) this.target;
    if (listener != null) {
      listener.onAdClosed(false);
    }
  }

  @Override
  public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
    // The rating dialog shows the chosen rating's icon and text, then plays its scale animation.
    RateStarDialog dialog = (RateStarDialog) this.target;
    int stars = (int) rating;
    dialog.updateRatingViews(RateStarDialog.getRatingIcon(stars), stars, dialog.getRatingText(stars));
    if (dialog.animator != null) {
      dialog.animator.start();
    }
  }
}

package renvolix;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.veltatix.myvideo.fragment.FilterChildFragment;
import com.garrilia.story.activity.SameTypeTemplateActivity;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.fragment.TemplateEditFragment;
import com.garrilia.story.fragment.subscription.MultipleCombSubFragment;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionDispatcher implements BinaryCallback {
   public final int id;
   public final Object owner;

   public ActionDispatcher(Object owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int index = 0;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object owner = this.owner;
      switch (this.id) {
         case 0: {
            ClipCuttingActivity activity = (ClipCuttingActivity) owner;
            activity.openCompile();
            return null;
         }
         case 1: {
            DraftEditActivity activity = (DraftEditActivity) owner;
            activity.startCompile();
            return null;
         }
         case 2: {
            ExtractMusicActivity activity = (ExtractMusicActivity) owner;
            activity.startExport();
            return null;
         }
         case 3: {
            FilterChildFragment fragment = (FilterChildFragment) owner;
            Resource resource = (Resource) first;
            int position = (Integer) second;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), "None")) {
               String path = resource.getPath();
               // filters without a local copy are downloaded first
               if (path == null || path.length() == 0) {
                  if (FilterChildFragment.debug) {
                     Log.d(FilterChildFragment.filterTag,
                           "download position:" + position + ",name:" + resource.getName());
                  }
                  resource.setDownloading(true);
                  fragment.getAdapter().notifyItemChanged(position);
                  if (fragment.listHelper == null) {
                     fragment.listHelper = new FilterListHelper(3L, new ActionHandler(fragment, 7));
                  }
                  FilterListHelper helper = fragment.listHelper;
                  if (helper != null) {
                     helper.download(position, resource.getZipUrl(), false);
                  }
                  return unit;
               }
            }
            fragment.onItemSelected(resource, position);
            return unit;
         }
         case 4: {
            MakeStoryActivity activity = (MakeStoryActivity) owner;
            Story story = (Story) first;
            activity.updateTemplateIcon();
            TemplateUseManager presenter = activity.previewPresenter;
            if (presenter != null) {
               presenter.showExportSdHdDialog(story, 2);
            }
            return unit;
         }
         case 5: {
            TextLayoutItem item = (TextLayoutItem) owner;
            long start = (Long) first;
            long end = (Long) second;
            item.setOffsetX(start / 1000.0F);
            item.setOffsetY(end / 1000.0F);
            return unit;
         }
         case 6: {
            MakeStoryIntellectActivity activity = (MakeStoryIntellectActivity) owner;
            Story story = (Story) first;
            ExportMode exportMode = (ExportMode) second;
            activity.updateVipIcon();
            activity.getAdapter().notifyDataSetChanged();
            if (exportMode == ExportMode.USE) {
               if (story != null) {
                  activity.parseStoryToTemplate(story);
               }
            } else {
               TemplateUseManager manager = activity.getPreviewManager();
               if (manager != null) {
                  manager.showExportSdHdDialog(story, 2);
               }
            }
            return unit;
         }
         case 7: {
            MultipleCombSubFragment fragment = (MultipleCombSubFragment) owner;
            int position = (Integer) second;
            fragment.updateSelectedCount();
            fragment.getBinding().rvGoods.scrollToPosition(position);
            return unit;
         }
         case 8: {
            kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) owner;
            int count = (Integer) first;
            kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
            kotlin.coroutines.CoroutineContext.Key key = element.getKey();
            kotlin.coroutines.CoroutineContext.Element collectElement = collector.collectContext.get(key);
            if (key == kotlinx.coroutines.Job.Key) {
               kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) collectElement;
               kotlinx.coroutines.Job emissionJob = (kotlinx.coroutines.Job) element;
               Object emissionParent = null;
               // walk up scoped jobs to the job that actually emits
               while (emissionJob != null) {
                  if (emissionJob == collectJob || !(emissionJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                     emissionParent = emissionJob;
                     break;
                  }
                  kotlinx.coroutines.internal.ScopeCoroutine scopedJob = (kotlinx.coroutines.internal.ScopeCoroutine) emissionJob;
                  kotlinx.coroutines.ChildHandle handle = scopedJob.getParentHandle$kotlinx_coroutines_core();
                  if (handle != null) {
                     emissionJob = handle.getParent();
                     continue;
                  }
                  emissionJob = null;
               }
               if (emissionParent != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParent + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
               }
               if (collectJob != null) {
                  count++;
               }
            } else if (element != collectElement) {
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }
            return count;
         }
         case 9: {
            SameTypeTemplateActivity activity = (SameTypeTemplateActivity) owner;
            ArrayList list = (ArrayList) first;
            Integer count = (Integer) second;
            if (list != null && !list.isEmpty()) {
               activity.getBinding().templateCountView
                     .setText(String.format(activity.getResources()
                     .getString(com.garrilia.story.android.R.string.template_count),
                     Arrays.copyOf(new Object[]{count}, 1)));
               Story story = (Story) list.get(0);
               CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new StoryCoroutine(activity, story, null, 17), 3);
            }
            return unit;
         }
         case 10: {
            StoryEditStickerView view = (StoryEditStickerView) owner;
            String item = (String) first;
            Integer position = (Integer) second;
            BinaryCallback callback = view.callbackAddSticker;
            if (callback != null) {
               callback.invoke(item, position);
            }
            return unit;
         }
         case 11: {
            char[] chars = (char[]) owner;
            CharSequence text = (CharSequence) first;
            int startIndex = (Integer) second;
            int found = kotlin.text.StringsKt.indexOfAny(text, chars, startIndex, false);
            if (found >= 0) {
               Integer foundIndex = found;
               Integer length = 1;
               return new kotlin.Pair(foundIndex, length);
            }
            return null;
         }
         case 12: {
            List strings = (List) owner;
            CharSequence text = (CharSequence) first;
            int startIndex = (Integer) second;
            Collection collection = (Collection) strings;
            kotlin.Pair match;
            search: {
               if (collection.size() == 1) {
                  Iterable iterable = (Iterable) collection;
                  Object single;
                  if (iterable instanceof List) {
                     List list = (List) iterable;
                     int size = list.size();
                     if (size == 0) {
                        throw new java.util.NoSuchElementException("List is empty.");
                     }
                     if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                     }
                     single = list.get(0);
                  } else {
                     Iterator iterator = iterable.iterator();
                     if (!iterator.hasNext()) {
                        throw new java.util.NoSuchElementException("Collection is empty.");
                     }
                     single = iterator.next();
                     if (iterator.hasNext()) {
                        throw new IllegalArgumentException("Collection has more than one element.");
                     }
                  }
                  String string = (String) single;
                  int found = kotlin.text.StringsKt.indexOf(text, string, startIndex, false);
                  if (found >= 0) {
                     Integer foundIndex = found;
                     match = new kotlin.Pair(foundIndex, string);
                  } else {
                     match = null;
                  }
               } else {
                  startIndex = startIndex < 0 ? 0 : startIndex;
                  kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(startIndex, text.length(), 1);
                  boolean isString = text instanceof String;
                  int step = range.getStep();
                  int last = range.getLast();
                  if (isString) {
                     if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                           Iterator iterator = ((Iterable) collection).iterator();
                           Object candidate;
                           String string;
                           do {
                              if (!iterator.hasNext()) {
                                 candidate = null;
                                 break;
                              }
                              candidate = iterator.next();
                              string = (String) candidate;
                           } while (!string.regionMatches(0, (String) text, startIndex, string.length()));
                           String matched = (String) candidate;
                           if (matched != null) {
                              Integer foundIndex = startIndex;
                              match = new kotlin.Pair(foundIndex, matched);
                              break search;
                           }
                           if (startIndex == last) {
                              break;
                           }
                           startIndex += step;
                        }
                        match = null;
                     } else {
                        match = null;
                     }
                  } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                     while (true) {
                        Iterator iterator = ((Iterable) collection).iterator();
                        Object candidate;
                        String string;
                        do {
                           if (!iterator.hasNext()) {
                              candidate = null;
                              break;
                           }
                           candidate = iterator.next();
                           string = (String) candidate;
                        } while (!kotlin.text.StringsKt.regionMatches(string, 0, text, startIndex, string.length(), false));
                        String matched = (String) candidate;
                        if (matched != null) {
                           Integer foundIndex = startIndex;
                           match = new kotlin.Pair(foundIndex, matched);
                           break search;
                        }
                        if (startIndex == last) {
                           break;
                        }
                        startIndex += step;
                     }
                     match = null;
                  } else {
                     match = null;
                  }
               }
            }
            if (match != null) {
               Object position = match.getFirst();
               Integer length = ((String) match.getSecond()).length();
               return new kotlin.Pair(position, length);
            }
            return null;
         }
         case 13: {
            BasePresenter presenter = (ActivityPresenter) owner;
            BillingResult billingResult = (BillingResult) first;
            List subSkuDetails = (List) second;
            if (ActivityPresenter.debug) {
               Log.d("SubRecord_p", "subs 可订阅商品获取成功 subSkuDetails.size:" + subSkuDetails.size());
               Log.d("SubRecord_p", "subs billingResult.responseCode:" + billingResult.getResponseCode());
               Log.d("SubRecord_p", "subs billingResult.debugMessage:" + billingResult.getDebugMessage());
               Log.d("SubRecord_p", "subs billingResult Thread.currentThread():" + Thread.currentThread());
            }
            presenter.launch(new StoryTaskSuspendLambda(presenter, subSkuDetails, null, 16));
            return unit;
         }
         case 14: {
            SubscriptionPresenter presenter = (SubscriptionPresenter) owner;
            BillingResult billingResult = (BillingResult) first;
            List inAppSkuDetails = (List) second;
            if (SubscriptionPresenter.DEBUG) {
               Log.d("SubscriptionPresenter", "inapp 可购买的一次性商品获取成功  inAppSkuDetails.size:" + inAppSkuDetails.size());
               Log.d("SubscriptionPresenter", "inapp billingResult.responseCode:" + billingResult.getResponseCode());
               Log.d("SubscriptionPresenter", "inapp billingResult.debugMessage:" + billingResult.getDebugMessage());
               Log.d("SubscriptionPresenter", "inapp billingResult Thread.currentThread():" + Thread.currentThread());
               for (Object product : inAppSkuDetails) {
                  int next = index + 1;
                  if (index < 0) {
                     CollectionUtils.throwIndexOverflow();
                     throw null;
                  }
                  Log.d("SubscriptionPresenter", "inapp 一次性商品,index:" + index + ",product" + (ProductDetails) product);
                  index = next;
               }
            }
            Collection collection = (Collection) inAppSkuDetails;
            if (collection != null && !collection.isEmpty()) {
               SubscriptionPresenter.launchCoroutine(presenter, new ProductListSuspendLambda(presenter, inAppSkuDetails, null, 2));
            } else {
               SubscriptionPresenter.launchCoroutine(presenter, new ProgressSuspendLambda(presenter, null, 1));
            }
            return unit;
         }
         case 15: {
            TTFragment fragment = (TTFragment) owner;
            Story story = (Story) first;
            if (story != null) {
               StoryTemplateLoader loader = fragment.storyAdapterHelper;
               if (loader != null) {
                  loader.load(story, true);
               }
            }
            return unit;
         }
         default: {
            TemplateEditFragment fragment = (TemplateEditFragment) owner;
            fragment.refreshData(fragment.currentData, true);
            return unit;
         }
      }
   }
}

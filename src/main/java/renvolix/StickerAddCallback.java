/*
 * Runs one of several unrelated actions, chosen by the kind fixed at construction, with owner,
 * payload and extra cast to types that depend on that kind. Kind 2 builds an image sticker from a
 * file, registers it in the shared StoryContainer template and timeline, and on success calls the
 * controller's helper callback with TRUE. As the comment in kind 4 notes, that helper adds the
 * sticker to the list and opens the time-range panel. The panel is given a new kind 1 instance
 * that applies edited timing. The default branch, which also covers kind 3 and any other value,
 * splits billing product details and launches coroutines on the presenter.
 */
package renvolix;

import com.garrilia.story.zennovik.util.StoryUtil;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.adapter.CategoryContentAdapter;
import com.garrilia.story.android.databinding.LayoutStoryEditStickerBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Duration;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.Start;
import com.garrilia.story.bean.StickerTemplate;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryEditStickerAdapter;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Two-argument callback whose kind picks the branch: 0 handles a story click in a category list, 1
 * applies new timing to a sticker, 2 adds an image sticker from a file, 4 takes an added sticker
 * into the bottom area's list and opens its time panel, and any other value handles subscription
 * product details.
 */
public final class StickerAddCallback implements BinaryCallback {
    /**
     * These three fields are untyped; each branch casts them to its own types, so building an
     * instance with the wrong objects for its kind throws ClassCastException when invoked.
     */
    public final Object owner;
    public final Object payload;
    public final int kind;
    public final Object extra;

    public StickerAddCallback(Object owner, Object payload, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kindId = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object extraValue = this.extra;
        Object payloadValue = this.payload;
        Object ownerValue = this.owner;
        switch (kindId) {
            case 0:
                CategoryContentAdapter categoryContentAdapter = (CategoryContentAdapter) ownerValue;
                ArrayList storyList = (ArrayList) payloadValue;
                StoryCategory storyCategory = (StoryCategory) extraValue;
                // Kind 0 ignores arg1 and uses only arg2 as the clicked position.
                Integer position = (Integer) arg2;
                StoryClickAction storyClickAction = categoryContentAdapter.getItemListener();
                if (storyClickAction == null) {
                    return null;
                }
                storyClickAction.invoke(storyList, position, storyCategory.getClassifyId());
                return unit;
            case 1:
                MakeStoryBottomArea makeStoryBottomArea = (MakeStoryBottomArea) ownerValue;
                ImageSticker imageSticker = (ImageSticker) payloadValue;
                String stickerKey = (String) extraValue;
                // Both arguments must be Long; they are passed unchanged to updateStickerTiming
                // together with the area's timeline controller, timeline and video window.
                long longValue = ((Long) arg1).longValue();
                long longValue2 = ((Long) arg2).longValue();
                makeStoryBottomArea.getHelper().updateStickerTiming(makeStoryBottomArea.getTimelineController(), makeStoryBottomArea.getTimeline(), makeStoryBottomArea.videoWindow, imageSticker, longValue, longValue2);
                // The timing is updated first; then the sticker view is shown, the sticker is
                // selected by its key and the time panel is closed.
                StickerEditController editController = makeStoryBottomArea.getHelper();
                View stickerView = makeStoryBottomArea.getStickerView();
                if (stickerView != null) {
                    stickerView.setVisibility(View.VISIBLE);
                }
                editController.selectSticker(stickerKey);
                makeStoryBottomArea.showTimeOrVolume(false);
                return unit;
            case 2:
                StickerEditController stickerEditController = (StickerEditController) ownerValue;
                StoryTimelineBuilder storyTimelineBuilder = (StoryTimelineBuilder) payloadValue;
                StoryVideoWindow storyVideoWindow = (StoryVideoWindow) extraValue;
                String filePath = (String) arg1;
                Integer index = (Integer) arg2;
                // The selection is cleared even when the steps below return early because of a
                // missing file, media or template.
                stickerEditController.clearSelection();
                boolean containerDebug = StoryContainer.DEBUG_LOG;
                // The container is the single instance held by a Kotlin Lazy, so every kind 2 call
                // works on the same template and material map.
                StoryContainer container = (StoryContainer) ((kotlin.Lazy) StoryContainer.lock).getValue();
                NvsTimeline nvsTimeline = stickerEditController.timeline;
                // A null or empty path, or a path to a file that does not exist, ends the call
                // with Unit and no other effect.
                if (filePath != null && filePath.length() != 0) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        StoryMediaFile mediaFile = StoryUtil.getMediaFile(filePath);
                        if (mediaFile == null) {
                            return unit;
                        }
                        StoryTemplate storyTemplate = container.template;
                        if (storyTemplate == null) {
                            return unit;
                        }
                        // The list is read as width at index 0 and height at index 1; fewer than
                        // two entries throws IndexOutOfBoundsException.
                        List<Float> canvasSize = storyTemplate.getCanvasSize();
                        if (canvasSize == null) {
                            return unit;
                        }
                        int width = mediaFile.getWidth();
                        int height = mediaFile.getHeight();
                        float canvasWidth = ((Number) canvasSize.get(0)).floatValue();
                        float canvasHeight = ((Number) canvasSize.get(1)).floatValue();
                        // the sticker takes half of the canvas along its longer side and keeps the media's aspect ratio
                        float stickerWidth = 0.5f * canvasWidth;
                        float stickerHeight = 0.5f * canvasHeight;
                        // For a portrait canvas of 1080x1920 and a 400x200 image, the width stays
                        // 540 and the height becomes 200*540/400 = 270. For a landscape canvas of
                        // 1920x1080, the height stays 540 and the width becomes 400*540/200 =
                        // 1080. A zero media dimension gives an infinite or NaN size rather than
                        // an exception.
                        if (canvasWidth > canvasHeight) {
                            stickerWidth = (width * stickerHeight) / height;
                        } else {
                            stickerHeight = (height * stickerWidth) / width;
                        }
                        if (DebugConfig3.DEBUG) {
                            Log.d("sticker_h", "mediaWidth:" + width + ",mediaHeight:" + height);
                            Log.d("sticker_h", "canvasWidth:" + canvasWidth + ",canvasHeight:" + canvasHeight);
                            Log.d("sticker_h", "stickerWidth:" + stickerWidth + ",stickerHeight:" + stickerHeight);
                        }
                        // Without a video window nothing is added, since the timing below depends
                        // on its current time and duration.
                        if (storyVideoWindow != null) {
                            // Both values are divided by 1,000,000, so the code treats them as
                            // microseconds and works in seconds from here on.
                            float currentTime = storyVideoWindow.getCurrentTime() / 1000000.0f;
                            float duration = storyVideoWindow.getDuration() / 1000000.0f;
                            // three seconds long at most, and never running past the end of the video
                            float min = Math.min(3.0f, duration);
                            // With a duration of 10 s and a current time of 8.5 s, the length is 3
                            // and 11.5 > 10, so the start moves back to 7. With a 2 s video the
                            // length is 2 and the start becomes 0.
                            if (min + currentTime > duration) {
                                currentTime = duration - min;
                            }
                            // The identity scale and rotation with this translation center the
                            // sticker: a 540x270 sticker on a 1080x1920 canvas gets x = 270 and y
                            // = 825.
                            Matrix2D matrix2D = new Matrix2D(1.0f, 0.0f, 0.0f, 1.0f, (canvasWidth / 2.0f) - (stickerWidth / 2.0f), (canvasHeight / 2.0f) - (stickerHeight / 2.0f));
                            String randomAlphaNumeric = ImageCropHelper.randomAlphaNumeric();
                            HashMap materialMap = container.getMaterialMap();
                            // draw ids until one is not yet used in the material map
                            while (true) {
                                // An id already present as a material-map key is discarded and
                                // another is drawn, so the loop ends only on a fresh id.
                                if (!materialMap.containsKey(randomAlphaNumeric)) {
                                    break;
                                }
                                randomAlphaNumeric = ImageCropHelper.randomAlphaNumeric();
                            }
                            // Times are stored as rationals over a timescale of 600, truncated by
                            // the int cast: 3 s becomes 1800 and 7 s becomes 4200. The transform
                            // list holds the matrix's six values in a, b, c, d, x, y order,
                            // followed by the canvas size, the sticker size, the caller's index
                            // and the file path.
                            ImageSticker imageSticker2 = new ImageSticker(new StickerTemplate(file.getName(), "midCenter", "image", new ArrayList()), filePath, randomAlphaNumeric, new TimeRange(new Duration(600, (int) (min * 600)), new Start(600, (int) (currentTime * 600))), CollectionsKt.arrayListOf(new Float[]{Float.valueOf(matrix2D.getA()), Float.valueOf(matrix2D.getB()), Float.valueOf(matrix2D.getC()), Float.valueOf(matrix2D.getD()), Float.valueOf(matrix2D.getX()), Float.valueOf(matrix2D.getY())}), CollectionsKt.arrayListOf(new Float[]{Float.valueOf(canvasWidth), Float.valueOf(canvasHeight)}), CollectionsKt.arrayListOf(new Float[]{Float.valueOf(stickerWidth), Float.valueOf(stickerHeight)}), matrix2D, null, false, true, index, filePath);
                            // With no existing track list, a new list holding only this sticker
                            // becomes the template's image stickers.
                            ArrayList trackList = container.getTrackList();
                            if (trackList == null) {
                                trackList = new ArrayList();
                            }
                            trackList.add(imageSticker2);
                            StoryTemplate storyTemplate2 = container.template;
                            if (storyTemplate2 != null) {
                                storyTemplate2.setImageStickers(trackList);
                            }
                            StoryTemplate storyTemplate3 = container.template;
                            ArrayList orderInfo = storyTemplate3 == null ? null : storyTemplate3.getOrderInfo();
                            if (orderInfo == null) {
                                orderInfo = new ArrayList();
                            }
                            // The sticker's uuid is appended to the template's order list.
                            orderInfo.add(imageSticker2.getUuid());
                            // The map is cleared before the timeline call below, which receives a
                            // copy of the map as it stands at that point.
                            container.getMaterialMap().clear();
                            // Without a builder the sticker stays in the template but is never
                            // placed on the timeline, and the helper callback is not called.
                            if (storyTimelineBuilder == null) {
                                return unit;
                            }
                            // The window is non-null here because this branch is only reached
                            // inside the check above.
                            NvsLiveWindow liveWindow = storyVideoWindow.getLiveWindow$app_release();
                            boolean assetDebug = StoryAssetManager.debug;
                            StoryAsset matchStoryAsset = CommonUtils3.getDefaultInstance().matchStoryAsset(12, "None");
                            // If no asset matches, added stays false and the call returns without
                            // touching the controller.
                            boolean added = false;
                            if (matchStoryAsset != null) {
                                TimeRange timeRange = imageSticker2.getTimeRange();
                                // Value divided by timescale gives seconds: a start of 4200/600 is
                                // 7.0 and a duration of 1800/600 is 3.0.
                                float trimIn = (float) timeRange.getStart().getValue() / timeRange.getStart().getTimeScale();
                                float stickerDuration = (float) timeRange.getDuration().getValue() / timeRange.getDuration().getTimeScale();
                                if (AppConfig.DEBUG) {
                                    Log.d("story_time_line", "addImageSticker -> trimIn = [" + trimIn + "], duration = [" + stickerDuration + "]");
                                }
                                added = storyTimelineBuilder.addImageSticker(nvsTimeline, trimIn, stickerDuration, matchStoryAsset, imageSticker2, imageSticker2.getContentID(), liveWindow, new HashMap(container.getMaterialMap()));
                            }
                            // On failure the template already holds the sticker, but the
                            // controller's current sticker and matrix stay as they were and the
                            // helper is not told.
                            if (!added) {
                                return unit;
                            }
                            // The new sticker becomes the controller's current one, with its
                            // transform list turned back into a matrix.
                            stickerEditController.sticker = imageSticker2;
                            stickerEditController.matrix = AbstractDataEncoder.toMatrix(imageSticker2.getStickerTransform());
                            StickerAddCallback callback = stickerEditController.helper;
                            if (callback == null) {
                                return unit;
                            }
                            // TRUE asks the receiving callback to add the sticker to the panel's
                            // list as well.
                            callback.invoke(imageSticker2, Boolean.TRUE);
                            return unit;
                        }
                    }
                }
                return unit;
            case 4: {
                // The sticker controller's callback, set when the bottom area's sticker panel is
                // first opened: it receives an ImageSticker and a flag saying whether to add it to
                // the list.
                MakeStoryBottomArea area = (MakeStoryBottomArea) ownerValue;
                ImageSticker sticker = (ImageSticker) arg1;
                boolean isHandle = ((Boolean) arg2).booleanValue();
                // With false the list is left unchanged, but the sticker panel is still hidden and
                // the time panel is still opened below.
                if (isHandle) {
                    StoryEditStickerView storyEditStickerView = area.getStickerView();
                    if (storyEditStickerView != null) {
                        LayoutStoryEditStickerBinding binding = storyEditStickerView.binding;
                        StoryEditStickerAdapter adapter = storyEditStickerView.adapter;
                        if (adapter != null) {
                            adapter.stickers.add(sticker);
                            // The last index is the sticker just appended, so it becomes the
                            // selected item.
                            adapter.selectedPosition = adapter.getItemCount() - 1;
                            adapter.notifyDataSetChanged();
                            adapter.selectPosition(adapter.selectedPosition);
                        }
                        // Once a sticker exists, the add prompt is hidden and the list is shown.
                        binding.tvAddSticker.setVisibility(View.GONE);
                        binding.recyclerSticker.setVisibility(View.VISIBLE);
                    }
                }
                StoryEditStickerView panelView = area.getStickerView();
                if (panelView != null) {
                    panelView.setVisibility(View.GONE);
                }
                TimeRange stickerTimeRange = sticker.getTimeRange();
                Ref.FloatRef startTime = new Ref.FloatRef();
                // The start time is kept in a FloatRef so that StickerApplyAction holds the same
                // mutable cell rather than a copied value.
                startTime.element = ((float) stickerTimeRange.getStart().getValue()) / ((float) stickerTimeRange.getStart().getTimeScale());
                float endTime = startTime.element + (((float) stickerTimeRange.getDuration().getValue()) / ((float) stickerTimeRange.getDuration().getTimeScale()));
                String stickerId = sticker.getUuid();
                area.showTimeOrVolume(true);
                // Seconds go back to microseconds here: a 7 s start with 3 s duration gives
                // 7,000,000 and 10,000,000. A kind 1 instance keyed by the sticker's uuid is
                // supplied to apply timing changes made in the panel.
                area.showTextTimeRange((long) (startTime.element * 1000000.0f), (long) (endTime * 1000000.0f), new StickerApplyAction(area, sticker, startTime, endTime, stickerId), new StickerAddCallback(area, sticker, 1, stickerId), new MultiActionFunction(2, area, sticker));
                return unit;
            }
            default:
                SubscriptionPresenter subscriptionPresenter = (SubscriptionPresenter) ownerValue;
                String baseYearProductId = (String) payloadValue;
                List inAppProductIds = (List) extraValue;
                BillingResult billingResult = (BillingResult) arg1;
                List productDetailsList = (List) arg2;
                boolean debug = SubscriptionPresenter.DEBUG;
                if (debug) {
                    Log.d("SubscriptionPresenter", "subs 可订阅商品获取成功 subSkuDetails.size:" + productDetailsList.size());
                    Log.d("SubscriptionPresenter", "subs billingResult.responseCode:" + billingResult.getResponseCode());
                    Log.d("SubscriptionPresenter", "subs billingResult.debugMessage:" + billingResult.getDebugMessage());
                    Log.d("SubscriptionPresenter", "subs billingResult Thread.currentThread():" + Thread.currentThread());
                    int i = 0;
                    for (Object item : productDetailsList) {
                        int i2 = i + 1;
                        // The counter only turns negative after wrapping past Integer.MAX_VALUE,
                        // and then the Kotlin helper throws.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Log.d("SubscriptionPresenter", "subs 可订阅商品,index:" + i + ",product" + ((ProductDetails) item));
                        i = i2;
                    }
                }
                // With no subscription products, the progress coroutine is launched and neither
                // the base-year check nor the in-app query runs.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new ProgressSuspendLambda(subscriptionPresenter, null, 2));
                    return unit;
                }
                // This is the same object as productDetailsList, so removing the base-year item
                // here also removes it from the list handed to the coroutines below.
                ArrayList detailsList = (ArrayList) productDetailsList;
                // take the base-year product out of the subscription list
                ProductDetails baseYearDetails = null;
                // Only the first product whose id equals baseYearProductId is taken out; when no
                // id is given, the list is left whole.
                if (baseYearProductId != null) {
                    int size = detailsList.size();
                    for (int j = 0; j < size; j++) {
                        ProductDetails candidate = (ProductDetails) detailsList.get(j);
                        if (Intrinsics.areEqual(candidate.getProductId(), baseYearProductId)) {
                            baseYearDetails = candidate;
                            break;
                        }
                    }
                    if (baseYearDetails != null) {
                        detailsList.remove(baseYearDetails);
                    }
                    if (debug) {
                        Log.d("SubscriptionPresenter", "interceptAndRemoveBaseYear after subSkuDetails：" + detailsList);
                    }
                }
                // The base-year product goes to its own coroutine, separate from the remaining
                // subscription list.
                if (baseYearDetails != null) {
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new StoryTaskSuspendLambda(baseYearDetails, subscriptionPresenter, null, 19));
                }
                // With no in-app ids to look up, the remaining subscriptions go straight to the
                // product-list coroutine.
                if (inAppProductIds == null || inAppProductIds.isEmpty()) {
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new ProductListSuspendLambda(subscriptionPresenter, productDetailsList, null, 3));
                    return unit;
                }
                // Otherwise the in-app products are queried asynchronously, and the kind 5
                // MultiActionFunction carries the presenter and the already trimmed subscription
                // list to the result.
                boolean billingDebug = BillingManager2.debug;
                ((BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue()).queryProductDetailsAsync("inapp", inAppProductIds, new MultiActionFunction(5, subscriptionPresenter, productDetailsList));
                return unit;
        }
    }
}

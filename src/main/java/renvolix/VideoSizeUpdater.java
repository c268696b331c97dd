/*
 * Sets up the crop screen once the player first reports the video's size. It records the size on
 * the StoryCropVideoView, fits the zoom view and reads the duration. It then builds the trimmer
 * strip, with its pixel-to-time scale, thumbnail count and widths, placeholder frames and range
 * view. If the video is not at least 100 ms longer than needCropDuration, it instead hides the
 * trimmer and loops playback. The sizeInitialized flag on the view makes later size reports return
 * early. Any throwable is rethrown unchanged through sneakyThrow.
 */
package renvolix;

import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding;
import com.garrilia.story.android.databinding.LayoutStoryCropBinding;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.crop.view.RangeView;
import com.garrilia.story.zennovik.crop.view.SpacesItemDecoration;
import com.garrilia.story.zennovik.crop.view.TrimmerAdapter;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;
import com.garrilia.story.zennovik.widget.ZoomVideoView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;

/**
 * 裁剪页-视频尺寸回调，初始化缩放视图和裁剪进度条
 */
public final class VideoSizeUpdater implements VideoListener {

    public final StoryCropVideoView videoView;

    public final SimpleExoPlayer player;

    /**
     * Compared in milliseconds with the player's duration and passed to the trimmer's
     * setMaxDuration.
     */
    public final long needCropDuration;

    public final String videoSource;

    public VideoSizeUpdater(StoryCropVideoView storyCropVideoView, SimpleExoPlayer videoPlayer, final long needCropDuration, final String videoSource) {
        videoView = storyCropVideoView;
        player = videoPlayer;
        this.needCropDuration = needCropDuration;
        this.videoSource = videoSource;
    }

    @Override
    public final void onVideoSizeChanged(final int width, final int height, final int degrees, final float pixelRatio) {
        try {
            LayoutStoryCropBinding binding = videoView.binding;
            // Only the first report does the setup; every later one returns here.
            if (videoView.sizeInitialized) {
                Log.d("crop_view", "onVideoSizeChanged has init");
                return;
            }
            // Set before the setup work, so the flag is true from this point even if a later step
            // throws.
            videoView.sizeInitialized = true;
            videoView.cropWidth = width;
            videoView.cropHeight = height;
            // The saved matrix is handed over before the size is set and fitToLayout runs.
            binding.mZoomVideoView.setHistoryMatrix(videoView.imageMatrix);
            ZoomVideoView videoView2 = binding.mZoomVideoView;
            int videoWidth = videoView.cropWidth;
            int videoHeight = videoView.cropHeight;
            videoView2.videoWidth = videoWidth;
            videoView2.videoHeight = videoHeight;
            videoView2.fitToLayout();
            videoView.duration = player.getDuration();
            LogUtils.logIntPair(videoView.cropWidth, "video videoWidth:", videoView.cropHeight, ",videoHeight:", "crop_view");
            StringBuilder builder = CacheKeys2.logAndPrefix(videoView.duration, "video duration:", "crop_view", "video needCropDuration:");
            LogUtils.logAppended(needCropDuration, "crop_view", builder);
            // The trimmer appears only when the video is at least 100 ms longer than
            // needCropDuration; e.g. 15050 ms against 15000 ms hides it and loops the whole video.
            if (videoView.duration - needCropDuration >= 100L) {
                binding.trimmerView.setVisibility(View.VISIBLE);
                binding.trimmerView.setMaxDuration(needCropDuration);
                CropVideoTrimmerView trimmerView = binding.trimmerView;
                ExoPlaybackController wrapper = new ExoPlaybackController(player);
                long durationMillis = videoView.duration;
                long startTime = videoView.startTime;
                TrimmerAdapter adapter = trimmerView.adapter;
                boolean debug = CropVideoTrimmerView.DEBUG;
                trimmerView.player = wrapper;
                trimmerView.videoDuration = durationMillis;
                String videoPath = trimmerView.videoPath = videoSource;
                // The range starts at 0 and spans maxDuration; the saved start time goes to
                // historyScrollTime instead.
                trimmerView.startTimeMillis = 0L;
                long endTimeMillis = trimmerView.endTimeMillis = trimmerView.maxDuration;
                trimmerView.historyScrollTime = startTime;
                // Milliseconds per pixel across rectWidth; e.g. a 15000 ms window over 300 px
                // gives 50.
                float pxTimeMillis = (float) endTimeMillis / trimmerView.rectWidth;
                LayoutCropVideoTrimmerBinding trimmerBinding = trimmerView.binding;
                RangeView rangeView = trimmerBinding.rangeView;
                rangeView.setPxTimeMillis(pxTimeMillis);
                trimmerView.millisPerPixel = pxTimeMillis;
                int thumbWidth = trimmerView.thumbWidth;
                float durationFloat = durationMillis;
                // Width in pixels the whole video needs at that scale; a 62000 ms video at 50 ms
                // per pixel gives 1240.
                int recyclerViewWidth = (int) (durationFloat / pxTimeMillis);
                float recyclerViewWidthFloat = recyclerViewWidth;
                float thumbWidthFloat = thumbWidth;
                // Thumbnails of thumbWidth needed to fill that width; 1240 / 100 gives 12.4, so
                // fullItems is 12 and itemFloat is about 0.4.
                float count = recyclerViewWidthFloat / thumbWidthFloat;
                int fullItems = (int) count;
                float itemFloat = count - fullItems;
                int lastItemWidth;
                int totalThumb;
                // A partial last thumb gets its own, narrower item.
                if (itemFloat > 0.0F) {
                    float lastWidth = thumbWidthFloat * itemFloat;
                    lastItemWidth = (int) lastWidth;
                    // Rounds the last width to the nearest pixel: float error makes 100 ×
                    // 0.39999962 come out near 39.99996, which the int cast cuts to 39, and this
                    // step lifts it to 40; totalThumb becomes 13.
                    if (lastWidth - lastItemWidth > 0.5) {
                        lastItemWidth++;
                    }
                    totalThumb = fullItems + 1;
                } else {
                    // An exact fit, such as 1200 px, gives 12 full thumbs with the last one at
                    // full width.
                    lastItemWidth = thumbWidth;
                    totalThumb = fullItems;
                }
                trimmerView.thumbCount = totalThumb;
                // Debug-only: itemTotalWidth rebuilds the strip width from the thumbs, 12 × 100 +
                // 40 = 1240 in the example, to compare with recyclerViewWidth.
                if (debug) {
                    int itemTotalWidth = fullItems * thumbWidth;
                    if (itemFloat > 0.0F) {
                        itemTotalWidth += lastItemWidth;
                    }
                    Log.d("crop_trimmer",
                            StringFormatUtils.logAndConcatInt(recyclerViewWidth, "setVideoPath recyclerViewW:", itemTotalWidth, "crop_trimmer", "setVideoPath itemTotalWidth:"));
                    Log.d("crop_trimmer", "setVideoPath itemFloat * thumb_width:" + trimmerView.thumbWidth * itemFloat);
                    Log.d("crop_trimmer", "setVideoPath lastItemWidth:" + lastItemWidth);
                    DebugLog.logFloat(durationFloat / recyclerViewWidthFloat, "setVideoPath durationMillis / recyclerViewW:", "crop_trimmer");
                    DebugLog.logFloat(durationFloat / itemTotalWidth, "setVideoPath durationMillis / itemTotalWidth:", "crop_trimmer");
                    LogUtils.logInt(trimmerView.thumbWidth, "setVideoPath thumb_width:", "crop_trimmer");
                    Log.d("crop_trimmer", "setVideoPath totalThumb:" + trimmerView.thumbCount);
                    Log.d("crop_trimmer", "setVideoPath count.toFloat:" + count);
                    LogUtils.logInt(trimmerView.getViewWidth() - trimmerView.recyclerPadding * 2, "setVideoPath recyclerViewW - RECYCLER_VIEW_PADDING*2:",
                            "crop_trimmer");
                }
                int padding = trimmerView.recyclerPadding;
                SpacesItemDecoration decoration = new SpacesItemDecoration(padding, padding, trimmerView.thumbCount);
                // Added once per view, since the sizeInitialized guard keeps this code from
                // running again.
                trimmerBinding.recyclerView.addItemDecoration(decoration);
                adapter.frameWidth = thumbWidth;
                // frameHeight holds the last item's width here, which the loop below reads for the
                // final thumbnail.
                adapter.frameHeight = lastItemWidth;
                if (debug) {
                    LogUtils.logLong(durationMillis, "video duration:", "crop_trimmer");
                    LogUtils.logInt(trimmerView.thumbCount, "totalThumb:", "crop_trimmer");
                }
                trimmerView.formatDuration(trimmerView.startTimeMillis, trimmerView.endTimeMillis);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                } catch (Exception ignored) {
                    // thumbnails are still listed without a data source
                }
                long startOffset = 0;
                // Time between thumbnails by long division; 62000 ms over 13 thumbs gives 4769 ms.
                trimmerView.extractTime = (durationMillis - startOffset) / trimmerView.thumbCount;
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList<ThumbnailFrame> list = new ArrayList<>();
                int thumbCount = trimmerView.thumbCount;
                for (int index = 0; index < thumbCount; index++) {
                    long timeMillis = trimmerView.extractTime * index + startOffset;
                    int itemWidth = adapter.frameWidth;
                    if (index == trimmerView.thumbCount - 1) {
                        itemWidth = adapter.frameHeight;
                    }
                    // Each frame's time is multiplied by 1000, turning milliseconds into
                    // microseconds; only the last item gets the narrower width.
                    list.add(new ThumbnailFrame(null, itemWidth, timeMillis * 1000, true));
                }
                if (debug) {
                    Log.d("crop_trimmer", "loadThumbByR absPxTimeMillis:" + trimmerView.millisPerPixel);
                    Log.d("crop_trimmer", "loadThumbByR binding.rangeView.pxTimeMillis:" + rangeView.getPxTimeMillis());
                    Log.d("crop_trimmer", "loadThumbByR scrollAbsX:0");
                    Log.d("crop_trimmer", "loadThumbByR durationMillis:" + durationMillis);
                    LogUtils.logLong(System.currentTimeMillis() - currentTimeMillis, "loadThumbByR TIME:", "crop_trimmer");
                }
                adapter.setItems(list);
                retriever.release();
                trimmerView.handler.sendEmptyMessage(4);
                rangeView.setVisibility(View.VISIBLE);
                return;
            }
            // Short videos skip the trimmer; in ExoPlayer's Player interface repeat mode 2 is
            // REPEAT_MODE_ALL, so playback loops.
            binding.trimmerView.setVisibility(View.GONE);
            player.setRepeatMode(2);
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, so checked exceptions escape a listener
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click handler for the crop screen, in which action picks the button: 0 toggles video playback, 1
 * closes the screen, and any other value exports the crop. For video, export reads the crop view's
 * frame size, its optional clip rectangle and zoom matrix, and the trim range. It turns them into
 * normalized texture corners and an even output size, then hands these to VideoCropExporter while
 * a progress dialog is shown. The resulting CropMedia reaches the export listener through a shared
 * ObjectHolder, and image crops run as a coroutine instead.
 */
package renvolix;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.garrilia.story.android.databinding.LayoutStoryCropBinding;
import com.garrilia.story.bean.CropImgMatrix;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.bean.CropVideoText;
import com.garrilia.story.zennovik.StoryCropActivity;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;
import com.garrilia.story.zennovik.widget.ZoomVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StoryCropClickListener implements View.OnClickListener {

    public final int action;
    public final StoryCropActivity activity;

    public StoryCropClickListener(StoryCropActivity storyCropActivity, int i) {
        this.action = i;
        this.activity = storyCropActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StoryCropActivity storyCropActivity = this.activity;
        switch (i) {
            case 0: {
                boolean debug = StoryCropActivity.debugMode;
                // A selected toggle means playback should resume: the player plays, the confirm
                // state is cleared, and a visible trimmer restarts.
                if (storyCropActivity.getBinding().videoToggle.isSelected()) {
                    StoryCropVideoView cropVideoView = storyCropActivity.getBinding().cropVideoView;
                    SimpleExoPlayer player = cropVideoView.player;
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    cropVideoView.setConfirmSelected(false);
                    if (cropVideoView.isTrimmerVisible()) {
                        CropVideoTrimmerView cropVideoTrimmerView = cropVideoView.binding.trimmerView;
                        Handler handler = cropVideoTrimmerView.handler;
                        // Pending message 1 is removed before a new one is sent, so at most one
                        // such message is queued at a time.
                        handler.removeMessages(1);
                        PlaybackControl playbackControl = cropVideoTrimmerView.player;
                        if (playbackControl != null) {
                            playbackControl.setPlaying(true);
                        }
                        CropVideoTrimmerView.OnTrimmerListener onTrimmerListener = cropVideoTrimmerView.trimmerListener;
                        if (onTrimmerListener != null) {
                            onTrimmerListener.onPlayStateChanged(false);
                        }
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // Otherwise playback pauses: the player stops, the confirm state is set, and a
                    // visible trimmer pauses too.
                    StoryCropVideoView cropVideoView = storyCropActivity.getBinding().cropVideoView;
                    SimpleExoPlayer player = cropVideoView.player;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                    cropVideoView.setConfirmSelected(true);
                    if (cropVideoView.isTrimmerVisible()) {
                        cropVideoView.binding.trimmerView.pauseVideo();
                    }
                }
                return;
            }
            case 1:
                // The crop view is released only for video, and before the activity finishes.
                if (storyCropActivity.isVideo) {
                    storyCropActivity.getBinding().cropVideoView.release();
                }
                storyCropActivity.finish();
                return;
            default:
                if (storyCropActivity.isVideo) {
                    StoryCropVideoView cropVideoView2 = storyCropActivity.getBinding().cropVideoView;
                    StoryWrapper storyWrapper = new StoryWrapper(storyCropActivity, 21);
                    LayoutStoryCropBinding binding = cropVideoView2.binding;
                    // With no player there is nothing to export, so the wrapper finishes with an
                    // empty path and null.
                    if (cropVideoView2.player == null) {
                        storyWrapper.finishWithResult("", null);
                    } else {
                        // The file is named after the current time in milliseconds inside the crop
                        // directory, and any file already at that path is deleted first.
                        String savePath = AdUtils.getCropDir() + File.separator + System.currentTimeMillis() + ".mp4";
                        Log.d("crop_view", "savePath:" + savePath);
                        File file = new File(savePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        // The progress dialog is shown before export begins and is later given to
                        // the listener together with the save path.
                        ImportProgressDialog importProgressDialog = new ImportProgressDialog(storyCropActivity);
                        DialogUtils.show(importProgressDialog);
                        // The frame size comes from the crop view, and odd sides are rounded down,
                        // so 1081 becomes 1080; the full-frame case uses these values.
                        int videoWidth = cropVideoView2.cropWidth;
                        int evenHeight = cropVideoView2.cropHeight;
                        // The encoder needs even dimensions
                        int evenWidth = videoWidth % 2 != 0 ? videoWidth - 1 : videoWidth;
                        if (evenHeight % 2 != 0) {
                            evenHeight--;
                        }
                        CacheKeys2.logInt(videoWidth, "player!!.videoWidth:", "crop_view");
                        CacheKeys2.logInt(cropVideoView2.cropHeight, "player!!.videoHeight:", "crop_view");
                        View cropOverlay = binding.mClipImageView;
                        CropVideoTrimmerView trimmerView = binding.trimmerView;
                        ZoomVideoView zoomVideoView = binding.mZoomVideoView;
                        float leftPro;
                        float rightPro;
                        int cropHeight;
                        int cropWidth;
                        float texTop;
                        float texBottom;
                        Matrix clipMatrix;
                        // A visible clip overlay (visibility 0 is View.VISIBLE) means only the
                        // clipped region is exported; otherwise the whole frame is exported.
                        if (cropOverlay.getVisibility() == 0) {
                            Pair2 clipRect = zoomVideoView.getClipRect();
                            RectF rectF = (RectF) clipRect.first;
                            clipMatrix = (Matrix) clipRect.second;
                            float left = rectF.left;
                            float top = rectF.top;
                            float right = rectF.right;
                            float bottom = rectF.bottom;
                            Log.d("crop_view", StringFormatUtils.logAndConcatFloat("left:", left, "crop_view", "top:", top));
                            Log.d("crop_view", "right:" + right);
                            Log.d("crop_view", "bottom:" + bottom);
                            // The divisors are the zoom view's original size, while its getWidth
                            // and getHeight are only logged.
                            int originalWidth = zoomVideoView.getOriginalWidth();
                            int originalHeight = zoomVideoView.getOriginalHeight();
                            Log.d("crop_view",
                                    StringFormatUtils.logAndConcatInt(originalWidth, "cutWidth:", originalHeight, "crop_view", "cutHeight:"));
                            Log.d("crop_view", "mZoomVideoView.width:" + zoomVideoView.getWidth());
                            CacheKeys2.logInt(zoomVideoView.getHeight(), "mZoomVideoView.height:", "crop_view");
                            // Clip edges are divided by the original size to get fractions of the
                            // frame; for example, left 180 and right 540 over a width of 720 give
                            // 0.25 and 0.75.
                            float cutWidth = originalWidth;
                            leftPro = left / cutWidth;
                            float cutHeight = originalHeight;
                            float topPro = top / cutHeight;
                            rightPro = right / cutWidth;
                            float bottomPro = bottom / cutHeight;
                            Log.d("crop_view", "rectF.width():" + rectF.width());
                            Log.d("crop_view",
                                    StringFormatUtils.logAndConcatFloat("rectF.height():", rectF.height(), "crop_view", "leftPro:", leftPro));
                            Log.d("crop_view", "topPro:" + topPro);
                            Log.d("crop_view",
                                    StringFormatUtils.logAndConcatFloat("rightPro:", rightPro, "crop_view", "bottomPro:", bottomPro));
                            // The fractions scale the crop view's frame size: with the values
                            // above and a cropWidth of 1080, the output width is 0.5 × 1080 = 540.
                            cropWidth = (int) ((rightPro - leftPro) * cropVideoView2.cropWidth);
                            cropHeight = (int) ((bottomPro - topPro) * cropVideoView2.cropHeight);
                            Log.d("crop_view",
                                    StringFormatUtils.logAndConcatInt(cropWidth, "cropWidth:", cropHeight, "crop_view", "cropHeight:"));
                            Log.d("crop_view", "getScreenWidth:" + CommonUtils8.getRealScreenWidth());
                            Log.d("crop_view", "getScreenHeight:" + CommonUtils8.getScreenHeight());
                            // The clipped size is also rounded down to even, so 541 becomes 540.
                            if (cropWidth % 2 != 0) {
                                cropWidth--;
                            }
                            if (cropHeight % 2 != 0) {
                                cropHeight--;
                            }
                            // Vertical fractions are flipped because these texture coordinates run
                            // upward while view y runs downward; for example, a topPro of 0.2
                            // gives a texTop of 0.8.
                            texTop = 1.0f - topPro;
                            texBottom = 1.0f - bottomPro;
                        } else {
                            // Full frame means the whole 0 to 1 texture range, the even frame size
                            // and no zoom matrix.
                            leftPro = 0.0f;
                            rightPro = 1.0f;
                            texTop = 1.0f;
                            texBottom = 0.0f;
                            cropHeight = evenHeight;
                            cropWidth = evenWidth;
                            clipMatrix = null;
                        }
                        Log.d("crop_view",
                                StringFormatUtils.logAndConcatInt(cropWidth, "after cropWidth:", cropHeight, "crop_view", "after cropHeight:"));
                        Log.d("crop_view", StringFormatUtils.logAndConcatFloat("after cropWidth/cropHeight ratio:",
                                (float) cropWidth / cropHeight, "crop_view", "f:", leftPro));
                        Log.d("crop_view", "t:" + texTop);
                        Log.d("crop_view", StringFormatUtils.logAndConcatFloat("r:", rightPro, "crop_view", "b:", texBottom));
                        // Holds four x,y texture corners in the order right-bottom, left-bottom,
                        // right-top and left-top; the exporter takes this array, and CropVideoText
                        // gets a boxed copy.
                        float[] fArr = {rightPro, texBottom, leftPro, texBottom, rightPro, texTop, leftPro, texTop};
                        long endTime = cropVideoView2.duration;
                        long startTime;
                        // A visible trimmer supplies the time range; otherwise the whole video
                        // from 0 to the crop view's duration is used.
                        if (cropVideoView2.isTrimmerVisible()) {
                            startTime = trimmerView.getStartTime();
                            endTime = trimmerView.getEndTime();
                        } else {
                            startTime = 0L;
                        }
                        Log.d("crop_view", CacheKeys2.logAndPrefix(startTime, "startT:", "crop_view", "endT:")
                                .append(endTime).toString());
                        Log.d("crop_view", "videoW:" + evenWidth);
                        Log.d("crop_view", "videoH:" + evenHeight);
                        Log.d("crop_view", "filePath:" + cropVideoView2.videoPath);
                        // The holder is given to the listener now and filled with the CropMedia
                        // before start, so the listener finds the value whenever it later reads
                        // the holder.
                        ObjectHolder objectHolder = new ObjectHolder(0);
                        VideoCropExporter videoCropExporter = new VideoCropExporter();
                        videoCropExporter.listener = new DialogPayload(savePath, storyWrapper, cropVideoView2,
                                importProgressDialog, objectHolder);
                        ArrayList<Float> arrayList = new ArrayList<>(8);
                        for (int index = 0; index < 8; index++) {
                            arrayList.add(Float.valueOf(fArr[index]));
                        }
                        CropVideoText cropVideoText = new CropVideoText(arrayList, startTime, endTime);
                        int[] cropSize = {cropWidth, cropHeight};
                        CropImgMatrix matrix;
                        // Only scale and translation are kept from the zoom matrix: indices 0 and
                        // 4 hold the x and y scale, and 2 and 5 hold the x and y translation.
                        if (clipMatrix != null) {
                            float[] values = new float[9];
                            clipMatrix.getValues(values);
                            float scaleX = values[0];
                            float scaleY = values[4];
                            float transX = values[2];
                            float transY = values[5];
                            matrix = new CropImgMatrix(0, 0, scaleX, scaleY, transX, transY);
                        } else {
                            matrix = null;
                        }
                        // The output size is stored as a two-item list, width first and then
                        // height.
                        List sizeList = kotlin.collections.ArraysKt.toList(cropSize);
                        objectHolder.value = new CropMedia(matrix, cropVideoText, sizeList);
                        // start is called only after the listener and the CropMedia are in place.
                        videoCropExporter.start(cropVideoView2.videoPath, savePath, startTime, endTime, cropWidth, cropHeight, fArr);
                        importProgressDialog.importCallback = new SwitchCallable(videoCropExporter, 2);
                    }
                } else {
                    // Image crops skip the exporter and run as a StoryLambda launched through
                    // CoroutineLauncher.
                    StoryLambda storyLambda = new StoryLambda(storyCropActivity, null, 15);
                    CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, null, storyLambda, 3);
                }
                return;
        }
    }
}

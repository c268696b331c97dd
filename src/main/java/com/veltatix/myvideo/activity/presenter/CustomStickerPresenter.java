package com.veltatix.myvideo.activity.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.base.model.Presenter;
import com.veltatix.base.utils.BitmapSaver;
import com.veltatix.myvideo.activity.iview.ListCallback;

import org.json.JSONObject;

import renvolix.CustomStickerStore;
import renvolix.FileUtils;
import renvolix.FourStringHolder;
import renvolix.ImageLoader;
import renvolix.StorageDirs;

import java.io.File;

/**
 * The custom sticker's work: fits its picture into the screen, cuts the framed part out of it (a
 * circle keeps only the round part), previews it with a custom sticker effect on a small timeline of
 * the engine, and saves it to the user's custom stickers (customStickerInfo.json, which the custom
 * sticker page reads).
 */
public class CustomStickerPresenter extends Presenter<ListCallback> {
    private volatile boolean processing;
    private NvsTimeline timeline;
    private NvsTimelineAnimatedSticker sticker;
    private String effectName = "";

    public boolean isProcessing() {
        return processing;
    }

    public NvsTimeline getTimeline() {
        return timeline;
    }

    /** Sizes the image view to the picture's shape: at most the screen's width less margin, and maxHeight. */
    public void resizeImageView(int margin, int maxHeight, String path, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int maxWidth = imageView.getResources().getDisplayMetrics().widthPixels - margin;
        float scale = Math.min((float) maxWidth / options.outWidth, (float) maxHeight / options.outHeight);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = Math.round(options.outWidth * scale);
        params.height = Math.round(options.outHeight * scale);
        imageView.setLayoutParams(params);
    }

    /**
     * Cuts clipRect (in the shown picture's pixels, viewWidth x viewHeight) out of the picture and saves
     * it as a PNG beside the custom stickers' list; its path, or null when the picture can't be read.
     */
    public String exportSticker(String path, int viewWidth, int viewHeight, RectF clipRect, boolean circle) {
        processing = true;
        try {
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source == null || clipRect == null || viewWidth <= 0 || viewHeight <= 0) {
                return null;
            }
            float scaleX = (float) source.getWidth() / viewWidth;
            float scaleY = (float) source.getHeight() / viewHeight;
            Rect cut = new Rect(Math.max(0, Math.round(clipRect.left * scaleX)), Math.max(0, Math.round(clipRect.top * scaleY)),
                    Math.min(source.getWidth(), Math.round(clipRect.right * scaleX)), Math.min(source.getHeight(), Math.round(clipRect.bottom * scaleY)));
            if (cut.width() <= 0 || cut.height() <= 0) {
                return null;
            }
            Bitmap result = Bitmap.createBitmap(cut.width(), cut.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (circle) {
                canvas.drawOval(new RectF(0, 0, cut.width(), cut.height()), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.drawBitmap(source, cut, new Rect(0, 0, cut.width(), cut.height()), paint);
            String target = StorageDirs.getPath(-1) + File.separator + System.currentTimeMillis() + ".png";
            return BitmapSaver.saveBitmapToPath(result, target, Bitmap.CompressFormat.PNG) ? target : null;
        } finally {
            processing = false;
        }
    }

    /** A square timeline of the engine, with one video track, for the sticker's preview. */
    public void initTimeline() {
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 720;
        timeline = ImageLoader.createTimeline(null, resolution);
        if (timeline != null) {
            timeline.appendVideoTrack();
        }
    }

    /** Shows the sticker picture with the effect (a custom sticker package) over the whole preview. */
    public void applyEffect(String effectName, String stickerPath) {
        if (timeline == null) {
            return;
        }
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        if (track.getClipCount() == 0) {
            track.appendClip(stickerPath);
        }
        if (sticker != null) {
            timeline.removeAnimatedSticker(sticker);
        }
        sticker = timeline.addCustomAnimatedSticker(0, timeline.getDuration(), effectName, stickerPath);
        this.effectName = sticker == null ? "" : effectName;
    }

    /** Adds the sticker, with the effect last applied, to the user's custom stickers; false when it can't be written. */
    public boolean saveSticker(String stickerPath) {
        if (stickerPath == null || !new File(stickerPath).exists()) {
            return false;
        }
        processing = true;
        try {
            File list = new File(StorageDirs.getPath(-1), "customStickerInfo.json");
            String text = list.exists() ? FileUtils.readText(list) : null;
            JSONObject json = text == null || text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String key = new File(stickerPath).getName();
            json.put(key, "templateUuid:" + effectName + ";imagePath:" + stickerPath
                    + ";targetImagePath:" + stickerPath + ";order:" + json.length());
            if (!FileUtils.writeText(list, json.toString())) {
                return false;
            }
            CustomStickerStore store = CustomStickerStore.INSTANCE;
            if (store.loaded && store.stickers != null) {
                FourStringHolder entry = new FourStringHolder();
                entry.first = key;
                entry.second = effectName;
                entry.third = stickerPath;
                entry.fourth = stickerPath;
                store.stickers.add(entry);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            processing = false;
        }
    }
}

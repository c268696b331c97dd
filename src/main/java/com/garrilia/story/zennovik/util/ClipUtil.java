package com.garrilia.story.zennovik.util;

import android.content.Context;
import renvolix.StoryEditor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.meicam.sdk.NvsColor;
import com.veltatix.myvideo.bean.PayFxBean;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.BackgroundFill;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.MetalFilterType;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.VideoTransitionType;
import com.garrilia.story.utils.PathUtils;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.PicInPicRect;
import com.garrilia.story.zennovik.data.StoryMediaFile;

import renvolix.BuildConfig;
import com.garrilia.story.album.loader.MediaType;
import renvolix.SettingsStore;
import renvolix.KeyValueStore;
import renvolix.ScreenUtils;
import renvolix.StoragePaths;
import renvolix.StoryAsset;
import renvolix.CommonUtils3;
import renvolix.ActivityResultHelper;
import renvolix.TextSizeFitter;
import renvolix.Pair2;
import kotlin.collections.IntIterator;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import renvolix.MathUtils2;
import kotlin.text.StringsKt;
import renvolix.AppContext2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;


/**
 * 剪辑相关工具类
 */
public final class ClipUtil {

    private ClipUtil(){}
    /**
     * 日志tag
     */
    public static final String TAG = StringDecoder.decode("");



    public static final ClipUtil INSTANCE =new ClipUtil();

    private static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * 根据不同的模板和比列范围去生成不同的背景图
     */
    public static   String saveBlankBackground(ClipUtil clipUtil, Context context, float ratio, int color, boolean isDraft, int mask, Object obj) {
        return clipUtil.saveBlankBackground(context, ratio, (mask & 4) != 0 ? 0 : color,  (mask & 8) != 0 ? false : isDraft);
    }
    /**
     * 列出素材目录下的文件
     *
     * @return 文件路径集合
     */
    public ArrayList<String> listMaterialFiles() {
        String path = PathUtils.getStoryFilesPath();
        if (path == null) {
            return null;
        }
        File folder = new File(path);
        if (!folder.exists()) {
            return null;
        }
        ArrayList<String> stickerList = new ArrayList<>();
        File files[] = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.exists()) {
                    stickerList.add(file.getAbsolutePath());
                }
            }
        }
        return stickerList;
    }

    /**
     * Whether the path is one of the files in the material directory that listMaterialFiles lists.
     */
    public boolean isMaterialPath(String path) {
        ArrayList<String> materialFiles = listMaterialFiles();
        return materialFiles != null && materialFiles.contains(path);
    }
    /**
     * 保存空白背景图片 返回路径
     *
     * @param context {@link Context}
     * @param color   为0时使用黑色并绘制资源丢失提示
     * @return 保存的路径
     */
    public String saveBlankBackground(Context context, float ratio, int color, boolean isDraft) {
        int width = ScreenUtils.getScreenWidth();
        float widthF = width;
        int height = (int) (widthF / ratio);
        String path = "";
        if (width <= 0 && height <= 0) {
            return "";
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(StringDecoder.decode("")));
            if (color == 0) {
                paint.setColor(Color.BLACK);
            }
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.drawRect(0, 0, widthF, height, paint);
            if (isDraft || color == 0) {
                drawLostResourceHint(canvas, width, height);
            }
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            path = "" + StoragePaths.getBackgroundDir() + File.separator + System.currentTimeMillis() + StringDecoder.decode("");
            FileOutputStream out = new FileOutputStream(path);
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + path);
        }
        return path;
    }

    /**
     * 绘制文本内容
     *
     * @param canvas   画布
     * @param text     文字
     * @param x        x
     * @param y        y
     * @param paintFill 画笔
     * @param width  宽度
     */
    private void drawText(String text, TextPaint paintFill, int width, Canvas canvas, float x, float y) {
        StaticLayout layoutFill = new StaticLayout(text, 0, text.length(), paintFill,
                width, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.save();
        canvas.translate(x, y);
        layoutFill.draw(canvas);
        canvas.restore();
    }

    /**
     * 背景保存
     *
     * @param backgroundFill {@link  BackgroundFill }
     * @param width  宽度
     * @param height 高度
     * @return 保存的地址
     */
    public   String saveBlankBackground(BackgroundFill backgroundFill, int width, int height) {
        if (width <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        List<Long> colorList = backgroundFill.getColors();

        if ((colorList == null || colorList.isEmpty())) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(ClipUtil.INSTANCE.toOpaqueColor(colorList.get(0).intValue()));
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawRect(0, 0, width, height, paint);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height);

        String path = "" + StoragePaths.getBackgroundDir() + File.separator + System.currentTimeMillis() + StringDecoder.decode("");
        try {
            FileOutputStream out = new FileOutputStream(path);
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + path);
        }
        return path;
    }

    private boolean isNearlyEqual(double a, double b) {
        class Companion {
            private static final double DEFAULT_EPSILON = 8.72E-5d;
        }

        return Math.abs(a - b) <= Companion.DEFAULT_EPSILON;
    }

    /**
     * 获取滤镜
     *
     * @param storyContext 编辑上下文
     * @return 当前滤镜
     */
    public  String getUserFilter(StoryEditor storyContext) {
        String userFilter = null;
        Iterator iterator = new ArrayList(storyContext.clipList).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Clip clip = ((ClipInfo) iterator.next()).getClip();
            if (clip != null && clip.isEditable()) {
                userFilter = clip.getUserFilter();
                break;
            }
        }
        if (userFilter == null) {
            for (ClipInfo clipInfo : new ArrayList<ClipInfo>(storyContext.trackList)) {
                OverlayClip overlayerInfo = clipInfo.getOverlayClip();
                Clip clip = overlayerInfo == null ? null : overlayerInfo.getClipInfo();
                if (clip != null && clip.isEditable()) {
                    return clip.getUserFilter();
                }
            }
        }
        return userFilter;
    }

    /**
     * 模板过渡名称处理
     *
     * @param name 模板名称
     * @return 处理后的模板名称
     */
    public  String convertTransitionName(String name) {
        String convertResourceName = VideoTransitionType.INSTANCE.convertResourceName(name);
        return VideoTransitionType.INSTANCE.getNOT_SUPPORT_LIST().contains(convertResourceName) ? "" : convertResourceName;
    }

    /**
     * 拷贝assets资源到素材目录下
     *
     * @param path assets目录下的资源地址
     */

    public  void copyAssetsIfMissing(Context context, String path) {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new CopyAssetsCoroutine(context, path, null));
    }

    /**
     * 根据路径查找记录并返回其标题
     *
     * @param path 地址
     * @return 结果，找不到时为null
     */

    public   String resolveResourcePath(String path) {
        if (path == null) {
            return null;
        }
        StoryAsset st = CommonUtils3.getDefaultInstance().matchStoryAsset(6, path);
        return st == null ? null : st.assetPath;
    }



    /**
     * 是否需要显示提示
     *
     * @return 结果
     */
    public  boolean shouldShowPrompt() {
        if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return false;
        }
        if (SettingsStore.INSTANCE.isNotificationEnabled() && AppContext2.isActive()) {
            return true;
        }
        return false;
    }

    /**
     * 绘制资源丢失的提示图
     *
     * @param canvas 画布
     * @param width  宽度
     * @param height 高度
     */
    public  void drawLostResourceHint(Canvas canvas, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        Bitmap resourceImg = BitmapFactory.decodeResource(BaseApplication.Companion.getContext().getResources(), R.drawable.ic_res_lost);

        int maxWidth = (int) (width * 0.25);
        if (resourceImg.getWidth() > width) {
            maxWidth = (int) (width * 0.25);
        } else {
            maxWidth = resourceImg.getWidth();
        }
        int ratioPic = maxWidth;
        if (ratioPic > height) {
            ratioPic = (int) (height * 0.25);
        }
        if (ClipUtil.INSTANCE.isDebug()) {

            Log.d(TAG, StringDecoder.decode("") + ratioPic + StringDecoder.decode("") + resourceImg.getWidth());
        }
        String titleText = BaseApplication.Companion.getContext().getResources().getString(R.string.res_lost_text);
        TextPaint paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        int titleWidth = width - ScreenUtils.dpToPx(30.0f) *2;
        RectF rect = new RectF(0, 0, titleWidth, ScreenUtils.dpToPx(40.0f));
        //文本自适应工具类
        TextSizeFitter textSizeFitter = new  TextSizeFitter();
        textSizeFitter.setText(titleText);
        textSizeFitter.setMinTextSize(ScreenUtils.spToPx(6.0f));
        textSizeFitter.setMaxTextSize(ScreenUtils.spToPx(14.0f));
        textSizeFitter.setTextPaint(paint);
        paint.setTextSize(textSizeFitter.findMaxTextSize(rect));

        int textHeight = ScreenUtils.dpToPx(10.0f);
        float top = (height - (rect.height() + ratioPic + textHeight)) / 2;
        int left = (width - ratioPic) / 2;
        Rect rect1 = new Rect(left, (int) top, left + ratioPic, (int) (top + ratioPic));
        canvas.drawBitmap(resourceImg, null, rect1, null);
        int textWidth = (int) paint.measureText(titleText);
        if (titleWidth <= textWidth) {
            textWidth = titleWidth;
        }

        int startX = (width - textWidth) / 2;
        int startY = rect1.bottom;
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + paint.getTextSize());
            Log.d(TAG, StringDecoder.decode("") + startX + StringDecoder.decode("") + titleWidth + StringDecoder.decode("") + paint.measureText(titleText));
        }
        drawText(titleText, paint, textWidth,canvas ,startX ,startY  );

    }

    /**
     * 收集需要付费的滤镜和贴纸
     *
     * @param voEditor 编辑上下文
     * @return 付费项列表
     */
    public  ArrayList<PayFxBean> getPayFxBeans(StoryEditor voEditor){
        ArrayList<PayFxBean> payFxList = new ArrayList<>();
        //处理滤镜
        PayFxBean filterBean = buildFilterPayFx(voEditor);
        if (filterBean != null && !ActivityResultHelper.INSTANCE.hasFilterAccess()) {
            payFxList.add(filterBean);
        }
        //处理贴纸
        PayFxBean stickerFxBean = buildStickerPayFx(voEditor);
        if (stickerFxBean != null && !ActivityResultHelper.INSTANCE.hasStickerAccess()) {
            payFxList.add(stickerFxBean);
        }
        return payFxList;
    }
    /**
     * 读取媒体文件的宽高、时长和旋转信息
     */

    public  StoryMediaFile probeMediaFile(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }

        boolean isImage = !MediaType.isVideoPath(path);
        int type = isImage ? 1 : 0;
        if (type == 0) {
            long cDuration = 0;
            Integer rotation = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String strDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (strDuration == null) {
                    strDuration = StringDecoder.decode("");
                }

                String strRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (strRotation != null) {
                    rotation = Integer.parseInt(strRotation);
                }

                String strWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String strHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                if (rotation != null && (rotation == 90 || rotation == 270)) {
                    strWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    strHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                }

                cDuration = Long.parseLong(strDuration);

                if (ClipUtil.INSTANCE.isDebug()) {
                    Log.d(TAG, StringDecoder.decode("") + strWidth);
                    Log.d(TAG, StringDecoder.decode("") + strHeight);
                    Log.d(TAG, StringDecoder.decode("") + rotation);
                    Log.d(TAG, StringDecoder.decode("") + cDuration);
                }
                if(strWidth ==null ||strHeight ==null) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.prepare();
                        strWidth = String.valueOf(mediaPlayer.getVideoWidth());
                        strHeight = String.valueOf(mediaPlayer.getVideoHeight());
                    } catch (Exception e) {
                    } finally {
                        mediaPlayer.release();
                    }
                }

                if (ClipUtil.INSTANCE.isDebug()) {
                    Log.d(TAG, StringDecoder.decode("") + strWidth);
                    Log.d(TAG, StringDecoder.decode("") + strHeight);

                }

                if (strWidth != null && strHeight != null) {
                    StoryMediaFile file = new StoryMediaFile(Integer.parseInt(strWidth), Integer.parseInt(strHeight), type, cDuration, 0);
                    return file;
                }
            } catch (Exception e) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            return null;

        }

        try {
            // 获取宽高
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;

            // 获取旋转方向
            int rotation = 0;
            int exifOrientation = readExifOrientation(path);

            if (ClipUtil.INSTANCE.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + exifOrientation);
            }

            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    width = opts.outHeight;
                    height = opts.outWidth;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    width = opts.outHeight;
                    height = opts.outWidth;
                    break;
            }


            if (ClipUtil.INSTANCE.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + width);
                Log.d(TAG, StringDecoder.decode("") + height);
            }

            return new StoryMediaFile(width, height, type, 0L, rotation);
        } catch (Exception e) {
        }

        return null;

    }

    /**
     * 获取图片的exif方向
     */
    private int readExifOrientation(String path) {
        // Read EXIF orientation
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(StringDecoder.decode(""),
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {

        }

        return orientation;
    }

    /**
     * Whether the storage space is enough.
     *
     * @return true represents enough space.
     */
    public  boolean hasEnoughStorage() {
        String rootPath = StoragePaths.getBaseDir();

        if (TextUtils.isEmpty(rootPath)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            rootPath = externalStorageDirectory == null ? null : externalStorageDirectory.getPath();
        }

        if (TextUtils.isEmpty(rootPath)) {
            return false;
        }

        long size = renvolix.DeviceUtils.StorageInfo.fromPath(new File(rootPath)).getAvailableBytes() / (1024 * 1024);
        int limitSize = SettingsStore.INSTANCE.getCacheSizeKb();
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + size + StringDecoder.decode("") + limitSize);
        }

        if (size < limitSize) {
            return false;
        }

        if (!SettingsStore.INSTANCE.isPrivacyAccepted()) {
            return false;
        }

        return true;
    }

    public float toRadians(float $this$toRadians) {
        return (float) (($this$toRadians * Math.PI) / 180.0);
    }

    public float toDegrees(float $this$toDegrees) {
        return (float) ((($this$toDegrees * 180) / Math.PI));
    }

    /**
     * 适配画布的大小
     *
     * @param parentSize 父布局的尺寸
     * @param size       指定的尺寸
     * @return 合适的长度
     */
    public float pickSize(float size, float parentSize, float itemSize, RatioType ratioType) {
        float ratio = getRatioValue(ratioType);
        final float picked = (itemSize >= ratio) ? size : parentSize;
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + ratio);
            Log.d(TAG, StringDecoder.decode("") + itemSize);
            Log.d(TAG, StringDecoder.decode("") + size);
            Log.d(TAG, StringDecoder.decode("") + parentSize);
            Log.d(TAG, StringDecoder.decode("") + fitDimension(size, parentSize, ratioType));
            Log.d(TAG, StringDecoder.decode("") + picked);
        }
        return picked;
    }

    /**
     * 比例转换
     *
     * @param size       目标数值
     * @param parentSize 参照长度
     * @param ratioType  {@link RatioType}
     * @return size 与 parentSize 之比不小于比例值时返回 size，否则返回 parentSize
     */
    private float fitDimension(float size, float parentSize, RatioType ratioType) {
        float ratioValue = getRatioValue(ratioType);
        float aspectRatio = size / parentSize;
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + aspectRatio);
        }
        float result = (aspectRatio >= ratioValue) ? size : parentSize;
        return result;
    }

    /**
     * 获取比例值
     *
     * @param ratio 类型
     * @return 结果
     */
    public float getRatioValue(RatioType ratio) {
        final float str;
        if (ratio == null) {
            str = 1.0f;
        } else {
            switch (ratio) {
                case RATIO_16_9:
                    str = 16.0f / 9.0f;
                    break;
                case RATIO_9_16:
                    str = 9.0f / 16.0f;
                    break;
                case RATIO_3_4:
                    str = 3.0f / 4.0f;
                    break;
                case RATIO_4_3:
                    str = 1.333333f;
                    break;
                case RATIO_21_9:
                    str = 21.0f / 9.0f;
                    break;
                case RATIO_4_5:
                    str = 4.0f / 5.0f;
                    break;
                case RATIO_5_4:
                    str = 5.0f / 4.0f;
                    break;
                default:
                    str = 1.0f;
            }
        }
        return str;
    }

    /**
     * 随机字符串
     *
     * @param length 长度
     * @return 字符串
     */
    public String randomString(int length) {
        String str = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> iterator = ((Iterable<Integer>) MathUtils2.until(0, length)).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            sb.append(str.charAt(INSTANCE.randomInRange(new IntRange(0, str.length()))));
        }
        return sb.toString();
    }

    public int randomInRange(IntRange range) {
        int from = range.getFirst();
        int until = range.getLast();
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    public NvsColor toNvsColor(long argb, float lastAlpha) {
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + argb);
        }
        float alpha = (float) (((argb & ~0xffffffL) >> 24) / 255.0);
        float red = (float) (((argb & 16711680) >> 16) / 255.0);
        float green = (float) (((argb & 65280) >> 8) / 255.0);
        float blue = (float) (((argb & 255) >> 0) / 255.0);
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + alpha);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + alpha);
        }
        return (alpha > lastAlpha ? 1 : (alpha == lastAlpha ? 0 : -1)) != 0 ? new NvsColor(red, green, blue, lastAlpha) : new NvsColor(red, green, blue, alpha);
    }

    public  PicInPicRect computePicInPicRect(int cWidth, int cHeight, float scale, float defaultRatio, PointF becenter, float rotation) {
        int maxWidth = (int) (((float) cWidth) * scale);
        int maxHeight = (int) (scale * ((float) cHeight));
        float ratioCanvas = ((float) cWidth) / ((float) cHeight);
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + defaultRatio);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + ratioCanvas);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + cWidth);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + cHeight);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + becenter);
        }
        int rectHeight;
        int rectWidth;
        if (defaultRatio >= ratioCanvas) {
            rectHeight = (int) (((float) maxWidth) / defaultRatio);
            if (rectHeight > maxHeight) {
                rectHeight = maxHeight;
            }
            rectWidth = maxWidth;
        } else {
            rectWidth = (int) (((float) maxHeight) * defaultRatio);
            rectHeight = maxHeight;
            if (rectWidth > maxWidth) {
                rectWidth = maxWidth;
            }
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + maxWidth);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + maxHeight);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + rectWidth);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + rectHeight);
        }
        // integer halving as in the original layout math
        float rectX1 = becenter.x - maxWidth / 2 + (maxWidth - rectWidth) / 2;
        float rectY1 = becenter.y - maxHeight / 2 + (maxHeight - rectHeight) / 2;
        float rectX2 = rectX1 + rectWidth;
        float rectY2 = rectY1 + rectHeight;
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + rectX1 + StringDecoder.decode("") + rectY1 + StringDecoder.decode("") + rectX2 + StringDecoder.decode("") + rectY2);
            Log.d(TAG, StringDecoder.decode("") + (rectX1 - rectX2) + StringDecoder.decode("") + (rectY1 - rectY2));
        }
        return new PicInPicRect(rectX1, rectY1, rectX2, rectY2, rotation);
    }

    public  StringTriple rotationToVector(float rotation, float length, boolean orthogonal) {
        double nvsAngle = (double) (-toRadians(rotation));
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + nvsAngle);
        }
        float newAngle = 0.0f;
        if (orthogonal && !isNearlyEqual(nvsAngle, Math.PI) && !isNearlyEqual(nvsAngle, -Math.PI) && !isNearlyEqual(nvsAngle, Math.PI / 2) && !isNearlyEqual(nvsAngle, -(Math.PI / 2))) {
            newAngle = Math.abs(nvsAngle) < Math.PI / 2 ? (float) nvsAngle : (float) (nvsAngle < 0.0d ? Math.PI + nvsAngle : nvsAngle - Math.PI);
        }
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + nvsAngle);
        }
        double x = ((double) length) * Math.cos(nvsAngle);
        double y = ((double) length) * Math.sin(nvsAngle);
        float newRotation = toDegrees(newAngle);
        return new StringTriple(String.valueOf(x), String.valueOf(y), String.valueOf(newRotation));
    }

    /**
     * 获取画布尺寸
     *
     * @param targetType 画布尺
     * @param baseWidth  基础大小
     * @param exportFlag 关系到输出
     * @return 尺寸
     */
    public Pair2<Integer, Integer> getCanvasSize(RatioType targetType, int baseWidth, int exportFlag) {
        float ratio = 0.8f;
        if (targetType == RatioType.RATIO_16_9 || targetType == RatioType.RATIO_4_3 || targetType == RatioType.RATIO_5_4 || targetType == RatioType.RATIO_21_9 || targetType == RatioType.RATIO_1_1) {
            if (exportFlag == 2) {
                ratio = 0.45f;
            } else if (exportFlag == 4 || exportFlag == 16) {
                ratio = 0.65f;
            } else {
                ratio = 1.0f;
            }
        } else if (exportFlag == 2) {
            ratio = 0.65f;
        } else if (exportFlag != 4 && exportFlag != 16) {
            ratio = 1.0f;
        }
        int height = (int) (ratio * ((float) baseWidth));
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + ratio + StringDecoder.decode("") + height);
        }
        int remainder = height % 2;
        int baseHeight = height - remainder;
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + remainder + StringDecoder.decode("") + baseHeight);
        }
        if (targetType == null) {
            baseWidth = baseHeight;
        } else {
            switch (targetType) {
                case RATIO_16_9:
                    baseWidth = (baseHeight * 16) / 9;
                    break;
                case RATIO_9_16:
                    baseWidth = (baseHeight * 9) / 16;
                    break;
                case RATIO_4_3:
                    baseWidth = (baseHeight * 4) / 3;
                    break;
                case RATIO_3_4:
                    baseWidth = (baseHeight * 3) / 4;
                    break;
                case RATIO_5_4:
                    baseWidth = (baseHeight * 5) / 4;
                    break;
                case RATIO_4_5:
                    baseWidth = (baseHeight * 4) / 5;
                    break;
                case RATIO_21_9:
                    baseWidth = (baseHeight * 21) / 9;
                    break;
                default:
                    baseWidth = baseHeight;
                    break;
            }
        }
        return new Pair2(Integer.valueOf(baseWidth), Integer.valueOf(baseHeight));
    }

    private int toOpaqueColor(int color) {
        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + color);
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        if (ClipUtil.INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + r);
            Log.d(TAG, StringDecoder.decode("") + g);
            Log.d(TAG, StringDecoder.decode("") + b);
        }
        return Color.rgb(r, g, b);
    }


    private  float roundToTenth(float $this$roundToTenth) {
        int intPart = (int) $this$roundToTenth;
        float decimal = ($this$roundToTenth - ((float) intPart)) * 10f;
        return intPart + ((((double) (decimal - ((float) ((int) decimal)))) >= 0.5d ? 1 : 0) + ((int) decimal)) / 10f;
    }

    /**
     * 格式化数量用于展示，大于1000的数值会先放大再格式化
     */
    public String formatCount(long count) {
        if (count <= 1000L) {
            return StringDecoder.decode("");
        }
        long thousand = 1000;
        long value = (count - thousand) * 10 + thousand;
        if (value > 1000L && value <= 100000L) {
            return roundToTenth(value / 1000.0F) + StringDecoder.decode("");
        }
        if (value >= 100000L && value < 1000000L) {
            return (int) (value / thousand) + StringDecoder.decode("");
        }
        if (value >= 1000000L && value < 100000000L) {
            return roundToTenth(value / 1E06F) + StringDecoder.decode("");
        }
        if (value >= 100000000L && value < 1000000000L) {
            return (int) (value / 1000000) + StringDecoder.decode("");
        }
        return (int) (value / 1000000000) + StringDecoder.decode("");
    }

    private  PayFxBean buildFilterPayFx(StoryEditor voEditor) {
        Iterator iterator = new ArrayList(voEditor.clipList).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Clip item = ((ClipInfo) iterator.next()).getClip();
            if (item == null || !item.isEditable() || item.getUserFilterIsPayed() == null) {
                continue;
            }
            Integer userFilterIsPayed = item.getUserFilterIsPayed();
            if (userFilterIsPayed != null && userFilterIsPayed.intValue() == 1) {
                Object companion = PayFxBean.CREATOR;
                String title = com.veltatix.base.utils.ResourceUtils.getString(R.string.sub_menu_name_edit_filter);
                String userFilterImgPath = item.getUserFilterImgPath();
                return new PayFxBean(title, userFilterImgPath != null ? userFilterImgPath : "");
            }
        }
        Iterator selectedIterator = new ArrayList(voEditor.trackList).iterator();
        while (true) {
            if (!selectedIterator.hasNext()) {
                return null;
            }
            OverlayClip overlayClip = ((ClipInfo) selectedIterator.next()).getOverlayClip();
            Clip item2 = overlayClip == null ? null : overlayClip.getClipInfo();
            if (item2 == null || !item2.isEditable() || item2.getUserFilterIsPayed() == null) {
                continue;
            }
            Integer userFilterIsPayed2 = item2.getUserFilterIsPayed();
            if (userFilterIsPayed2 != null && userFilterIsPayed2.intValue() == 1) {
                Object companion2 = PayFxBean.CREATOR;
                String title2 = com.veltatix.base.utils.ResourceUtils.getString(R.string.sub_menu_name_edit_filter);
                String userFilterImgPath2 = item2.getUserFilterImgPath();
                return new PayFxBean(title2, userFilterImgPath2 != null ? userFilterImgPath2 : "");
            }
        }
    }

    private  PayFxBean buildStickerPayFx(StoryEditor voEditor) {
        ArrayList<ImageSticker> imageStickers;
        StoryTemplate template = voEditor.getStoryTemplate();
        if (template == null) {
            imageStickers = null;
        } else {
            imageStickers = template.getImageStickers();
        }
        if (imageStickers != null) {
            Iterator<ImageSticker> iterator = imageStickers.iterator();
            while (iterator.hasNext()) {
                ImageSticker item = iterator.next();
                if (item.getStickerIsPayed() != null) {
                    Integer stickerIsPayed = item.getStickerIsPayed();
                    if (stickerIsPayed != null && stickerIsPayed.intValue() == 1) {
                        Object companion = PayFxBean.CREATOR;
                        String title = com.veltatix.base.utils.ResourceUtils.getString(R.string.main_menu_name_sticker);
                        String stickerImgPath = item.getStickerImgPath();
                        if (stickerImgPath == null) {
                            stickerImgPath = "";
                        }
                        return new PayFxBean(title, stickerImgPath);
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * 转换滤镜名称
     */
    public  String convertMetalFilterName(String name) {
        String convertResourceName = MetalFilterType.INSTANCE.convertResourceName(name);
        return MetalFilterType.INSTANCE.getNOT_SUPPORT_LIST().contains(convertResourceName) ? "" : convertResourceName;
    }
    public  int getTargetWidth() {
        return 1080;
    }

    public boolean isDebug() {
        return DEBUG;
    }

    /**
     * 将已知名称映射为对应的数值编码，未知名称返回0
     */
    public int getTypeCode(String name) {
        if (name != null) {
            switch (name.hashCode()) {
                case -2089919732:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 12;
                case -1389786312:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 14;
                case -1338968417:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 6;
                case -1091287984:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 11;
                case -907689876:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 3;
                case -710254869:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 13;
                case -452507519:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 15;
                case 96417:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 4;
                case 170546239:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 9;
                case 210778772:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 8;
                case 653829668:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 1;
                case 696467825:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 17;
                case 1728361789:
                    if (!name.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return 18;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * 判断路径是否位于应用生成的背景目录或缓存目录中
     */
    public boolean isInternalMediaPath(String path) {
        if (path == null) {
            return false;
        }
        String backgroundDir = StoragePaths.getBackgroundDir();
        if (backgroundDir == null) {
            return false;
        }
        if (StringsKt.contains(path, backgroundDir, false)) {
            return true;
        }
        String cacheDir = StoragePaths.getCacheDir();
        if (cacheDir == null) {
            return false;
        }
        return StringsKt.contains(path, cacheDir, false)
                && StringsKt.contains(path, StringDecoder.decode(""), false);
    }
}

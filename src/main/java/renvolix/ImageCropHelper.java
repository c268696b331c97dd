/*
 * Static helpers for a story editor with no shared mutable state; the debug flag only gates
 * logging. computeCompileSize and getTemplateRatio turn a RatioType into an output size or an
 * aspect value through the same RatioTypeMapping table, and getPicScale picks a scale by comparing
 * against that aspect. createBackgroundFillImage paints a placeholder bitmap, optionally with the
 * hint from drawResLostHint, and saves it under the res-lost directory that isResLostPath
 * recognises. The remaining helpers format counts, match font assets, turn rotations and ARGB
 * colours into values for the Meicam SDK, and scan a StoryContainer's clips, overlay tracks and
 * template stickers for paid features or a user filter.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.meicam.sdk.NvsColor;
import com.garrilia.story.album.loader.MediaType;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.StoryMediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ImageCropHelper {

    public static final boolean debug = AppConfig.DEBUG;

    // Inflates the count ((n - 1000) * 10 + 1000) and formats it as K+/M+/B+.
    public static String formatCount(long j2) {
        String str;
        long j3 = 1000;
        // Counts at or below 1000 skip the inflation and always read "1K+".
        if (j2 <= j3) {
            return "1K+";
        }
        // Example: 1200 becomes (200 * 10) + 1000 = 3000. Since j2 is above 1000 here, j4 is
        // always above 1000.
        long j4 = (((j2 - j3) * 10) + j3);
        if (j4 <= j3 || j4 > 100000) {
            // Reached for j4 above 100000, because exactly 100000 took the decimal branch further
            // down.
            if (j4 < 100000 || j4 >= 1000000) {
                if (j4 >= 1000000 && j4 < 100000000) {
                    StringBuilder sb = new StringBuilder();
                    // From 1,000,000 up to below 100,000,000: one decimal. Example: j2 = 200000
                    // gives j4 = 1,991,000, and roundToTenth(1.991) = 2.0, so "2.0M+".
                    sb.append(roundToTenth(j4 / 1000000.0f));
                    str = "M+";
                    sb.append(str);
                    return sb.toString();
                } else if (j4 >= 100000000 && j4 < 1000000000) {
                    StringBuilder sb2 = new StringBuilder();
                    // Whole millions, truncated: 250,900,000 gives "250M+".
                    sb2.append((int) (j4 / 1000000));
                    str = "M+";
                    sb2.append(str);
                    return sb2.toString();
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    // Everything from 1,000,000,000 up, truncated to whole billions: 2,500,000,000
                    // gives "2B+".
                    sb3.append((int) (j4 / 1000000000));
                    str = "B+";
                    sb3.append(str);
                    return sb3.toString();
                }
            } else {
                StringBuilder sb4 = new StringBuilder();
                // Between 100000 and 1,000,000: whole thousands, truncated, e.g. j2 = 50000 gives
                // j4 = 491000 and "491K+".
                sb4.append((int) (j4 / j3));
                str = "K+";
                sb4.append(str);
                return sb4.toString();
            }
        } else {
            StringBuilder sb5 = new StringBuilder();
            // Between 1000 and 100000 inclusive: one decimal, e.g. j4 = 3000 gives "3.0K+".
            sb5.append(roundToTenth(((float) j4) / 1000.0f));
            str = "K+";
            sb5.append(str);
            return sb5.toString();
        }
    }

    /**
     * Rounds half-up to one decimal using casts, which truncate toward zero: 2.46 gives i = 2, f3
     * = 4.6, i2 = 4, and 0.6 >= 0.5 lifts it to 2.5. For negative input the remainder is never >=
     * 0.5, so -2.46 gives -2.4.
     */
    public static float roundToTenth(float f2) {
        int i = (int) f2;
        float f3 = (f2 - ((float) i)) * 10.0f;
        int i2 = (int) f3;
        return ((float) i) + (((double) (f3 - ((float) i2))) >= 0.5d ? ((float) i2) + 1.0f : (float) i2) / 10.0f;
    }

    public static boolean isResLostPath(String str) {
        String resLostDir;
        // A null path, or no res-lost directory, gives false even when the path would match the
        // crop-directory rule.
        if (str == null || (resLostDir = AdUtils.getResLostDir()) == null) {
            return false;
        }

        if (!StringUtils.startsWith(str, resLostDir, false)) {
            String cropDir = AdUtils.getCropDir();
            // Outside the res-lost directory only the placeholder file name inside the crop
            // directory counts.
            if (cropDir == null || !StringUtils.startsWith(str, cropDir, false) || !StringUtils2.endsWithFlag(str, "res_lost_place.png", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scales base size i by a factor chosen from the mapped ratio case and level i2, rounds it
     * down to an even value, then derives the other side from the ratio. Pair2 receives the
     * derived side first and the even side second. Example: case 1, i = 1080, i2 = 4 gives factor
     * 0.65, 702, and 702 * 16 / 9 = 1248, so Pair2(1248, 702).
     */
    public static Pair2 computeCompileSize(RatioType ratioType, int i, int i2) {
        int i3;
        float f2;
        if (ratioType == null) {
            i3 = -1;
        } else {
            // The case numbers used here and in the switches below are positions in this mapping
            // table, not raw ordinals; a null ratio maps to -1.
            i3 = RatioTypeMapping.$SwitchMap$com$prime$story$bean$RatioType[ratioType.ordinal()];
        }
        // Cases 1, 3, 5, 7 and 8 scale by 0.45 at level 2 and 0.65 at levels 4 or 16; every other
        // case, including null, uses 0.65 and 0.8. Any other level keeps full size.
        if (i3 == 1 || i3 == 3 || i3 == 5 || i3 == 7 || i3 == 8) {
            if (i2 == 2) {
                f2 = 0.45f;
            } else if (i2 == 4 || i2 == 16) {
                f2 = 0.65f;
            } else {
                f2 = 1.0f;
            }
        } else if (i2 != 2) {
            f2 = 0.8f;
            if (i2 != 4 && i2 != 16) {
                f2 = 1.0f;
            }
        } else {
            f2 = 0.65f;
        }
        int abs = (int) (((float) i) * f2);
        if (debug) {
            Log.d("StoryUtil", "compileRes absRatio:" + f2 + ",result:" + abs);
        }
        // Round down to an even width.
        int i4 = abs % 2;
        int i5 = abs - i4;
        if (debug) {
            LogUtils.logIntPair(i4, "compileRes remainder:", i5, ",compileRes:", "StoryUtil");
        }
        int i6 = 0;
        // Each case multiplies the even side by its aspect fraction with truncating integer
        // division; case 8, null and unmapped types keep both sides equal.
        switch (ratioType == null ? -1 : RatioTypeMapping.$SwitchMap$com$prime$story$bean$RatioType[ratioType.ordinal()]) {
            case 1:
                i6 = (i5 * 16) / 9;
                break;
            case 2:
                i6 = (i5 * 9) / 16;
                break;
            case 3:
                i6 = (i5 * 4) / 3;
                break;
            case 4:
                i6 = (i5 * 3) / 4;
                break;
            case 5:
                i6 = (i5 * 5) / 4;
                break;
            case 6:
                i6 = (i5 * 4) / 5;
                break;
            case 7:
                i6 = (i5 * 21) / 9;
                break;
            default:
                i6 = i5;
                break;
        }
        return new Pair2(i6, i5);
    }

    public static float getPicScale(float f2, float f3, float f4, RatioType ratioType) {
        float f5;
        float templateRatio = getTemplateRatio(ratioType);
        // Returns f2 when the given ratio f4 is at least the template ratio, otherwise f3; e.g. a
        // 16:9 template (about 1.778) with f4 = 2.0 returns f2. The debug block below recomputes a
        // choice from f2 / f3 for logging only and does not change the result.
        if (f4 >= templateRatio) {
            f5 = f2;
        } else {
            f5 = f3;
        }
        if (debug) {
            Log.d("StoryUtil", StringFormatUtils.logAndConcatFloat("getPicScale template ratio:", templateRatio, "StoryUtil", "getPicScale stickerRatio:", f4));
            Log.d("StoryUtil", "getPicScale sx:" + f2);
            Log.d("StoryUtil", "getPicScale sy:" + f3);
            float templateRatio2 = getTemplateRatio(ratioType);
            float f6 = f2 / f3;
            if (debug) {
                TextHelper.logFloat(f6, "getPicScale mediaRatio:", "StoryUtil");
            }
            float f7 = f6 >= templateRatio2 ? f2 : f3;
            Log.d("StoryUtil", StringFormatUtils.logAndConcatFloat("getPicScale maybe scale:", f7, "StoryUtil", "getPicScale result scale:", f5));
        }
        return f5;
    }

    public static String createBackgroundFillImage(float aspect, boolean needResLost, int style) {
        String str = "";
        int realScreenWidth = CommonUtils8.getRealScreenWidth();
        // Height is the screen width divided by aspect, truncated; e.g. 1080 / 0.75 = 1440.
        int i = (int) (((float) realScreenWidth) / aspect);
        // Returns the empty string only when both sides are non-positive; if just one is,
        // Bitmap.createBitmap throws and the catch below still yields the empty string.
        if (realScreenWidth <= 0 && i <= 0) {
            return str;
        }
        try {
            Bitmap createBitmap = Bitmap.createBitmap(realScreenWidth, i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#111111"));
            // Style 0 swaps the dark grey for opaque black and always gets the hint below,
            // whatever needResLost says.
            if (style == 0) {
                paint.setColor(-16777216);
            }
            canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
            float f4 = (float) realScreenWidth;
            float f5 = (float) i;
            // Fills the whole bitmap with the chosen colour before any hint is drawn over it.
            canvas.drawRect(0.0f, 0.0f, f4, f5, paint);
            if (needResLost || style == 0) {
                drawResLostHint(canvas, realScreenWidth, i);
            }
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, realScreenWidth, i);
            StringBuilder sb = new StringBuilder();
            sb.append(AdUtils.getResLostDir());
            sb.append(File.separator);
            // The file is named by the current time in milliseconds inside the res-lost directory,
            // which is the prefix isResLostPath checks.
            sb.append(System.currentTimeMillis());
            sb.append(".png");
            String sb2 = sb.toString();
            // The stream is closed by try-with-resources; str receives the path only after the PNG
            // is written, so any failure returns the empty string.
            try (FileOutputStream fileOutputStream = new FileOutputStream(sb2)) {
                createBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            str = sb2;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (debug) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("createBackgroundFillToImgPath savePath:");
            sb3.append(str);
            Log.d("StoryUtil", sb3.toString());
        }
        return str;
    }

    public static void drawResLostHint(Canvas canvas, int width, int height) {
        // Draws nothing for a zero or negative canvas size.
        if (width > 0 && height > 0) {
            Bitmap decodeResource = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.ic_res_lost);
            // The icon keeps its natural width unless wider than the canvas, then becomes a
            // quarter of the width; if still taller than the canvas height it drops to a quarter
            // of the height. Example: width 1080, height 600, icon 1200 gives 270.
            int width2 = decodeResource.getWidth() > width ? (int) (width * 0.25) : decodeResource.getWidth();
            if (width2 > height) {
                width2 = (int) (height * 0.25);
            }
            if (debug) {
                LogUtils.logIntPair(width2, "bitmapWidth:", decodeResource.getWidth(), ",resLostBitmap.width:", "StoryUtil");
            }
            TextPaint textPaint = new TextPaint();
            textPaint.setFlags(1);
            textPaint.setColor(Color.parseColor("#99ffffff"));
            String string = AppContextHolder.getContext().getResources().getString(R.string.res_lost_text);
            // The text box is the canvas width minus a 30dp margin on each side and 40dp tall.
            int d2 = width - (CommonUtils8.dpToPx(30.0f) * 2);
            float d3 = CommonUtils8.dpToPx(40.0f);
            RectF rectF = new RectF(0.0f, 0.0f, (float) d2, d3);
            // Fit the text size into the available box.
            TextSizeFitter encoderState = new TextSizeFitter();
            encoderState.setText(string);
            encoderState.setMinTextSize(CommonUtils8.spToPx(6.0f));
            encoderState.setMaxTextSize(CommonUtils8.spToPx(14.0f));
            encoderState.setTextPaint(textPaint);
            // The text size is fitted into that box, between 6sp and 14sp.
            textPaint.setTextSize(encoderState.findMaxTextSize(rectF));
            int d4 = CommonUtils8.dpToPx(10.0f);
            // Vertically centres the icon, a 10dp gap and the 40dp text block as one group; the
            // top is half the leftover height.
            float f2 = (height - (d3 + width2 + d4)) / 2;
            int i = (width - width2) / 2;
            Rect rect = new Rect(i, (int) f2, i + width2, (int) (f2 + ((float) width2)));
            canvas.drawBitmap(decodeResource, (Rect) null, rect, (Paint) null);
            // Layout width is the text's measured width capped at the box width, so short text is
            // centred by i2 and long text wraps inside the box.
            int measureText = (int) textPaint.measureText(string);
            if (d2 <= measureText) {
                measureText = d2;
            }
            int i2 = (width - measureText) / 2;
            // The text block starts at the icon's bottom edge.
            int i3 = rect.bottom;
            if (debug) {
                Log.d("StoryUtil", "paintText.textSize:" + textPaint.getTextSize());
                float measured = textPaint.measureText(string);
                Log.d("StoryUtil", LogUtils.intPairBuilder(i2, "x:", d2, ",textWidth:", ",measureText:").append(measured).toString());
            }
            StaticLayout staticLayout = new StaticLayout(string, 0, string.length(), textPaint, measureText, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            // save and restore wrap the translate, so the canvas is not left shifted for later
            // drawing.
            canvas.save();
            canvas.translate((float) i2, (float) i3);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns the assetPath of the first asset in list 6 whose name equals name, skipping null
     * entries; a null name, a missing list or no match gives null.
     */
    public static String findFontAssetPath(String name) {
        if (name != null) {
            ArrayList arrayList = (ArrayList) CommonUtils3.getDefaultInstance().assetLists.get(6);
            StoryAsset asset = null;
            if (arrayList != null) {
                // The scan walks a copy of the shared list, so changes to that list during the
                // scan do not affect it.
                ArrayList arrayList2 = new ArrayList(arrayList);
                int size = arrayList2.size();
                int i = 0;
                while (i < size) {
                    Object next = arrayList2.get(i);
                    i++;
                    StoryAsset storyAsset = (StoryAsset) next;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(storyAsset != null ? storyAsset.name : null, name)) {
                        asset = storyAsset;
                        if (StoryAssetManager.debug) {
                            Log.d("story_asset", "findFontAsset asset:" + asset);
                        }
                        break;
                    }
                }
            }
            if (asset != null) {
                return asset.assetPath;
            }
        }
        return null;
    }

    public static boolean isAngleEqual(double d2, double d3) {
        // The tolerance of 8.72E-5 radians is about 0.005 degrees.
        return Math.abs(d2 - d3) <= 8.72E-5d;
    }

    /**
     * Turns f2 degrees into a negated radian angle and returns f3 projected onto it (cosine and
     * sine parts) plus a display angle in degrees, all as strings. Example: f2 = 120, f3 = 10
     * gives about -2.094 rad, offsets about -5 and -8.66, and a folded angle of -2.094 + pi, about
     * 1.047 rad, which is 60 degrees.
     */
    public static AnimationValue computeRotatedOffset(float f2, float f3, boolean f4) {
        boolean z;
        float f5;
        double d2 = ((double) ((float) ((((double) f2) * 3.141592653589793d) / 180.0d))) * -1.0d;
        boolean z2 = debug;
        if (z2) {
            Log.d("StoryUtil", "calculateValue rad:" + d2);
        }
        // The display angle stays "0.0" when f4 is false or the angle is within tolerance of plus
        // or minus pi or pi/2.
        if (!f4 || isAngleEqual(d2, 3.141592653589793d) || isAngleEqual(d2, -3.141592653589793d) || isAngleEqual(d2, 1.5707963267948966d) || isAngleEqual(d2, -1.5707963267948966d)) {
            z = false;
        } else {
            z = true;
        }
        float f6 = 0.0f;
        if (z) {
            // Bring the angle into (-pi/2, pi/2).
            if (Math.abs(d2) < 1.5707963267948966d) {
                f5 = (float) d2;
            } else {
                double d4;
                if (d2 < 0.0d) {
                    d4 = d2 + 3.141592653589793d;
                } else {
                    d4 = d2 - 3.141592653589793d;
                }
                f5 = (float) d4;
            }
            f6 = f5;
        }
        if (z2) {
            Log.d("StoryUtil", "calculateValue after rad:" + d2);
        }
        double d3 = (double) f3;
        // The offsets use the unfolded angle d2, not f6.
        double cos = Math.cos(d2) * d3;
        double sin = Math.sin(d2) * d3;
        return new AnimationValue(String.valueOf(cos), String.valueOf(sin), String.valueOf((float) ((((double) (f6 * 180)) / 3.141592653589793d))));
    }

    public static NvsColor argbToNvsColor(long color, float alpha) {
        if (debug) {
            LogUtils.logLong(color, "colorToNvsColor color:", "StoryUtil");
        }
        // Each channel is masked, shifted down and divided by 255 into [0, 1]; e.g. 0x80FF0000
        // gives alpha 128/255, about 0.502, red 1, green 0 and blue 0.
        float a4 = (float) (((double) ((~0xffffffL & color) >> 24)) / 255.0d);
        float f3 = (float) (((double) ((16711680 & color) >> 16)) / 255.0d);
        float f4 = (float) (((double) ((65280 & color) >> 8)) / 255.0d);
        float blue = (float) (((double) (color & 255)) / 255.0d);
        if (debug) {
            Log.d("StoryUtil", StringFormatUtils.logAndConcatFloat("colorToNvsColor a1:", a4, "StoryUtil", "colorToNvsColor alpha:", a4));
        }
        // Both branches give the alpha argument as the fourth component, since they differ only
        // when a4 differs from it.
        if (a4 == alpha) {
            return new NvsColor(f3, f4, blue, a4);
        }
        return new NvsColor(f3, f4, blue, alpha);
    }

    /**
     * Builds up to two upsell items, filter first and sticker second. The filter item comes from
     * the first editable main clip with userFilterIsPayed equal to 1, or failing that the first
     * such overlay clip in trackList; it is added only when the user lacks "subs_yearly_filter". A
     * missing image path becomes the empty string.
     */
    public static ArrayList<FeatureItem> getVipMenuItems(StoryContainer jSONObject) {
        FeatureItem menuItem;
        FeatureItem menuItem2;
        ArrayList<FeatureItem> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList(jSONObject.clipList);
        int size = arrayList2.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                menuItem = null;
                break;
            }
            Clip clip = ((ClipInfo) arrayList2.get(i2)).getClip();
            if (clip != null && clip.isEditable() && clip.getUserFilterIsPayed() != null) {
                Integer userFilterIsPayed = clip.getUserFilterIsPayed();
                if (userFilterIsPayed != null && userFilterIsPayed.intValue() == 1) {
                    String g2 = com.veltatix.base.utils.ResourceUtils.getString(R.string.sub_menu_name_edit_filter);
                    String userFilterImgPath = clip.getUserFilterImgPath();
                    if (userFilterImgPath == null) {
                        userFilterImgPath = "";
                    }
                    menuItem = new FeatureItem(g2, userFilterImgPath);
                    break;
                }
            }
            i2++;
        }
        if (menuItem == null) {
            ArrayList arrayList3 = new ArrayList(jSONObject.trackList);
            int size2 = arrayList3.size();
            int i3 = 0;
            while (true) {
                if (i3 >= size2) {
                    menuItem2 = null;
                    break;
                }
                OverlayClip overlayClip = ((ClipInfo) arrayList3.get(i3)).getOverlayClip();
                i3++;
                if (overlayClip != null) {
                    Clip clipInfo = overlayClip.getClipInfo();
                    if (clipInfo != null && clipInfo.isEditable() && clipInfo.getUserFilterIsPayed() != null) {
                        Integer userFilterIsPayed2 = clipInfo.getUserFilterIsPayed();
                        if (userFilterIsPayed2 != null && userFilterIsPayed2.intValue() == 1) {
                            String g3 = com.veltatix.base.utils.ResourceUtils.getString(R.string.sub_menu_name_edit_filter);
                            String userFilterImgPath2 = clipInfo.getUserFilterImgPath();
                            if (userFilterImgPath2 == null) {
                                userFilterImgPath2 = "";
                            }
                            menuItem2 = new FeatureItem(g3, userFilterImgPath2);
                            break;
                        }
                    }
                }
            }
            menuItem = menuItem2;
        }
        if (menuItem != null && !SubHelper.instance.hasProSku("subs_yearly_filter")) {
            arrayList.add(menuItem);
        }
        ArrayList<ImageSticker> imageStickers;
        FeatureItem menuItem3 = null;
        StoryTemplate storyTemplate = jSONObject.template;
        // A null template or sticker list skips the sticker step; otherwise the first sticker with
        // stickerIsPayed equal to 1 is offered unless the user holds "subs_yearly_edit".
        imageStickers = storyTemplate != null ? storyTemplate.getImageStickers() : null;
        if (imageStickers != null) {
            int size3 = imageStickers.size();
            int i4 = 0;
            while (true) {
                if (i4 >= size3) {
                    break;
                }
                ImageSticker imageSticker = imageStickers.get(i4);
                if (imageSticker.getStickerIsPayed() != null) {
                    Integer stickerIsPayed = imageSticker.getStickerIsPayed();
                    if (stickerIsPayed != null && stickerIsPayed.intValue() == 1) {
                        String o2 = com.veltatix.base.utils.ResourceUtils.getString(R.string.main_menu_name_sticker);
                        String stickerImgPath = imageSticker.getStickerImgPath();
                        if (stickerImgPath == null) {
                            stickerImgPath = "";
                        }
                        menuItem3 = new FeatureItem(o2, stickerImgPath);
                        break;
                    }
                }
                i4++;
            }
        }
        if (menuItem3 != null && !SubHelper.instance.hasProSku("subs_yearly_edit")) {
            arrayList.add(menuItem3);
        }
        return arrayList;
    }

    public static float getTemplateRatio(RatioType ratioType) {
        // Aspect values for the same case numbers used by computeCompileSize; case 8, null and
        // unmapped types give 1.0.
        switch (ratioType == null ? -1 : RatioTypeMapping.$SwitchMap$com$prime$story$bean$RatioType[ratioType.ordinal()]) {
            case 1:
                return 1.7777778f;
            case 2:
                return 0.5625f;
            case 3:
                return 1.333333f;
            case 4:
                return 0.75f;
            case 5:
                return 1.25f;
            case 6:
                return 0.8f;
            case 7:
                return 2.3333333f;
            default:
                return 1.0f;
        }
    }

    /**
     * Builds six characters; nextInt excludes its upper bound, and getLast of 0..62 is 62, so
     * indices 0 to 61 cover all 62 characters of the alphabet.
     */
    public static String randomAlphaNumeric() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = kotlin.ranges.RangesKt.until(0, 6).iterator();
        while (iterator.hasNext()) {
            ((kotlin.collections.IntIterator) iterator).nextInt();
            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, 62);
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(ThreadLocalRandom.current().nextInt(0, range.getLast())));
        }
        return sb.toString();
    }

    /**
     * Returns the filter of the first editable main clip; if that filter is null, the first
     * editable overlay clip's filter is returned as it is, even when null. No editable clip
     * anywhere gives null.
     */
    public static String getUserFilter(StoryContainer jSONObject) {
        String userFilter = null;
        ArrayList arrayList = new ArrayList(jSONObject.clipList);
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            }
            Object obj = arrayList.get(i2);
            i2++;
            Clip clip = ((ClipInfo) obj).getClip();
            if (clip != null && clip.isEditable()) {
                userFilter = clip.getUserFilter();
                break;
            }
        }
        if (userFilter == null) {
            ArrayList arrayList2 = new ArrayList(jSONObject.trackList);
            int size2 = arrayList2.size();
            int i3 = 0;
            while (true) {
                if (i3 >= size2) {
                    break;
                }
                OverlayClip overlayClip = ((ClipInfo) arrayList2.get(i3)).getOverlayClip();
                if (overlayClip != null) {
                    Clip clipInfo = overlayClip.getClipInfo();
                    if (clipInfo != null && clipInfo.isEditable()) {
                        return clipInfo.getUserFilter();
                    }
                }
                i3++;
            }
        }
        return userFilter;
    }
}

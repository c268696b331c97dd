package renvolix;

import android.graphics.RectF;
import android.text.TextUtils;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.CommonData;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VideoFxUtils {

    private static final String TAG_UNUSED = StringDecoder.decode("");
    public static final String TAG_CLIP = StringDecoder.decode("");
    public static final String TAG_FX = StringDecoder.decode("");
    public static final String NEGATIVE_FLAG_A = StringDecoder.decode("");
    public static final String TAG_ROTATE = StringDecoder.decode("");
    public static final String NEGATIVE_FLAG_B = StringDecoder.decode("");

    /**
     * 获取片段特效的浮点值，特效不存在时返回1
     * @param clip          videoClip
     * @return 特效值
     */
    public static float getFxFloatVal(MeicamVideoClip clip) {
        MeicamVideoFx videoFx = clip.getVideoFxByType(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (videoFx == null) {
            return 1f;
        }else {
            return videoFx.getFloatVal(StringDecoder.decode(""));
        }
    }

    private static int calcFitSize(float aspectRatio, int width, int height, int defaultWidth, int defaultHeight) {
        float aspectDefault = defaultWidth * 1f / defaultHeight;
        float aspect = width * 1f / height;
        if (aspectRatio > aspect) {
            if (aspect > aspectDefault) {
                return defaultWidth;
            } else {
                return defaultHeight * width / height;
            }
        } else {
            if (aspect > aspectDefault) {
                return (int) (defaultWidth * height * 1f / width * aspectRatio);
            } else {
                return (int) (defaultHeight * aspectRatio);
            }
        }
    }


    /**
     * 计算宽高比
     *
     * @param value   值
     * @param width   宽
     * @param height  高
     * @param defSize 默认尺寸
     * @return 宽高比
     */
    private static int calcAspect(String value, int width, int height, float[] defSize) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String[] valArrays = value.split(StringDecoder.decode(""));
        if (valArrays.length != 8) {
            return 0;
        }
        float h = Float.parseFloat(valArrays[3]) - Float.parseFloat(valArrays[5]);
        h /= defSize[1];
        float w = Float.parseFloat(valArrays[2]) - Float.parseFloat(valArrays[0]);
        w /= defSize[0];
        float aspect = w * width / (height * h);
        return CommonData.AspectRatio.getAspect(aspect);
    }

    private static RectF createCropRect(int s, int h, int width, int height) {
        RectF rectF = new RectF();
        float viewRatio = width * 1f / height;
        float srcRatio = s * 1f / h;
        if (srcRatio > viewRatio) {
            rectF.right = s * 1f / width;
            rectF.left = -rectF.right;
            rectF.top = h * 1f / (height * rectF.right);
            rectF.bottom = -rectF.top;
        } else {
            rectF.top = h * 1f / height;
            rectF.bottom = -rectF.top;
            rectF.right = s * 1f / (width * rectF.top);
            rectF.left = -rectF.right;
        }
        return rectF;
    }

    public static MeicamVideoFx createDefaultFx() {
        MeicamVideoFx videoFx = new MeicamVideoFx();
        videoFx.setDesc(StringDecoder.decode(""));
        videoFx.setType(StringDecoder.decode(""));
        videoFx.setSubType(StringDecoder.decode(""));
        videoFx.setBooleanVal(StringDecoder.decode(""), true);
        videoFx.setFloatVal(StringDecoder.decode(""), 0f);
        videoFx.setFloatVal(StringDecoder.decode(""), 0f);
        videoFx.setFloatVal(StringDecoder.decode(""),1f);
        videoFx.setFloatVal(StringDecoder.decode(""), 1f);
        videoFx.setFloatVal(StringDecoder.decode(""), 0);
        return videoFx;
    }

    public static MeicamVideoFx createDefaultMaskFx(String file) {
        return createMaskFx(file, new RectF(-1, 1, 1, -1));
    }

    // A clip's file fx, as the make-same screen names it: the default mask over the whole file.
    public static MeicamVideoFx createFileFx(String file) {
        return createDefaultMaskFx(file);
    }

    public static MeicamVideoFx createMaskFx(String file, RectF rectF) {
        NvsVideoResolution resolution = ImageLoader.getVideoResolution(file);
        float w = DispatcherUtilsKt.resolutionWidth(resolution);
        float h = DispatcherUtilsKt.resolutionHeight(resolution);
        MeicamVideoFx videoFx = new MeicamVideoFx();
        videoFx.setDesc(StringDecoder.decode(""));
        videoFx.setType(StringDecoder.decode(""));
        videoFx.setSubType(StringDecoder.decode(""));
        videoFx.setBooleanVal(StringDecoder.decode(""), true);
        videoFx.setFloatVal(StringDecoder.decode(""), w);
        videoFx.setFloatVal(StringDecoder.decode(""), h);
        videoFx.setStringVal(StringDecoder.decode(""), StringDecoder.decode(""));
        videoFx.setFloatVal(StringDecoder.decode(""), w / (h * 1.0f));
        NvsMaskRegionInfo crop = new NvsMaskRegionInfo();
        NvsMaskRegionInfo.RegionInfo rect = new NvsMaskRegionInfo.RegionInfo(0);
        List<NvsPosition2D> positions = new ArrayList<>();
        float[] pts = rectToPoints(rectF, true);
        // 每两个值组成一个点
        for (int i = 0; i < pts.length; i++) {
            positions.add(new NvsPosition2D(pts[i], pts[++i]));
        }
        rect.setPoints(positions);
        crop.addRegionInfo(rect);
        videoFx.setObjectVal(StringDecoder.decode(""), crop);
        return videoFx;
    }

    public static float[] rectToPoints(RectF rectF, boolean includePoint) {
        return includePoint ? new float[]{rectF.left, rectF.top, rectF.right, rectF.top, rectF.right, rectF.bottom, rectF.left, rectF.bottom, rectF.left, 0} : new float[]{rectF.left, rectF.top, rectF.right, rectF.top, rectF.right, rectF.bottom, rectF.left, rectF.bottom};
    }


    private static float calcAspectRatio(String value, int w, int h, float[] defSize) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String[] valArrays = value.split(StringDecoder.decode(""));
        float h1 = Float.parseFloat(valArrays[3]) - Float.parseFloat(valArrays[5]);
        h1 /= defSize[1];
        float w1 = Float.parseFloat(valArrays[2]) - Float.parseFloat(valArrays[0]);
        w1 /= defSize[0];
        float aspectRatio = w * w1 / (h * h1);
        return aspectRatio;
    }

    /**
     * 根据xml文件中的预设值，计算mode 以及aspectRatio
     * 这个方法的意思是根据转换xml文件，来解析
     * @param defaultFxString xml_mode
     * @param configString    xml_default
     * @param defSize         默认的尺寸
     * @return AdjustParams
     */
    public static AdjustParams parseXmlConfig(String defaultFxString, String configString, float[] defSize) {
        Document defaultDoc = XmlTextUtils.parseDocument(configString);
        if (defaultDoc == null) {
            return null;
        }
        AdjustParams results = new AdjustParams();
        NodeList groupNodeList = defaultDoc.getElementsByTagName(StringDecoder.decode(""));
        NodeList sizeNodeList = defaultDoc.getElementsByTagName(StringDecoder.decode(""));
        NamedNodeMap attributes = sizeNodeList.item(0).getAttributes();
        int defW = Integer.parseInt(attributes.getNamedItem(StringDecoder.decode("")).getNodeValue());
        int defH = Integer.parseInt(attributes.getNamedItem(StringDecoder.decode("")).getNodeValue());
        if (groupNodeList.getLength() == 0) {
            return null;
        }
        for (int i = 0; i < groupNodeList.getLength(); i++) {
            Node groupItemNode = groupNodeList.item(i);
            NamedNodeMap nodeMap = groupItemNode.getAttributes();
            if (nodeMap != null && nodeMap.getNamedItem(StringDecoder.decode("")) != null) {
                if (NEGATIVE_FLAG_A.equals(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue())) {
                    results.setValue(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue(), -Float.parseFloat(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue()));
                } else if (NEGATIVE_FLAG_B.equals(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue())) {
                    results.setValue(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue(), -Float.parseFloat(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue()));
                } else {
                    results.setValue(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue(), Float.parseFloat(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue()));
                }
            }
        }
        Document modeDoc = XmlTextUtils.parseDocument(defaultFxString);
        if (modeDoc == null) {
            return results;
        }
        NamedNodeMap sizeAttr = modeDoc.getElementsByTagName(StringDecoder.decode("")).item(0).getAttributes();
        int modeW = Integer.parseInt(sizeAttr.getNamedItem(StringDecoder.decode("")).getNodeValue());
        int modeH = Integer.parseInt(sizeAttr.getNamedItem(StringDecoder.decode("")).getNodeValue());
        NodeList adjustments = modeDoc.getElementsByTagName(StringDecoder.decode(""));
        if (adjustments.getLength() > 0) {
            for (int j = 0; j < adjustments.getLength(); j++) {
                Node adjustments_item = adjustments.item(j);
                NamedNodeMap nodeMap = adjustments_item.getAttributes();
                if (nodeMap != null && nodeMap.getNamedItem(StringDecoder.decode("")) != null) {
                    if (StringDecoder.decode("").equals(nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue())) {
                        String crop = nodeMap.getNamedItem(StringDecoder.decode("")).getNodeValue();
                        results.setMode(calcAspect(crop, modeW, modeH, defSize));
                        results.setIntensity(calcAspectRatio(crop, modeW, modeH, defSize));
                    }
                }
            }
        }
        boolean support = defW == modeW && defH == modeH;
        results.setEnabled(support);
        return results;
    }

    public static String findAttributeValue(String configString) {
        Document doc = XmlTextUtils.parseDocument(configString);
        if (doc == null) {
            return null;
        }
        NodeList adjustments = doc.getElementsByTagName(StringDecoder.decode(""));
        if (adjustments.getLength() == 0) {
            return null;
        }
        for (int j = 0; j < adjustments.getLength(); j++) {
            Node adjustments_item = adjustments.item(j);
            NamedNodeMap nodeMap = adjustments_item.getAttributes();
            Node namedItem = nodeMap.getNamedItem(StringDecoder.decode(""));
            if (namedItem!=null&&!StringDecoder.decode("")
                        .equals(namedItem.getNodeValue())) {
                return namedItem.getNodeValue();
            }

        }
        return null;
    }

    /**
     * 根据模式和输入宽高拼接描述字符串，尺寸取宽高中较大的值
     * @param mode mode
     * @param inputWidth inputWidth
     * @param inputHeight inputHeight
     * @return 拼接后的字符串
     */
    public static String buildFxString(String mode, int inputWidth, int inputHeight) {
        int size = inputWidth < inputHeight ? inputHeight : inputWidth;
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(inputWidth).append(StringDecoder.decode(""))
                .append(inputHeight).append(StringDecoder.decode(""))
                .append(mode).append(StringDecoder.decode(""))
                .append(size).append(StringDecoder.decode(""))
                .append(size).append(StringDecoder.decode(""))
                .append("1").append(StringDecoder.decode(""))
                .append("1").append(StringDecoder.decode(""))
                .append("0").append(StringDecoder.decode(""))
                .append("0").append(StringDecoder.decode(""))
                .append("0")
                .append(StringDecoder.decode(""));

        return builder.toString();
    }

    private static void applyScale(float aspectRatio, int origWidth, int origHeight,
                                   int width, int height, float scaleRatio, MeicamVideoFx videoFx) {
        NvsVideoResolution resolution = TimelineData.getInstance().getVideoResolution();
        float currentSize = calcFitSize(aspectRatio, origWidth, origHeight, DispatcherUtilsKt.resolutionWidth(resolution), DispatcherUtilsKt.resolutionHeight(resolution));
        float widthSize = calcFitSize(aspectRatio, width, height, DispatcherUtilsKt.resolutionWidth(resolution), DispatcherUtilsKt.resolutionHeight(resolution));
        float fixedParams = currentSize * scaleRatio / widthSize;
        videoFx.setFloatVal(StringDecoder.decode(""), fixedParams);
        videoFx.setFloatVal(StringDecoder.decode(""), fixedParams);
    }

    public static void applyAspectFx(NvsVideoClip clip, NvsTimeline timeline) {
        NvsVideoResolution resolution = ImageLoader.getVideoResolution(clip.getFilePath());
        int clipWidth = DispatcherUtilsKt.resolutionWidth(resolution);
        int clipHeight = DispatcherUtilsKt.resolutionHeight(resolution);
        int timelineWidth = 720;
        int timelineHeight = 1080;
        if (timeline.getVideoRes() != null) {
            timelineWidth = timeline.getVideoRes().imageWidth;
            timelineHeight = timeline.getVideoRes().imageHeight;
        }
        float aspectRatio = 1f * timelineWidth / timelineHeight;
        float aspectRatioClip = 1f * clipWidth / clipHeight;
        float cropX;
        float cropY;

        RectF minRegion;
        if (aspectRatio > aspectRatioClip) {
            cropX = clipWidth;
            cropY = cropX / aspectRatio;
            minRegion = createCropRect((int) cropX, (int) cropY, clipWidth, clipHeight);
        } else {
            cropY = clipHeight;
            cropX = cropY * aspectRatio;
            minRegion = createCropRect((int) cropX, (int) cropY, clipWidth, clipHeight);
        }
        MeicamVideoFx defaultTransform = createDefaultFx();
        defaultTransform.bindToTimeline(clip);
        MeicamVideoFx videoFx = createMaskFx(clip.getFilePath(), minRegion);
        videoFx.bindToTimeline(clip);

        NvsVideoFx transformFx = null;
        int count = clip.getFxCount();
        for (int i = 0; i < count; i++) {
            NvsVideoFx fx = clip.getFxByIndex(i);
            Object tag = fx.getAttachment(StringDecoder.decode(""));
            if (tag instanceof String && TextUtils.equals(StringDecoder.decode(""), (String) tag)) {
                transformFx = fx;
            }
        }

        if (transformFx == null) {
            transformFx = clip.appendBuiltinFx(StringDecoder.decode(""));
        }
        if (transformFx != null) {
            transformFx.setAttachment(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // 计算缩放值
        float fixedParams;
        if (aspectRatio > aspectRatioClip) {
            fixedParams = timelineWidth / (timelineHeight * clipWidth * 1f / clipHeight);
        } else {
            fixedParams = timelineHeight / (timelineWidth * clipHeight * 1f / clipWidth);
        }
        if (transformFx != null) {
            transformFx.setFloatVal(StringDecoder.decode(""), (double) fixedParams);
            transformFx.setFloatVal(StringDecoder.decode(""), (double) fixedParams);
        }
    }


    // A replaced clip's fx, as the make-same screen names it: its crop region fitted again.
    public static void applyClipFx(MeicamVideoClip clip) {
        adjustCropRegion(clip);
    }

    /**
     * 调整裁剪区域
     *
     * @param clip 对应的片段
     */
    public static void adjustCropRegion(MeicamVideoClip clip) {
        MeicamVideoFx transform2dFx = clip.getVideoFx(StringDecoder.decode(""));
        if (transform2dFx == null) {
            transform2dFx = MeicamVideoFx.getInitTransform2dMeicamVideoFx();
        } else {
            clip.removeVideoFx(StringDecoder.decode(""));
        }

        float scaleRatio = transform2dFx.getFloatVal(StringDecoder.decode(""));

        MeicamVideoFx transFormFx = clip.getVideoFxByType(StringDecoder.decode(""), StringDecoder.decode(""));
        MeicamVideoFx cropFx = clip.getVideoFxByType(StringDecoder.decode(""), StringDecoder.decode(""));
        if (transFormFx == null || cropFx == null) {
            return;
        }

        float scaley = cropFx.getFloatVal(StringDecoder.decode(""));
        float scalex = cropFx.getFloatVal(StringDecoder.decode(""));

        String mode = cropFx.getStringVal(StringDecoder.decode(""));
        boolean include = StringDecoder.decode("").equals(mode);

        NvsMaskRegionInfo oldRegion = cropFx.getCropNvsMaskRegionInfo();
        if (oldRegion == null) {
            return;
        }
        List<NvsMaskRegionInfo.RegionInfo> regionInfoArray = oldRegion.getRegionInfoArray();
        if (regionInfoArray == null || regionInfoArray.size() == 0) {
            return;
        }
        NvsMaskRegionInfo.RegionInfo rect = null;
        for (NvsMaskRegionInfo.RegionInfo item : regionInfoArray) {
            if (item.getType() == 0) {
                rect = item;
            }
        }
        if (rect == null || rect.getPoints().size() < 4) {
            return;
        }

        List<NvsPosition2D> positions = rect.getPoints();
        float w = (positions.get(1).x - positions.get(0).x) / 2;
        float h = (positions.get(1).y - positions.get(2).y) / 2;
        w *= scalex;
        h *= scaley;
        float aspectRatio = w / h;

        NvsVideoResolution resolution = ImageLoader.getVideoResolution(clip.getFilePath());
        int clipWidth = DispatcherUtilsKt.resolutionWidth(resolution);
        int clipHeight = DispatcherUtilsKt.resolutionHeight(resolution);

        float clipAspect = 1f * clipWidth / clipHeight;
        RectF cropRect = new RectF();
        float cropX;
        float cropY;
        if (clipAspect > aspectRatio) {
            cropY = clipHeight;
            cropX = cropY / h * w;
            cropRect.top = 0;
            cropRect.bottom = clipHeight;
            cropRect.left = (clipWidth - cropX) / 2;
            cropRect.right = clipWidth - cropRect.left;
        } else {
            cropX = clipWidth;
            cropY = cropX / w * h;
            cropRect.left = 0;
            cropRect.right = clipWidth;
            cropRect.top = (clipHeight - cropY) / 2;
            cropRect.bottom = clipHeight - cropRect.top;
        }

        float[] newpos = rectToPoints(createCropRect((int) cropRect.width(), (int) cropRect.height(), clipWidth, clipHeight), include);
        List<NvsPosition2D> newCropArray = new ArrayList<>();
        for (int i = 0; i < newpos.length; i++) {
            newCropArray.add(new NvsPosition2D(newpos[i], newpos[++i]));
        }
        rect.setPoints(newCropArray);
        cropFx.setFloatVal(StringDecoder.decode(""), clipWidth);
        cropFx.setFloatVal(StringDecoder.decode(""), clipHeight);
        cropFx.setObjectVal(StringDecoder.decode(""), oldRegion);

        transFormFx.setFloatVal(StringDecoder.decode(""), 0f);
        transFormFx.setFloatVal(StringDecoder.decode(""), 0f);
        transFormFx.setFloatVal(StringDecoder.decode(""), 1f);
        transFormFx.setFloatVal(StringDecoder.decode(""), 1f);
        transFormFx.setFloatVal(StringDecoder.decode(""), 0f);
        applyScale(aspectRatio, (int) scalex, (int) scaley, clipWidth, clipHeight, scaleRatio, transform2dFx);


        transform2dFx.bindToTimeline(clip.getObject());
        clip.getVideoFxs().add(transform2dFx);


    }
}

package renvolix;

import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

public class FilterHelper {
    /**
     * 从滤镜列表中筛选出指定的滤镜，获取当前视频片段的滤镜信息，时间线的滤镜或者画中画片段上面的滤镜
     *
     * @param dataList  滤镜列表
     * @param videoClip 视频片段
     * @return 滤镜在列表中的位置，没有时返回-1
     */
    public static int indexOfFilter(List<EffectInfo> dataList, MeicamVideoClip videoClip) {
        MeicamVideoFx videoFx;
        if (videoClip == null) {
            videoFx = TimelineData.getInstance().getFilterFx();
        } else {
            videoFx = videoClip.getVideoFx(StringDecoder.decode(""));
        }
        if (videoFx == null) {
            return -1;
        }
        int index = -1;
        String filterName = videoFx.getDesc();
        String fxType = videoFx.getType();
        boolean useName = StringDecoder.decode("").equals(fxType);
        EffectInfo filterInfo;
        for (int i = 0; i < dataList.size(); i++) {
            filterInfo = dataList.get(i);
            String name;
            if (useName) {
                name = filterInfo.getName();
            } else if (StringDecoder.decode("").equalsIgnoreCase(fxType)) {
                name = filterInfo.getEffectId();
            } else {
                name = filterInfo.getPackageId();
            }
            if (filterName != null && filterName.equals(name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 获取滤镜信息
     *
     * @param videoClip 视频片段
     * @return 滤镜描述
     */
    public static String getFilterDesc(MeicamVideoClip videoClip) {
        MeicamVideoFx videoFx;
        if (videoClip == null) {
            videoFx = TimelineData.getInstance().getFilterFx();
        } else {
            videoFx = videoClip.getVideoFx(StringDecoder.decode(""));
            // 没有时再按另一个名称查找
            if (videoFx == null) {
                videoFx = videoClip.getVideoFx(StringDecoder.decode(""));
            }
        }
        if (null == videoFx) {
            return null;
        }
        return videoFx.getDesc();
    }

    public static float getFilterIntensity(MeicamVideoClip videoClip) {
        float Intensity = 0f;
        if (videoClip == null) {
            MeicamVideoFx filterFx = TimelineData.getInstance().getFilterFx();
            if (null != filterFx) {
                Intensity = filterFx.getIntensity();
            }
        } else {
            Intensity = videoClip.getFilterIntensity(StringDecoder.decode(""));
            if (Intensity <= 0) {
                // 重新获取强度信息
                Intensity = videoClip.getFilterIntensity(StringDecoder.decode(""));
            }
        }
        return Intensity;
    }
}

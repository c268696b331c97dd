package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoEngineJobsTest {
    private NvsStreamingContext context;

    @Before
    public void initEngine() {
        context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), "assets:/zennovik.lic", 1);
    }

    private static void registerVideo(String path, int width, int height) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
    }

    @Test
    public void a4kVideoIsToldByItsShorterSide() {
        registerVideo("/sdcard/landscape4k.mp4", 3840, 2160);
        registerVideo("/sdcard/portrait4k.mp4", 2160, 3840);
        registerVideo("/sdcard/fullhd.mp4", 1920, 1080);

        assertTrue(DeviceMediaUtils.is4kVideo("/sdcard/landscape4k.mp4"));
        assertTrue(DeviceMediaUtils.is4kVideo("/sdcard/portrait4k.mp4"));
        assertFalse(DeviceMediaUtils.is4kVideo("/sdcard/fullhd.mp4"));
        assertFalse(DeviceMediaUtils.is4kVideo("/sdcard/missing.mp4"));
    }

    @Test
    public void aMaskTriangleIsStoredInTheVideosNormalizedSpace() {
        NvsVideoResolution res = new NvsVideoResolution();
        res.imageWidth = 1000;
        res.imageHeight = 500;
        NvsTimeline timeline = context.createTimeline(res, new NvsRational(25, 1), new NvsAudioResolution());
        NvsLiveWindowExt window = new NvsLiveWindowExt(RuntimeEnvironment.getApplication());
        window.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 400, 400);
        context.connectTimelineWithLiveWindowExt(timeline, window);
        NvsMaskRegionInfo.RegionInfo region = new NvsMaskRegionInfo.RegionInfo(0);

        // The 1000x500 video fills the 400x400 window across, from y 100 to 300.
        MaskShapes.addRegionTriangle(region, new PointF(200, 200), new PointF(0, 100), new PointF(400, 300), window);

        assertEquals(3, region.getPoints().size());
        assertPoint(-1, 1, region.getPoints().get(0));
        assertPoint(1, -1, region.getPoints().get(1));
        assertPoint(0, 0, region.getPoints().get(2));
    }

    private static void assertPoint(float x, float y, NvsPosition2D point) {
        assertEquals(x, point.x, 1e-4);
        assertEquals(y, point.y, 1e-4);
    }
}

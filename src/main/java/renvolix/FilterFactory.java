/*
 * Turns an effect name into custom video fx renderers and attaches them to an NvsVideoClip or
 * NvsTimeline. createFilter returns one renderer and createFilters returns a list. Both test the
 * name against fixed sets of exact names, build the matching class with the resource directory or
 * the height-to-width ratio where its constructor takes one, and end with createLookupFilter for
 * anything unmatched. appendFilter, appendFilters and applyFiltersToTimeline do not call those
 * factories themselves: each submits a TypefaceLoadTask carrying the name, context, size and a 0
 * or 1 flag to the static executor, blocks until it completes, and adds whatever renderer or list
 * it returns. The executor must be assigned before these calls, and failures while submitting or
 * waiting surface only as a null return, a false return or an unchanged clip.
 */
package renvolix;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.ColorDriftFilter;
import com.garrilia.story.filter.ColorRippleFilter;
import com.garrilia.story.filter.FrameBlendFilter;
import com.garrilia.story.filter.FrostedGlassFilter;
import com.garrilia.story.filter.LineWaveFilter;
import com.garrilia.story.filter.MosaicFilter;
import com.garrilia.story.filter.NineGridMarqueeFilter;
import com.garrilia.story.filter.NineGridsFilter;
import com.garrilia.story.filter.NoisePixelFilter;
import com.garrilia.story.filter.RiverRippleFilter;
import com.garrilia.story.filter.ScanningLightFilter;
import com.garrilia.story.filter.SeventyFilter;
import com.garrilia.story.filter.SplashRGBFilter;
import com.garrilia.story.filter.SplashWhiteFilter;
import com.garrilia.story.filter.SplitScreenFilter;
import com.garrilia.story.filter.ThreeGridFilter;
import com.garrilia.story.filter.basic.BlackCornerFilter;
import com.garrilia.story.filter.basic.BlurVertical2Filter;
import com.garrilia.story.filter.basic.ColorFadeFilter;
import com.garrilia.story.filter.basic.EdgeShineFilter;
import com.garrilia.story.filter.basic.ExposureReduceFilter;
import com.garrilia.story.filter.basic.FadeInOpenFilter;
import com.garrilia.story.filter.basic.FadeOutCloseFilter;
import com.garrilia.story.filter.basic.FilmFormatFilter;
import com.garrilia.story.filter.basic.GrayFadeFilter;
import com.garrilia.story.filter.basic.ScreenShakeFilter;
import com.garrilia.story.filter.basic.SlightMoveFilter;
import com.garrilia.story.filter.basic.SoftLightFilter;
import com.garrilia.story.filter.basic.TrippleScreenHorizontalFilter;
import com.garrilia.story.filter.basic.TrippleScreenVerticalFilter;
import com.garrilia.story.filter.basic.VignetteBlurFilter;
import com.garrilia.story.filter.basic.WhiteOpenFilter;
import com.garrilia.story.filter.basic.ZoomInFilter;
import com.garrilia.story.filter.common.BlendEffect1Filter;
import com.garrilia.story.filter.common.BlendEffect2Filter;
import com.garrilia.story.filter.common.CenterCropFilter;
import com.garrilia.story.filter.common.LookupTableFilter;
import com.garrilia.story.filter.compose.BlurHorizontalFilter;
import com.garrilia.story.filter.compose.BlurVerticalFilter;
import com.garrilia.story.filter.compose.RaindropPass0Filter;
import com.garrilia.story.filter.compose.RaindropPass3Filter;
import com.garrilia.story.filter.data.BlendEffect1Config;
import com.garrilia.story.filter.data.BlendEffect2Config;
import com.garrilia.story.filter.data.LUTConfig;
import com.garrilia.story.filter.dream.MermaidFilter;
import com.garrilia.story.filter.dynamic.ContrastFilter;
import com.garrilia.story.filter.dynamic.DiscoColorFilter;
import com.garrilia.story.filter.dynamic.DiscoLightFilter;
import com.garrilia.story.filter.dynamic.EdgeGlitchFilter;
import com.garrilia.story.filter.dynamic.Fake3DFilter;
import com.garrilia.story.filter.dynamic.GlowingEdgesFilter;
import com.garrilia.story.filter.dynamic.MistedFilter;
import com.garrilia.story.filter.dynamic.PhantomFilter;
import com.garrilia.story.filter.dynamic.RainbowPhantomFilter;
import com.garrilia.story.filter.dynamic.RayEmissionFilter;
import com.garrilia.story.filter.dynamic.ScrollEffectFilter;
import com.garrilia.story.filter.dynamic.ShakeTwinkle1Filter;
import com.garrilia.story.filter.dynamic.ShakeTwinkle2Filter;
import com.garrilia.story.filter.dynamic.SkinNeedlingFilter;
import com.garrilia.story.filter.dynamic.SoulScaleFilter;
import com.garrilia.story.filter.dynamic.SplitVideoFilter;
import com.garrilia.story.filter.dynamic.VertigoFilter;
import com.garrilia.story.filter.dynamic.XSignalFilter;
import com.garrilia.story.filter.dynamic.magic.MagicWordsFilterPass0;
import com.garrilia.story.filter.ios.GradientOverlayFilter;
import com.garrilia.story.filter.retro.ColorRadiationFilter;
import com.garrilia.story.filter.retro.CornerJitterFilter;
import com.garrilia.story.filter.retro.GlitchColor1Pass0Filter;
import com.garrilia.story.filter.retro.GlitchColor1Pass3Filter;
import com.garrilia.story.filter.retro.GlitchColor2Pass0Filter;
import com.garrilia.story.filter.retro.GlitchColor2Pass1Filter;
import com.garrilia.story.filter.retro.GlitchColor2Pass2Filter;
import com.garrilia.story.filter.retro.InShotNoiseFilter;
import com.garrilia.story.filter.retro.NinetyFilterPass1;
import com.garrilia.story.filter.retro.NinetyFilterPass2;
import com.garrilia.story.filter.retro.PixelTextureFilterPass0;
import com.garrilia.story.filter.retro.PixelTextureFilterPass1;
import com.garrilia.story.filter.retro.ProjectorShakeFilter;
import com.garrilia.story.filter.retro.SilentColorPass0Filter;
import com.garrilia.story.filter.retro.SilentColorPass1Filter;
import com.garrilia.story.filter.retro.SilentColorPass2Filter;
import com.garrilia.story.filter.retro.VerticalJitterFilter;
import com.garrilia.story.filter.retro.WindowGridFilter;
import com.garrilia.story.filter.retro.sharpening.SharpeningFilterPass0;
import com.garrilia.story.filter.retro.sharpening.SharpeningFilterPass1;
import com.garrilia.story.filter.retro.television.TelevisionFilterPass0;
import com.garrilia.story.filter.retro.television.TelevisionFilterPass1;
import com.garrilia.story.filter.retro.television.TelevisionFilterPass2;
import com.garrilia.story.filter.texture.MattTextureFilter;
import com.garrilia.story.filter.texture.PhotoStyle2Filter;
import com.garrilia.story.filter.texture.Plastic3FilterPass0;
import com.garrilia.story.filter.texture.Plastic3FilterPass1;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import com.garrilia.story.filter.extension.SelfMaskFilter;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class FilterFactory {
    /**
     * Shared instance for callers. The class declares no constructor, so Java's default public one
     * also exists, but the only state any method here reads is held in static fields, so every
     * instance behaves the same.
     */
    public static final FilterFactory INSTANCE = new FilterFactory();

    /**
     * Read at every call of appendFilter, appendFilters and applyFiltersToTimeline. While it is
     * null, those methods build nothing and return null or false, or leave the clip untouched.
     * Each of them waits on get(), so none should be called from a task on a single-threaded
     * executor assigned here, because the submitted task would queue behind the waiting caller.
     */
    public static ExecutorService executor;
    public static TypedProvider renderConfig;

    /**
     * Returns one renderer for name, or null when nothing matches. Each test uses
     * Intrinsics.areEqual, which is exact and case-sensitive, so "mosaic" misses the "MOSAIC"
     * branch and ends in createLookupFilter, which returns null for it. width and height matter
     * only to the few constructors that take a ratio, and resDir only to those that take it. Names
     * handled only by createFilters, such as "SR", "glitch2", "Television", "PhotoStyle1" or the
     * blur group, have no branch here and also end as null.
     */
    public final BaseVideoFxRenderer createFilter(int width, int height, String name, String resDir) {
        // Two names build one class, and the name is forwarded to the constructor, unlike the
        // plain single-name branches, so each of the two names reaches the instance unchanged.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "TG2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "blackWhite3")) {
            return new ThreeGridFilter(name);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "marquee9")) {
            return new NineGridMarqueeFilter();
        }
        // Seven names map to SplitScreenFilter, and each is forwarded as the constructor argument.
        // A name outside the list, for example "multiScreen5", matches no branch, does not start
        // with "VK-", and so makes this method return null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen3") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen4") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen6") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen9") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SS6") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SS7")) {
            return new SplitScreenFilter(name);
        }
        // First branch that hands resDir to a constructor. Only such branches read it, so for
        // every other name an empty or null resDir changes nothing in this method.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_scanning_light_bar")) {
            return new ScanningLightFilter(resDir);
        }
        // Alias pair: "gl_splash_rgb" and "flashScreen" build identical argument-free instances.
        // The same pair is tested again in createFilters, and the two must be changed together to
        // keep both methods agreeing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_splash_rgb") || kotlin.jvm.internal.Intrinsics.areEqual(name, "flashScreen")) {
            return new SplashRGBFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_nine_grids") || kotlin.jvm.internal.Intrinsics.areEqual(name, "nineGrids")) {
            return new NineGridsFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "flashWhite")) {
            return new SplashWhiteFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ripple")) {
            return new ColorRippleFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "seventy")) {
            return new SeventyFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MOSAIC")) {
            return new MosaicFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FrostedGlass")) {
            return new FrostedGlassFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "HotPixel")) {
            return new NoisePixelFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "RGBSplit")) {
            return new ColorDriftFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Quake")) {
            return new ScreenShakeFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BecomeChromatic")) {
            return new ColorFadeFilter();
        }
        // "BecomeGray" and "Stamp" share GrayFadeFilter, and the name is passed on so the single
        // class receives which of the two was asked for.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BecomeGray") || kotlin.jvm.internal.Intrinsics.areEqual(name, "Stamp")) {
            return new GrayFadeFilter(name);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VerticalBlur")) {
            return new BlurVertical2Filter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SlightlyMove")) {
            return new SlightMoveFilter();
        }
        // Three names share ZoomInFilter, and each is forwarded as the constructor argument, in
        // the same way as the other multi-name branches above.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EnlargeSlightly") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SlightlyZoomIn") || kotlin.jvm.internal.Intrinsics.areEqual(name, "ZoomIn")) {
            return new ZoomInFilter(name);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "WhiteFadeIn")) {
            return new WhiteOpenFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ExposureReduce")) {
            return new ExposureReduceFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "DiscoLight")) {
            return new DiscoLightFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "DiscoColorfulLight")) {
            return new DiscoColorFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Seta")) {
            return new SkinNeedlingFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Flashing")) {
            return new ContrastFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Segmentation")) {
            return new SplitVideoFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring2")) {
            return new GlowingEdgesFilter(name);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Scroll")) {
            return new ScrollEffectFilter();
        }
        // The effect names here often differ from the class names: "Heartbeat" builds
        // RayEmissionFilter, "Swing" and "Waggle" build the two ShakeTwinkle classes, and "Quake"
        // builds ScreenShakeFilter. This mapping is the only link between a name and its class.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Heartbeat")) {
            return new RayEmissionFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Swing")) {
            return new ShakeTwinkle1Filter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Waggle")) {
            return new ShakeTwinkle2Filter();
        }
        // "Shake" builds Fake3DFilter, not ScreenShakeFilter, which belongs to "Quake". Searching
        // by class name alone will not find which effect name uses it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Shake")) {
            return new Fake3DFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ProjectorShake")) {
            return new ProjectorShakeFilter();
        }
        // Nine names map to CenterCropFilter. It is the only single-pass branch that passes both
        // the name and resDir, so the constructor receives both for every one of these names.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "LowPixel1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "LowPixel2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlasticCover1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlasticCover2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlaidPaper1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlaidPaper2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "Magazine") || kotlin.jvm.internal.Intrinsics.areEqual(name, "LeakNoise") || kotlin.jvm.internal.Intrinsics.areEqual(name, "KinkMark")) {
            return new CenterCropFilter(name, resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ColorRadiation")) {
            return new ColorRadiationFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VerticalJitter")) {
            return new VerticalJitterFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "CornerJitter")) {
            return new CornerJitterFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "PhotoStyle2")) {
            return new PhotoStyle2Filter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MattTexture")) {
            return new MattTextureFilter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "X_Signal")) {
            return new XSignalFilter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "WindowGrid")) {
            return new WindowGridFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "InShotNoise")) {
            return new InShotNoiseFilter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MagicWords")) {
            // (float) height / width casts height before dividing, so the division is done in
            // floating point. For 720x1080 it gives 1080 / 720 = 1.5 rather than the integer
            // result 1. A width of 0 does not throw: float division yields Infinity, or NaN when
            // height is also 0, and that value goes straight to the constructor.
            return new MagicWordsFilterPass0((float) height / width, resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FadeInOpen")) {
            return new FadeInOpenFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FadeOutClose")) {
            return new FadeOutCloseFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SoftLight")) {
            return new SoftLightFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VignetteBlur")) {
            return new VignetteBlurFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeGlitch")) {
            return new EdgeGlitchFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlackCorner")) {
            // Same height-to-width ratio as the "MagicWords" branch, computed the same way,
            // together with resDir.
            return new BlackCornerFilter((float) height / width, resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FilmFormat")) {
            // Same ratio and resDir arguments as "BlackCorner". For 1080x1920 the ratio is 1920 /
            // 1080, about 1.778.
            return new FilmFormatFilter((float) height / width, resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "OutOfBody")) {
            return new SoulScaleFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Misted")) {
            return new MistedFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Mermaid")) {
            return new MermaidFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Phantom")) {
            return new PhantomFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Vertigo")) {
            return new VertigoFilter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeShine")) {
            return new EdgeShineFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "RainbowPhantom")) {
            return new RainbowPhantomFilter(resDir);
        }
        // Seven names build LookupTableFilter with a null config, the name itself, resDir and 1.
        // This is the same argument shape the plain "VK-" fallback uses. The branches that build a
        // LUTConfig use the other shape: the config, two nulls and 6.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BrightWhite") || kotlin.jvm.internal.Intrinsics.areEqual(name, "MoodDream") || kotlin.jvm.internal.Intrinsics.areEqual(name, "MoodPink") || kotlin.jvm.internal.Intrinsics.areEqual(name, "BL1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR3")) {
            return new LookupTableFilter(null, name, resDir, 1);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gradientOverlay")) {
            return new GradientOverlayFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "linearWave")) {
            return new LineWaveFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "hFilm3Screen")) {
            return new TrippleScreenHorizontalFilter(resDir);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "vFilm3Screen")) {
            return new TrippleScreenVerticalFilter(resDir);
        }
        // The classes built from here to the end of the chain are not imported, so Java resolves
        // them in the renvolix package itself.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "soul")) {
            return new SoulFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "glitch")) {
            return new GlitchFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "signal")) {
            return new SignalFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "distortion")) {
            return new DistortionFilter(resDir);
        }
        // "BlurClose" gets GaussianBlurFilter2 and "BlurOpen" gets GaussianBlurFilter. Swapping
        // these two branches would swap which class each name produces.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlurClose")) {
            return new GaussianBlurFilter2();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlurOpen")) {
            return new GaussianBlurFilter();
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "kirakira")) {
            return new HeartBlingEffect(resDir);
        }
        // Last resort after every exact name has missed. The lookup result is returned as it is,
        // so any unmatched name without a "VK-" prefix makes this method return null, and callers
        // must check for it. For example, "" gives null, "VK-CL2" gives the LUTConfig-based
        // filter, and "VK-9" gives the name-based one.
        return createLookupFilter(this, name, resDir);
    }

    /**
     * Returns the renderers for name as a list and never returns null: every branch builds a list,
     * and an unmatched name that the lookup fallback rejects yields an empty ArrayList. Passing an
     * array to arrayListOf spreads it, so each array element becomes its own entry in array order.
     * The raw type lets the entries come from different declared element types (BlurEffectBase,
     * GlFilter, NvsCustomVideoFx.Renderer), which callers then cast one by one.
     */
    public final ArrayList createFilters(int width, int height, String name, String resDir) {
        // Single-pass branches repeat createFilter's tests one for one, each wrapping the same
        // constructor call in a one-entry list. A name added to only one of the two methods is
        // built by that method alone.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "TG2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "blackWhite3")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ThreeGridFilter(name));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "marquee9")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new NineGridMarqueeFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen3") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen4") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen6") || kotlin.jvm.internal.Intrinsics.areEqual(name, "multiScreen9") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SS6") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SS7")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SplitScreenFilter(name));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_scanning_light_bar")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ScanningLightFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_splash_rgb") || kotlin.jvm.internal.Intrinsics.areEqual(name, "flashScreen")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SplashRGBFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_blur_disappear") || kotlin.jvm.internal.Intrinsics.areEqual(name, "BLR") || kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_blur_gradient") || kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_blur_appear") || kotlin.jvm.internal.Intrinsics.areEqual(name, "GaussianBlur1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SlightlyBlur") || kotlin.jvm.internal.Intrinsics.areEqual(name, "GaussianBlur2")) {
            // Seven blur names each yield two entries, a horizontal then a vertical instance, both
            // given the name. Entries keep this order in the returned list.
            return kotlin.collections.CollectionsKt.arrayListOf(new BlurEffectBase[]{new BlurHorizontalFilter(name), new BlurVerticalFilter(name)});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SR")) {
            // "SR" yields two entries: FrameBlendFilter, which takes resDir, followed by an
            // argument-free RiverRippleFilter.
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{new FrameBlendFilter(resDir), new RiverRippleFilter()});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gl_nine_grids") || kotlin.jvm.internal.Intrinsics.areEqual(name, "nineGrids")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new NineGridsFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "flashWhite")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SplashWhiteFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "glitch2")) {
            // "glitch2" yields only the classes numbered Pass0 and Pass3, in that order. No other
            // numbered passes are built for this name.
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{new GlitchColor1Pass0Filter(), new GlitchColor1Pass3Filter()});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ripple")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ColorRippleFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "seventy")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SeventyFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MOSAIC")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new MosaicFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FrostedGlass")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new FrostedGlassFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "HotPixel")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new NoisePixelFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "RGBSplit")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ColorDriftFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Quake")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ScreenShakeFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BecomeChromatic")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ColorFadeFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BecomeGray") || kotlin.jvm.internal.Intrinsics.areEqual(name, "Stamp")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GrayFadeFilter(name));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VerticalBlur")) {
            return kotlin.collections.CollectionsKt.arrayListOf((new BlurVertical2Filter()));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SlightlyMove")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SlightMoveFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EnlargeSlightly") || kotlin.jvm.internal.Intrinsics.areEqual(name, "SlightlyZoomIn") || kotlin.jvm.internal.Intrinsics.areEqual(name, "ZoomIn")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ZoomInFilter(name));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "WhiteFadeIn")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new WhiteOpenFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ExposureReduce")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ExposureReduceFilter());
        }
        // "RaindropDiffuse" likewise yields the Pass0 class followed by the Pass3 class, both with
        // no arguments.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "RaindropDiffuse")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{new RaindropPass0Filter(), new RaindropPass3Filter()});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "DiscoLight")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new DiscoLightFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "DiscoColorfulLight")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new DiscoColorFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Seta")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SkinNeedlingFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Flashing")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ContrastFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Segmentation")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SplitVideoFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring2")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GlowingEdgesFilter(name));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Scroll")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ScrollEffectFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Heartbeat")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new RayEmissionFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Swing")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ShakeTwinkle1Filter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Waggle")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ShakeTwinkle2Filter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Shake")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new Fake3DFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "GlitchColor2")) {
            // Local variables are used here because the third pass needs a field set before it is
            // listed.
            GlitchColor2Pass0Filter pass0Filter = new GlitchColor2Pass0Filter();
            GlitchColor2Pass1Filter pass1Filter = new GlitchColor2Pass1Filter();
            GlitchColor2Pass2Filter pass2Filter = new GlitchColor2Pass2Filter();
            // The -1 is stored on the same instance that goes into the list, so whoever receives
            // the list gets the pass with this value already set. The first two passes are left as
            // constructed.
            pass2Filter.gridNumLocation = -1;
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{pass0Filter, pass1Filter, pass2Filter});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SilentColor")) {
            // Three passes in class-number order, Pass0 to Pass2, none taking arguments.
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{new SilentColorPass0Filter(), new SilentColorPass1Filter(), new SilentColorPass2Filter()});
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ProjectorShake")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ProjectorShakeFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "LowPixel1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "LowPixel2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlasticCover1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlasticCover2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlaidPaper1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "PlaidPaper2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "Magazine") || kotlin.jvm.internal.Intrinsics.areEqual(name, "LeakNoise") || kotlin.jvm.internal.Intrinsics.areEqual(name, "KinkMark")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new CenterCropFilter(name, resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "ColorRadiation")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new ColorRadiationFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Sharpening")) {
            // The extra parentheses around the array have no effect. The two sharpening passes go
            // in as two entries, Pass0 first.
            return kotlin.collections.CollectionsKt.arrayListOf((new GlFilter[]{new SharpeningFilterPass0(), new SharpeningFilterPass1()}));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VerticalJitter")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new VerticalJitterFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "CornerJitter")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new CornerJitterFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "PhotoStyle1")) {
            // Two entries. The first is a lookup pass whose LUTConfig takes 1.0f, resDir and the
            // LUT resource name, in that order. The second is a BlendEffect2Filter whose config
            // pairs 1021 with the "img2" resource and 1022 with the "img1" one, then takes 1.0f
            // and resDir last. Both resDir and the resource names are Strings, so putting them in
            // the wrong position still compiles.
            return kotlin.collections.CollectionsKt.arrayListOf(
                    new GlFilter[]{
                            new LookupTableFilter(new LUTConfig(1.0f, resDir, "filter_texture_photo_style_1_lut"), null, null, 6),
                            new BlendEffect2Filter(new BlendEffect2Config(
                                    1021, "filter_texture_photo_style_1_img2",
                                    1022, "filter_texture_photo_style_1_img1", 1.0f, resDir
                            ))
                    }
            );
        }
        // "PhotoStyle2" is single-pass and built identically in both methods, while "PhotoStyle1"
        // above exists only here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "PhotoStyle2")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new PhotoStyle2Filter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MattTexture")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new MattTextureFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "X_Signal")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new XSignalFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "WindowGrid")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new WindowGridFilter());
        }
        // "Ninety" builds the classes numbered Pass1 and Pass2, in that order; no Pass0 class is
        // used for this name.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Ninety")) {
            return kotlin.collections.CollectionsKt.arrayListOf(
                    new GlFilter[]{
                            new NinetyFilterPass1(), new NinetyFilterPass2()
                    }
            );
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "PixelTexture")) {
            // Only the first pixel-texture pass receives resDir. The second is built with no
            // arguments.
            return kotlin.collections.CollectionsKt.arrayListOf(new GlFilter[]{
                    new PixelTextureFilterPass0(resDir),
                    new PixelTextureFilterPass1()
            });
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "InShotNoise")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new InShotNoiseFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Television")) {
            // Three passes. Only the last takes the height-to-width ratio and resDir, computed as
            // in createFilter, for example 1.5 for 720x1080.
            return kotlin.collections.CollectionsKt.arrayListOf(
                    new GlFilter[]{
                            new TelevisionFilterPass0(),
                            new TelevisionFilterPass1(),
                            new TelevisionFilterPass2((float) height / width, resDir)
                    }
            );
        }
        // The lookup pass comes first, then the blend pass. BlendEffect1Config takes 1009, resDir,
        // 1.0f and the resource name, which is an order unlike LUTConfig, where the float comes
        // first and resDir second.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "OilPainting")) {
            return kotlin.collections.CollectionsKt.arrayListOf(
                    new GlFilter[]{
                            new LookupTableFilter(new LUTConfig(1.0f, resDir, "filter_texture_oil_painting_lut"), null, null, 6),
                            new BlendEffect1Filter(new BlendEffect1Config(1009, resDir, 1.0f, "filter_texture_oil_painting"))
                    }
            );
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "MagicWords")) {
            // Both operands are cast here. This gives the same value as the single-cast form used
            // elsewhere, for example 1920 / 1080, about 1.778.
            return kotlin.collections.CollectionsKt.arrayListOf(new MagicWordsFilterPass0((float) height / (float) width, resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "PlasticCover3")) {
            // The first plastic pass takes the ratio and resDir, and the second takes resDir only.
            return kotlin.collections.CollectionsKt.arrayListOf(
                    new GlFilter[]{
                            new Plastic3FilterPass0((float) height / width, resDir),
                            new Plastic3FilterPass1(resDir)
                    }
            );
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FadeInOpen")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new FadeInOpenFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FadeOutClose")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new FadeOutCloseFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SoftLight")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SoftLightFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "VignetteBlur")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new VignetteBlurFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeGlitch")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new EdgeGlitchFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlackCorner")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new BlackCornerFilter((float) height / width, resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "FilmFormat")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new FilmFormatFilter((float) height / width, resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "OutOfBody")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SoulScaleFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Misted")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new MistedFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Mermaid")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new MermaidFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Phantom")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new PhantomFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "Vertigo")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new VertigoFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeShine")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new EdgeShineFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "RainbowPhantom")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new RainbowPhantomFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BrightWhite") || kotlin.jvm.internal.Intrinsics.areEqual(name, "MoodDream") || kotlin.jvm.internal.Intrinsics.areEqual(name, "MoodPink") || kotlin.jvm.internal.Intrinsics.areEqual(name, "BL1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR1") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR2") || kotlin.jvm.internal.Intrinsics.areEqual(name, "OR3")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new LookupTableFilter(null, name, resDir, 1));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "gradientOverlay")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GradientOverlayFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "linearWave")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new LineWaveFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "hFilm3Screen")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new TrippleScreenHorizontalFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "vFilm3Screen")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new TrippleScreenVerticalFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "soul")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SoulFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "glitch")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GlitchFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "signal")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new SignalFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "distortion")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new DistortionFilter(resDir));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlurClose")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GaussianBlurFilter2());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BlurOpen")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new GaussianBlurFilter());
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "kirakira")) {
            return kotlin.collections.CollectionsKt.arrayListOf(new HeartBlingEffect(resDir));
        }
        // Same fallback as createFilter. The factory passes itself, and the result may be null.
        LookupTableFilter filter = createLookupFilter(this, name, resDir);
        // A null filter becomes an empty list, so callers of this method always get a list they
        // can iterate without a null check.
        if (filter == null) {
            return new ArrayList<Object>();
        }
        // The single filter is wrapped in a one-element Renderer array, which arrayListOf spreads
        // into a one-entry list.
        return kotlin.collections.CollectionsKt.arrayListOf(new NvsCustomVideoFx.Renderer[]{filter});
    }

    // Falls back to a lookup-table filter for names with a "VK-" prefix; null for anything else.
    public static LookupTableFilter createLookupFilter(FilterFactory factory, String prefix, String dir) {
        // "VK-CL" is tested before the broader "VK-", because every "VK-CL..." name also starts
        // with "VK-"; in the reverse order this branch could never be reached. The false argument
        // keeps the match case-sensitive, so "vk-cl1" matches neither prefix. Every name taking
        // this branch gets identical constructor arguments, so "VK-CL1" and "VK-CL2" produce equal
        // filters here.
        if (kotlin.text.StringsKt.startsWith(prefix, "VK-CL", false)) {
            return new LookupTableFilter(new LUTConfig(0.8f, dir, ""), null, null, 6);
        }
        // The whole name, prefix included, goes to the constructor with a null config and 1, just
        // as the named LUT branches pass theirs. For example, "VK-7" is passed as "VK-7".
        return kotlin.text.StringsKt.startsWith(prefix, "VK-", false) ? new LookupTableFilter(null, prefix, dir, 1) : null;
    }

    /**
     * Builds the named filter's renderer on the executor, waits for it and appends it to the clip.
     * Without an executor, or when building fails or gives no renderer, nothing is appended and
     * null is returned.
     */
    public final NvsVideoFx appendFilter(String name, NvsVideoClip clip, Context context, int width, int height) {
        Future future = null;
        try {
            // The final 0 is the flag this method uses with a single-renderer result, matching the
            // Renderer cast below. appendFilters and applyFiltersToTimeline pass 1 and cast the
            // result to a List.
            if (executor != null) {
                future = executor.submit(new TypefaceLoadTask(name, context, width, height, 0));
            }
        } catch (Exception ignored) {
        }
        // A null future means either no executor was set or submit threw, for example
        // RejectedExecutionException from a shut-down executor. Both cases return before the clip
        // is touched.
        if (future == null) {
            return null;
        }
        NvsCustomVideoFx.Renderer renderer = null;
        try {
            // get() blocks the calling thread with no timeout. A task failure arrives as
            // ExecutionException, an interrupt as InterruptedException, and a result that is not a
            // Renderer as ClassCastException; all three are caught here and leave renderer null.
            renderer = (NvsCustomVideoFx.Renderer) future.get();
        } catch (Exception ignored) {
        }
        // Only a non-null renderer reaches the clip, and the value returned is whatever
        // appendCustomFx gives back for it.
        return renderer != null ? clip.appendCustomFx(renderer) : null;
    }

    /**
     * Builds the named filter's renderers on the executor, waits for them and appends each to the
     * clip. Without an executor, or when building fails, nothing is appended.
     */
    public final void appendFilters(String name, NvsVideoClip clip, Context context, int width, int height) {
        List renderers = null;
        try {
            if (executor != null) {
                // Submit, get and the List cast share one try block. A rejected submit, a failed
                // task, an interrupt or a result that is not a List all leave renderers null. Like
                // appendFilter, this call blocks the caller until the task ends.
                renderers = (List) executor.submit(new TypefaceLoadTask(name, context, width, height, 1)).get();
            }
        } catch (Exception ignored) {
        }
        // A null list skips the loop, and an empty list runs it zero times, so in both cases the
        // clip is left unchanged.
        if (renderers != null) {
            for (Object renderer : renderers) {
                // Entries are appended in list order. This cast sits outside the try, so the list
                // must hold only Renderer entries; if one does not, the entries before it are
                // already on the clip when the exception leaves this method.
                clip.appendCustomFx((NvsCustomVideoFx.Renderer) renderer);
            }
        }
    }

    /**
     * Puts the self mask of the given type ahead of the clip's other fx, at index 0, and sets the
     * clip's wrap mode again after it. A null or "none" type adds nothing.
     */
    public final void addSelfMask(NvsVideoClip clip, String maskType, PointF overlaySize) {
        // The null test runs first. TextUtils.equals compares content exactly, so only lowercase
        // "none" is skipped, and "None" still builds a mask. Nothing checks for an existing mask,
        // so calling this twice inserts two masks at index 0, the later one first.
        if (maskType != null && !TextUtils.equals(maskType, "none")) {
            clip.insertCustomFx(new SelfMaskFilter(maskType, overlaySize), 0);
            // This runs only on the branch that inserted a mask, so a null or "none" type leaves
            // the wrap mode as it was. The value 2 is passed to the SDK as is.
            clip.setClipWrapMode(2);
        }
    }

    /**
     * Builds the named filter's renderers on the executor and adds each to the timeline from
     * inPoint for duration. Returns whether any were added; when none are, the caller falls back to
     * the packaged or builtin fx of that name. The timeline's resolution sizes the renderers,
     * 720x1080 when it has none.
     */
    public final boolean applyFiltersToTimeline(String name, kotlin.Triple params, NvsTimeline timeline, long inPoint, long duration, Context context) {
        // The defaults apply only when getVideoRes() returns null. A resolution object is used as
        // given, zeros included, and both numbers go to the task unchanged.
        int width = 720;
        int height = 1080;
        if (timeline.getVideoRes() != null) {
            width = timeline.getVideoRes().imageWidth;
            height = timeline.getVideoRes().imageHeight;
        }
        List renderers = null;
        try {
            if (executor != null) {
                // As in appendFilters, one try block wraps submit, get and the List cast, with
                // flag 1. The caller blocks until the task ends, and any failure leaves renderers
                // null.
                renderers = (List) executor.submit(new TypefaceLoadTask(name, context, width, height, 1)).get();
            }
        } catch (Exception ignored) {
        }
        // A null list and an empty list both report false before anything is added to the
        // timeline.
        if (renderers == null || renderers.isEmpty()) {
            return false;
        }
        for (Object renderer : renderers) {
            // Each renderer becomes its own timeline fx over the same span, from inPoint for
            // duration, added in list order. The true that follows means the list was non-empty
            // and every entry was handed to the timeline.
            timeline.addCustomTimelineVideoFx(inPoint, duration, (NvsCustomVideoFx.Renderer) renderer);
        }
        return true;
    }
}

package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.BackgroundTypeJsonDeserializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.FilterInfo;
import com.garrilia.story.bean.KeyFrameCurveJsonDeserializer;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TextSticker;
import com.garrilia.story.bean.Transition;
import com.garrilia.story.filter.data.MaskData;
import com.garrilia.story.utils.StoryUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.gson.GsonBuilder;

@DebugMetadata(
        f = "MyStoryDraftPresenter.kt",
        l = {188, 195, 202, 209, 216, 220, 225, 231, 235, 237, 239, 245, 249, 253, 259, 263, 265, 267, 274},
        m = "invokeSuspend",
        c = "com.garrilia.story.presenter.MyStoryDraftPresenter$useOldTemplate$1"
)
final class UseOldTemplateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    Object savedTemplate;
    Object savedIterator;
    Object savedClip;
    int state;
    final MyStoryData data;
    final MyStoryDraftPresenter presenter;

    UseOldTemplateJob(
            MyStoryData myStoryData,
            MyStoryDraftPresenter myStoryDraftPresenter,
            Continuation<? super UseOldTemplateJob> continuation
    ) {
        super(2, (Continuation) continuation);
        this.data = myStoryData;
        this.presenter = myStoryDraftPresenter;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UseOldTemplateJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UseOldTemplateJob(data, presenter, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    /**
     * . 依次准备模板用到的转场、滤镜、特效、字体、片段及叠加片段资源，最后使用旧模板制作视频
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StoryTemplate template = null;
        prepareResources:
        {
            Iterator overlayIterator = null;
            OverlayClip overlayClip = null;
            Iterator currentOverlayIterator = null;
            Object overlayMaskResult = null;
            StoryTemplate overlayTemplate = null;
            int overlayStep;
            toOverlays:
            {
                Iterator clipIterator = null;
                Clip clip = null;
                Iterator currentClipIterator = null;
                Object clipMaskResult = null;
                StoryTemplate clipTemplate = null;
                int clipStep;
                toClips:
                {
                    toClipStart:
                    {
                        Iterator stickerIterator;
                        toStickers:
                        {
                            toStickerStart:
                            {
                                Iterator effectIterator;
                                toEffects:
                                {
                                    toEffectStart:
                                    {
                                        Iterator filterIterator;
                                        toFilters:
                                        {
                                            Iterator transitionIterator;
                                            switch (state) {
                                                case 0: {
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    String json = StoryUtils.readFileText(new File(data.getJsonFilePath()));
                                                    template = (StoryTemplate) new GsonBuilder()
                                                            .registerTypeAdapter((Type) BaseBackgroundType.class, new BackgroundTypeJsonDeserializer())
                                                            .registerTypeAdapter((Type) BaseKeyFrameCurve.class, new KeyFrameCurveJsonDeserializer()).create()
                                                            .fromJson(json, StoryTemplate.class);
                                                    if (template == null) {
                                                        return Unit.INSTANCE;
                                                    }
                                                    transitionIterator = ((Iterable) template.getTransitions()).iterator();
                                                    break;
                                                }
                                                case 1:
                                                    transitionIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    break;
                                                case 2:
                                                    filterIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    break toFilters;
                                                case 3:
                                                    effectIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    break toEffects;
                                                case 4:
                                                    stickerIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    break toStickers;
                                                case 5:
                                                    clip = (Clip) savedClip;
                                                    currentClipIterator = (Iterator) savedIterator;
                                                    clipTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    clipStep = 1;
                                                    break toClips;
                                                case 6:
                                                    clip = (Clip) savedClip;
                                                    currentClipIterator = (Iterator) savedIterator;
                                                    clipTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    clipStep = 2;
                                                    break toClips;
                                                case 7:
                                                    clip = (Clip) savedClip;
                                                    currentClipIterator = (Iterator) savedIterator;
                                                    clipTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    clipStep = 3;
                                                    break toClips;
                                                case 8:
                                                    clip = (Clip) savedClip;
                                                    currentClipIterator = (Iterator) savedIterator;
                                                    clipTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    clipMaskResult = result;
                                                    clipStep = 4;
                                                    break toClips;
                                                case 9:
                                                case 10:
                                                case 11:
                                                    clipIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    clipStep = 0;
                                                    break toClips;
                                                case 12:
                                                    overlayClip = (OverlayClip) savedClip;
                                                    currentOverlayIterator = (Iterator) savedIterator;
                                                    overlayTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    overlayStep = 1;
                                                    break toOverlays;
                                                case 13:
                                                    overlayClip = (OverlayClip) savedClip;
                                                    currentOverlayIterator = (Iterator) savedIterator;
                                                    overlayTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    overlayStep = 2;
                                                    break toOverlays;
                                                case 14:
                                                    overlayClip = (OverlayClip) savedClip;
                                                    currentOverlayIterator = (Iterator) savedIterator;
                                                    overlayTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    overlayStep = 3;
                                                    break toOverlays;
                                                case 15:
                                                    overlayClip = (OverlayClip) savedClip;
                                                    currentOverlayIterator = (Iterator) savedIterator;
                                                    overlayTemplate = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    overlayMaskResult = result;
                                                    overlayStep = 4;
                                                    break toOverlays;
                                                case 16:
                                                case 17:
                                                case 18:
                                                    overlayIterator = (Iterator) savedIterator;
                                                    template = (StoryTemplate) savedTemplate;
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    overlayStep = 0;
                                                    break toOverlays;
                                                case 19:
                                                    kotlin.ResultKt.throwOnFailure(result);
                                                    return Unit.INSTANCE;
                                                default:
                                                    throw new IllegalStateException(StringDecoder.decode(""));
                                            }
                                            while (transitionIterator.hasNext()) {
                                                Transition transition = (Transition) transitionIterator.next();
                                                String type = transition.getType();
                                                savedTemplate = template;
                                                savedIterator = transitionIterator;
                                                state = 1;
                                                if (ResourceHelper2.INSTANCE.installResource(type, 4L, this) == suspended) {
                                                    return suspended;
                                                }
                                            }
                                            List<FilterInfo> filters = template.getFilters();
                                            if (filters == null) {
                                                break toEffectStart;
                                            }
                                            filterIterator = ((Iterable) filters).iterator();
                                        }
                                        while (filterIterator.hasNext()) {
                                            FilterInfo info = (FilterInfo) filterIterator.next();
                                            String filter = info.getFilter();
                                            savedTemplate = template;
                                            savedIterator = filterIterator;
                                            state = 2;
                                            if (ResourceHelper2.INSTANCE.installResource(filter, 3L, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                    }
                                    List<FilterInfo> effects = template.getEffects();
                                    if (effects == null) {
                                        break toStickerStart;
                                    }
                                    effectIterator = ((Iterable) effects).iterator();
                                }
                                while (effectIterator.hasNext()) {
                                    FilterInfo info = (FilterInfo) effectIterator.next();
                                    String filter = info.getFilter();
                                    savedTemplate = template;
                                    savedIterator = effectIterator;
                                    state = 3;
                                    if (ResourceHelper2.INSTANCE.installResource(filter, 3L, this) == suspended) {
                                        return suspended;
                                    }
                                }
                            }
                            List<TextSticker> textStickers = template.getTextStickers();
                            if (textStickers == null) {
                                break toClipStart;
                            }
                            stickerIterator = ((Iterable) textStickers).iterator();
                        }
                        while (stickerIterator.hasNext()) {
                            TextSticker sticker = (TextSticker) stickerIterator.next();
                            String fontName = sticker.getStyleData().getFontName();
                            savedTemplate = template;
                            savedIterator = stickerIterator;
                            state = 4;
                            if (ResourceHelper2.INSTANCE.installResource(fontName, 2L, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    clipIterator = ((Iterable) template.getClips()).iterator();
                    clipStep = 0;
                }
                clipLoop:
                while (true) {
                    switch (clipStep) {
                        case 0: {
                            if (clipIterator.hasNext()) {
                                clip = (Clip) clipIterator.next();
                                String filter = clip.getFilter();
                                savedTemplate = template;
                                savedIterator = clipIterator;
                                savedClip = clip;
                                state = 5;
                                if (ResourceHelper2.INSTANCE.installResource(filter, 3L, this) == suspended) {
                                    return suspended;
                                }
                                currentClipIterator = clipIterator;
                                clipTemplate = template;
                                clipStep = 1;
                                continue;
                            }
                            List<OverlayClip> overlayClips = template.getOverlayClips();
                            if (overlayClips == null) {
                                break prepareResources;
                            }
                            overlayIterator = ((Iterable) overlayClips).iterator();
                            overlayStep = 0;
                            break clipLoop;
                        }
                        case 1: {
                            String effect = clip.getEffect();
                            savedTemplate = clipTemplate;
                            savedIterator = currentClipIterator;
                            savedClip = clip;
                            state = 6;
                            if (ResourceHelper2.INSTANCE.installResource(effect, 3L, this) == suspended) {
                                return suspended;
                            }
                            clipStep = 2;
                            continue;
                        }
                        case 2: {
                            String userFilter = clip.getUserFilter();
                            savedTemplate = clipTemplate;
                            savedIterator = currentClipIterator;
                            savedClip = clip;
                            state = 7;
                            if (ResourceHelper2.INSTANCE.installResource(userFilter, 3L, this) == suspended) {
                                return suspended;
                            }
                            clipStep = 3;
                            continue;
                        }
                        case 3: {
                            MaskData maskData = clip.getMaskData();
                            if (maskData == null) {
                                break;
                            }
                            String type = maskData.getType();
                            savedTemplate = clipTemplate;
                            savedIterator = currentClipIterator;
                            savedClip = clip;
                            state = 8;
                            clipMaskResult = ResourceHelper2.INSTANCE.decodeMaskResource(type, this);
                            if (clipMaskResult == suspended) {
                                return suspended;
                            }
                            clipStep = 4;
                            continue;
                        }
                        default: {
                            String maskPath = (String) clipMaskResult;
                            break;
                        }
                    }
                    String introEffect = clip.getIntroEffect();
                    if (introEffect != null && introEffect.length() != 0
                            && !Intrinsics.areEqual((Object) clip.getIntroEffect(), (Object) StringDecoder.decode(""))) {
                        String intro = clip.getIntroEffect();
                        savedTemplate = clipTemplate;
                        savedIterator = currentClipIterator;
                        savedClip = null;
                        state = 9;
                        if (ResourceHelper2.INSTANCE.installResource(intro, 4L, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        String outroEffect = clip.getOutroEffect();
                        if (outroEffect != null && outroEffect.length() != 0
                                && !Intrinsics.areEqual((Object) clip.getOutroEffect(), (Object) StringDecoder.decode(""))) {
                            String outro = clip.getOutroEffect();
                            savedTemplate = clipTemplate;
                            savedIterator = currentClipIterator;
                            savedClip = null;
                            state = 10;
                            if (ResourceHelper2.INSTANCE.installResource(outro, 4L, this) == suspended) {
                                return suspended;
                            }
                        } else {
                            String wholeEffect = clip.getWholeEffect();
                            if (wholeEffect != null && wholeEffect.length() != 0
                                    && !Intrinsics.areEqual((Object) clip.getWholeEffect(), (Object) StringDecoder.decode(""))) {
                                String whole = clip.getWholeEffect();
                                savedTemplate = clipTemplate;
                                savedIterator = currentClipIterator;
                                savedClip = null;
                                state = 11;
                                if (ResourceHelper2.INSTANCE.installResource(whole, 4L, this) == suspended) {
                                    return suspended;
                                }
                            }
                        }
                    }
                    clipIterator = currentClipIterator;
                    template = clipTemplate;
                    clipStep = 0;
                }
            }
            overlayLoop:
            while (true) {
                switch (overlayStep) {
                    case 0: {
                        if (overlayIterator.hasNext()) {
                            overlayClip = (OverlayClip) overlayIterator.next();
                            String filter = overlayClip.getClipInfo().getFilter();
                            savedTemplate = template;
                            savedIterator = overlayIterator;
                            savedClip = overlayClip;
                            state = 12;
                            if (ResourceHelper2.INSTANCE.installResource(filter, 3L, this) == suspended) {
                                return suspended;
                            }
                            currentOverlayIterator = overlayIterator;
                            overlayTemplate = template;
                            overlayStep = 1;
                            continue;
                        }
                        break overlayLoop;
                    }
                    case 1: {
                        String effect = overlayClip.getClipInfo().getEffect();
                        savedTemplate = overlayTemplate;
                        savedIterator = currentOverlayIterator;
                        savedClip = overlayClip;
                        state = 13;
                        if (ResourceHelper2.INSTANCE.installResource(effect, 3L, this) == suspended) {
                            return suspended;
                        }
                        overlayStep = 2;
                        continue;
                    }
                    case 2: {
                        String userFilter = overlayClip.getClipInfo().getUserFilter();
                        savedTemplate = overlayTemplate;
                        savedIterator = currentOverlayIterator;
                        savedClip = overlayClip;
                        state = 14;
                        if (ResourceHelper2.INSTANCE.installResource(userFilter, 3L, this) == suspended) {
                            return suspended;
                        }
                        overlayStep = 3;
                        continue;
                    }
                    case 3: {
                        MaskData maskData = overlayClip.getClipInfo().getMaskData();
                        if (maskData == null) {
                            break;
                        }
                        String type = maskData.getType();
                        savedTemplate = overlayTemplate;
                        savedIterator = currentOverlayIterator;
                        savedClip = overlayClip;
                        state = 15;
                        overlayMaskResult = ResourceHelper2.INSTANCE.decodeMaskResource(type, this);
                        if (overlayMaskResult == suspended) {
                            return suspended;
                        }
                        overlayStep = 4;
                        continue;
                    }
                    default: {
                        String maskPath = (String) overlayMaskResult;
                        break;
                    }
                }
                String introEffect = overlayClip.getClipInfo().getIntroEffect();
                if (introEffect != null && introEffect.length() != 0
                        && !Intrinsics.areEqual((Object) overlayClip.getClipInfo().getIntroEffect(), (Object) StringDecoder.decode(""))) {
                    String intro = overlayClip.getClipInfo().getIntroEffect();
                    savedTemplate = overlayTemplate;
                    savedIterator = currentOverlayIterator;
                    savedClip = null;
                    state = 16;
                    if (ResourceHelper2.INSTANCE.installResource(intro, 4L, this) == suspended) {
                        return suspended;
                    }
                } else {
                    String outroEffect = overlayClip.getClipInfo().getOutroEffect();
                    if (outroEffect != null && outroEffect.length() != 0
                            && !Intrinsics.areEqual((Object) overlayClip.getClipInfo().getOutroEffect(), (Object) StringDecoder.decode(""))) {
                        String outro = overlayClip.getClipInfo().getOutroEffect();
                        savedTemplate = overlayTemplate;
                        savedIterator = currentOverlayIterator;
                        savedClip = null;
                        state = 17;
                        if (ResourceHelper2.INSTANCE.installResource(outro, 4L, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        String wholeEffect = overlayClip.getClipInfo().getWholeEffect();
                        if (wholeEffect != null && wholeEffect.length() != 0
                                && !Intrinsics.areEqual((Object) overlayClip.getClipInfo().getWholeEffect(), (Object) StringDecoder.decode(""))) {
                            String whole = overlayClip.getClipInfo().getWholeEffect();
                            savedTemplate = overlayTemplate;
                            savedIterator = currentOverlayIterator;
                            savedClip = null;
                            state = 18;
                            if (ResourceHelper2.INSTANCE.installResource(whole, 4L, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                }
                overlayIterator = currentOverlayIterator;
                template = overlayTemplate;
                overlayStep = 0;
            }
        }
        MyStoryContract.View2 view = (MyStoryContract.View2) presenter.getView();
        Context context;
        if (view == null) {
            context = null;
        } else {
            context = view.getViewContext();
        }
        if (context == null) {
            return Unit.INSTANCE;
        }
        Continuation<Object> continuation = (Continuation) this;
        this.savedTemplate = null;
        this.savedIterator = null;
        this.savedClip = null;
        this.state = 19;
        if (MyStoryDraftPresenter.accessDealWithMakeVideo(presenter, context, data, template, continuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}

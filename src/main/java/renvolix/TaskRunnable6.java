/*
 * Runs one of three story actions, chosen by kind, over five untyped fields that each branch casts
 * back to its own types. Kind 0 dismisses a loading dialog and opens album selection for a
 * template. Kind 2 compiles an NvsTimeline into an mp4 under the camera directory and reports path
 * or compile errors to the helper's view. Every other kind dismisses a dialog and opens the editor
 * from a TTFragment. The typed constructor serves only that last case; the general one lets
 * callers supply any kind with objects in the order its branch casts them.
 */
package renvolix;

import kotlin.Lazy;
import com.garrilia.story.zennovik.util.AncestralBean;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.ADLoadingDialog;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import java.io.File;
import kotlin.Unit;

public final class TaskRunnable6 implements ZeroArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * Sets kind 3, which falls to the default branch; the template goes into third and the story
     * into fourth, matching the casts there.
     */
    public TaskRunnable6(ADLoadingDialog dialog, TTFragment fragment, Story story, AncestralBean payload, StoryTemplate template) {
        this.kind = 3;
        this.first = dialog;
        this.second = fragment;
        this.fourth = story;
        this.fifth = payload;
        this.third = template;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        // Kind 1 and any value other than 0 and 2 take the default branch, which expects dialog,
        // TTFragment, story, payload and template in the fields; other objects fail the casts with
        // ClassCastException.
        switch (kind) {
            case 0: {
                ADLoadingDialog aDLoadingDialog = (ADLoadingDialog) first;
                Context context = (Context) second;
                StoryTemplate storyTemplate = (StoryTemplate) third;
                Story story = (Story) fourth;
                BaseStoryDetailFragment baseStoryDetailFragment = (BaseStoryDetailFragment) fifth;
                DialogUtils.dismissDialog(aDLoadingDialog);
                CutoutCacheUtil cutoutCacheUtil = CutoutCacheUtil.INSTANCE;
                // StoryContainer.lock is cast to a Lazy whose value is created on first access,
                // and the fragment's useParams is passed along.
                CutoutCacheUtil.gotoAlbumSelect(context, (StoryContainer) ((Lazy) StoryContainer.lock).getValue(), storyTemplate, story, baseStoryDetailFragment.useParams);
                return unit;
            }
            case 2: {
                TimelineRatioHelper timelineRatioHelper = (TimelineRatioHelper) first;
                NvsTimeline nvsTimeline = (NvsTimeline) second;
                Bitmap bitmap = (Bitmap) third;
                MakeClipActivity makeClipActivity = (MakeClipActivity) fourth;
                RatioType ratioType = (RatioType) fifth;
                StoryExpertView storyExpertView = makeClipActivity.getBinding().loadingView;
                // Clears the helper's flags and stamps startTime, which names the output file and
                // goes with every state report from this run.
                timelineRatioHelper.recording = false;
                timelineRatioHelper.playing = false;
                timelineRatioHelper.initialized = false;
                timelineRatioHelper.startTime = System.currentTimeMillis();
                // The holder first keeps the camera directory, then is overwritten with the full
                // output path; it later goes to MakeClipCompileCallback, by which point it holds
                // the full path.
                ObjectHolder objectHolder = new ObjectHolder(0);
                String cameraDir = (String) (objectHolder.value = AdUtils.getCameraDir());
                boolean z = MakeClipLog.enabled;
                if (z) {
                    Log.d("make_clip", "makeStoryPath:" + cameraDir);
                }
                CharSequence storyPath = (CharSequence) objectHolder.value;
                // A null or empty camera directory stops here: the helper's view, if any, gets
                // "find user path error" and nothing compiles.
                if (storyPath == null || storyPath.length() == 0) {
                    ExportListener listener = (ExportListener) timelineRatioHelper.getView();
                    if (listener != null) {
                        ExportListener.DefaultImpls.notifyState$default(listener, 0, null, "find user path error", timelineRatioHelper.startTime, 0, 3, null);
                    }
                } else {
                    // The story directory is only checked for null or empty; the output path is
                    // built under the camera directory, not this one.
                    String newStoryDir = AdUtils.getNewStoryDir();
                    if (newStoryDir == null || newStoryDir.length() == 0) {
                        ExportListener listener = (ExportListener) timelineRatioHelper.getView();
                        if (listener != null) {
                            ExportListener.DefaultImpls.notifyState$default(listener, 0, null, "find MyStory path error", timelineRatioHelper.startTime, 0, 3, null);
                        }
                    } else {
                        // With a camera directory of /x, a "/" separator and a startTime of 42,
                        // this gives /x/Zennovik_42.mp4.
                        String absolutePath = (String) (objectHolder.value = objectHolder.value + File.separator + "Zennovik_" + timelineRatioHelper.startTime + ".mp4");
                        if (z) {
                            Log.d("make_clip", "makeStoryPath absolutePath:" + absolutePath);
                        }
                        Boolean compileResult;
                        // With no timeline nothing compiles and compileResult stays null, which
                        // the FALSE check below skips, so no error is reported.
                        if (nvsTimeline != null) {
                            NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
                            if (z) {
                                Log.d("make_clip", "thumbBitmap:" + bitmap);
                                LogHelper.logValue(nvsTimeline.getDuration(), "timeLine.duration:", "make_clip");
                            }
                            // All three callbacks are registered before compileTimeline so they
                            // are in place for this compile, and each reports back to the same
                            // helper.
                            streamingContext.setCompileCallback2(new MakeClipCallbacks(timelineRatioHelper, 0));
                            streamingContext.setHardwareErrorCallback(new MakeClipCallbacks(timelineRatioHelper, 1));
                            streamingContext.setCompileCallback(new MakeClipCompileCallback(timelineRatioHelper, objectHolder, nvsTimeline, bitmap, storyExpertView, ratioType));
                            // playing is set before the compile starts; in this method it is
                            // cleared only when compileTimeline returns FALSE.
                            timelineRatioHelper.playing = true;
                            // A timeline without a video resolution falls back to a height of 1080
                            // for the size calculation.
                            Pair2 resultPair = ImageCropHelper.computeCompileSize(ratioType,
                                    nvsTimeline.getVideoRes() != null ? nvsTimeline.getVideoRes().imageHeight : 1080, 4);
                            Object resultHeight = resultPair.second;
                            // Only the pair's second value is applied as the compile height; its
                            // first value is just logged.
                            streamingContext.setCustomCompileVideoHeight(((Number) resultHeight).intValue());
                            if (z) {
                                NvsVideoResolution videoRes = nvsTimeline.getVideoRes();
                                Integer imageWidth = videoRes != null ? Integer.valueOf(videoRes.imageWidth) : null;
                                NvsVideoResolution videoRes1 = nvsTimeline.getVideoRes();
                                Integer imageHeight = videoRes1 != null ? Integer.valueOf(videoRes1.imageHeight) : null;
                                Log.d("make_clip", "after custom imageWidth:" + imageWidth + ",imageHeight:" + imageHeight);
                                Log.d("make_clip", "after custom resultPair.width:" + resultPair.first + ",resultPair.height:" + resultHeight);
                            }
                            // The compile covers the whole timeline, from 0 to its duration, and
                            // writes to the path in the holder.
                            compileResult = streamingContext.compileTimeline(nvsTimeline, 0L, nvsTimeline.getDuration(), (String) objectHolder.value, 256, 2, 0);
                        } else {
                            compileResult = null;
                        }
                        if (z) {
                            Log.d("make_clip", "compileResult:" + compileResult);
                        }
                        // areEqual is null-safe, so only an explicit FALSE clears playing and
                        // reports "unknown 2".
                        if (kotlin.jvm.internal.Intrinsics.areEqual(compileResult, Boolean.FALSE)) {
                            timelineRatioHelper.playing = false;
                            ExportListener listener = (ExportListener) timelineRatioHelper.getView();
                            if (listener != null) {
                                ExportListener.DefaultImpls.notifyState$default(listener, 1, null, "unknown 2", timelineRatioHelper.startTime, 0, 2, null);
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                ADLoadingDialog aDLoadingDialog2 = (ADLoadingDialog) first;
                TTFragment tTFragment = (TTFragment) second;
                Story story2 = (Story) fourth;
                AncestralBean parcelPayload = (AncestralBean) fifth;
                StoryTemplate storyTemplate2 = (StoryTemplate) third;
                // The dialog is dismissed before the editor is launched with story, payload and
                // template.
                DialogUtils.dismissDialog(aDLoadingDialog2);
                TTFragment.Companion companion = TTFragment.Companion;
                tTFragment.launchEditor(story2, parcelPayload, storyTemplate2);
                return unit;
            }
        }
    }

    /**
     * General constructor; arguments arrive in field order first to fifth, then kind, unlike the
     * typed constructor's order.
     */
    public TaskRunnable6(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

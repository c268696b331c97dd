/*
 * Coroutine body behind two story actions on a PreviewRenderer, chosen by which constructor built
 * it. Mode 0 resets the renderer's flags, builds an .mp4 path under the camera folder and starts
 * an NvsStreamingContext timeline compile whose outcome arrives through the installed compile
 * callbacks. Mode 1 copies the template into a new time-stamped folder, writes config.json,
 * inserts a MyStoryData draft row and reports through DraftResultJob. invoke builds a fresh copy
 * with create and runs it straight through, since invokeSuspend has no suspension point.
 */
package renvolix;

import com.google.gson.GsonBuilder;
import android.graphics.Bitmap;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.bean.BackgroundTypeJsonSerializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.tencent.mmkv.MMKV;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StoryMakeTask2 extends CoroutineLambda implements CoroutineBlock {
    // 0: compile the story video again, otherwise: save the template as a draft
    public final int mode;
    public final PreviewRenderer this$0;
    /**
     * $vm holds a StoryEditor in mode 0 and a MyStoryData, possibly null, in mode 1; $timer holds
     * a StoryExpertView in mode 0 and a DraftEditor in mode 1. create and invokeSuspend cast both
     * by mode, so each constructor must store the matching pair.
     */
    public final Object $vm;
    public final StoryTemplate $template;
    public final Bitmap $thumbBitmap;
    public final NvsTimeline $timeLine;
    public final Object $timer;
    /**
     * Both retry values are passed on unchanged: mode 0 gives them to error reports, the compile
     * callback and the height calculation, and mode 1 stores them in the draft row.
     */
    public final int $retryIndex;
    public final int $retrySequence;

    /**
     * Draft-saving constructor (mode 1). Its parameters come in the order template, bitmap,
     * timeline, unlike the mode-0 constructor, and create follows each order exactly.
     */
    public StoryMakeTask2(PreviewRenderer previewRenderer, MyStoryData myStoryData, StoryTemplate storyTemplate, Bitmap bitmap, NvsTimeline nvsTimeline, DraftEditor draftEditor, int retryIndex, int retrySequence, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.this$0 = previewRenderer;
        this.$vm = myStoryData;
        this.$template = storyTemplate;
        this.$thumbBitmap = bitmap;
        this.$timeLine = nvsTimeline;
        this.$timer = draftEditor;
        this.$retryIndex = retryIndex;
        this.$retrySequence = retrySequence;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance of the same mode bound to the given
        // continuation; the scope argument is not used.
        switch (this.mode) {
            case 0:
                return new StoryMakeTask2(this.this$0, (StoryEditor) this.$vm, this.$timeLine, this.$template, this.$thumbBitmap, (StoryExpertView) this.$timer, this.$retryIndex, this.$retrySequence, continuation);
            default:
                return new StoryMakeTask2(this.this$0, (MyStoryData) this.$vm, this.$template, this.$thumbBitmap, this.$timeLine, (DraftEditor) this.$timer, this.$retryIndex, this.$retrySequence, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The copy, not this instance, is run, and its result is discarded because invokeSuspend
        // returns Unit on every path.
        StoryMakeTask2 storyMakeTask2 = (StoryMakeTask2) create(coroutineContextOwner, continuation);
        Unit unit = Unit.INSTANCE;
        storyMakeTask2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit oVar = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Rethrows if the value this body was resumed with is a failed Result.
                kotlin.ResultKt.throwOnFailure(obj);
                StoryEditor storyEditor = (StoryEditor) this.$vm;
                StoryExpertView storyExpertView = (StoryExpertView) this.$timer;
                PreviewRenderer previewRenderer = this.this$0;
                // Cleared before a new attempt; compiling becomes true only once both compile
                // callbacks are installed, and goes false again if compileTimeline returns false.
                previewRenderer.rendering = false;
                previewRenderer.compiling = false;
                previewRenderer.finished = false;
                // The holder first carries the camera folder and is later overwritten with the
                // full .mp4 path. TemplateCompileCallback receives the holder object itself rather
                // than a copied string.
                ObjectHolder Ref$ObjectRef = new ObjectHolder(0);
                String cameraDir = (String) (Ref$ObjectRef.element = AdUtils.getCameraDir());
                if (PreviewRenderer.debug) {
                    Log.d("make_story_p", "tryAgain makeStoryPath:" + cameraDir);
                }
                int i11 = this.$retryIndex;
                // A null or empty camera folder reports error type 0 "find user path error", and a
                // null or empty story folder reports "find MyStory path error". Neither case
                // starts a compile, and with no attached view nothing is reported.
                if (cameraDir != null && cameraDir.length() != 0) {
                    String newStoryDir = AdUtils.getNewStoryDir();
                    if (!(newStoryDir == null || newStoryDir.length() == 0)) {
                        NvsUtil.currentEditor = storyEditor;
                        String name = this.$template.getName();
                        // Colons become hyphens in the file name, e.g. "Trip 10:30" gives "Trip
                        // 10-30".
                        String videoName = StringUtils2.replaceAll(name, ":", "-");
                        long id2 = this.$template.getId();
                        if (PreviewRenderer.debug) {
                            Log.d("make_story_p", "tryAgain template.name:" + this.$template.getName());
                            Log.d("make_story_p", "tryAgain videoName:".concat(videoName));
                        }
                        // The path starts as cameraDir, separator, videoName and "_", and
                        // StringFormatUtils.appendLong completes it with the renderer's outputDir
                        // and the ".mp4" suffix.
                        String makeStoryPath = (String) (Ref$ObjectRef.element = StringFormatUtils.appendLong(previewRenderer.outputDir, ".mp4", new StringBuilder().append(cameraDir).append(File.separator).append(videoName).append("_")));
                        if (PreviewRenderer.debug) {
                            Log.d("make_story_p", "tryAgain makeStoryPath absolutePath:" + makeStoryPath);
                        }
                        NvsStreamingContext nvsStreamingContext = NvsStreamingContext.getInstance();
                        NvsTimeline nvsTimeline = this.$timeLine;
                        Bitmap bitmap = this.$thumbBitmap;
                        if (PreviewRenderer.debug) {
                            Log.d("make_story_p", "tryAgain thumbBitmap:" + bitmap);
                            LogUtils.logTime(nvsTimeline.getDuration(), "tryAgain timeLine.duration:", "make_story_p");
                        }
                        // Both callbacks are set before compileTimeline, so this run's events
                        // reach a TemplateCompileCallback that carries the retry values, output
                        // holder, editor, view, story folder, template, name, thumbnail and
                        // template id.
                        nvsStreamingContext.setCompileCallback2(new StreamingCallbacks(previewRenderer, 2));
                        int retrySequence = this.$retrySequence;
                        nvsStreamingContext.setCompileCallback(new TemplateCompileCallback(previewRenderer, nvsTimeline, i11, Ref$ObjectRef, storyEditor, storyExpertView, newStoryDir, this.$template, videoName, bitmap, id2, retrySequence));
                        previewRenderer.compiling = true;
                        // Uses 1080 when the timeline has no video resolution.
                        // computeCompileHeight takes the editor's ratio, that height and the retry
                        // sequence, and only the second member of its pair becomes the custom
                        // compile height.
                        int videoHeight = nvsTimeline.getVideoRes() != null ? nvsTimeline.getVideoRes().imageHeight : 1080;
                        boolean enabled = VideoSizeUtils.enabled;
                        nvsStreamingContext.setCustomCompileVideoHeight(((Number) VideoSizeUtils.computeCompileHeight(storyEditor.getRatio(), videoHeight, retrySequence).second).intValue());
                        // Compiles the whole timeline, from 0 to its duration, into the path in
                        // the holder. On a false return compiling is cleared and error type 1
                        // "tryAgain unknown 2" is reported.
                        if (!nvsStreamingContext.compileTimeline(nvsTimeline, 0L, nvsTimeline.getDuration(), (String) Ref$ObjectRef.element, 256, 2, 1)) {
                            previewRenderer.compiling = false;
                            MyStoryView view = (MyStoryView) previewRenderer.getView();
                            if (view != null) {
                                MyStoryView.reportError$default(view, 1, null, "tryAgain unknown 2", previewRenderer.outputDir, i11, null, 34);
                            }
                        }
                    } else {
                        MyStoryView view2 = (MyStoryView) previewRenderer.getView();
                        if (view2 != null) {
                            MyStoryView.reportError$default(view2, 0, null, "find MyStory path error", previewRenderer.outputDir, i11, null, 35);
                        }
                    }
                } else {
                    MyStoryView view3 = (MyStoryView) previewRenderer.getView();
                    if (view3 != null) {
                        MyStoryView.reportError$default(view3, 0, null, "find user path error", previewRenderer.outputDir, i11, null, 35);
                    }
                }
                // Every mode-0 path returns Unit; results reach the app only through the compile
                // callbacks or reportError.
                return oVar;
            }
            default: {
                // Draft mode: a null data means a new draft, and a non-null one is an existing
                // draft being saved again.
                MyStoryData data = (MyStoryData) this.$vm;
                kotlin.ResultKt.throwOnFailure(obj);
                // This one timestamp prefixes the draft folder name, becomes the stored time in
                // MyStoryData and is the base of the elapsed-time logs.
                long currentTimeMillis = System.currentTimeMillis();
                String templateRootPath = AdUtils.getNewStoryDir();
                boolean debug = PreviewRenderer.debug;
                if (debug) {
                    StringFormatUtils.logConcat("ToDraft templateRootPath:", templateRootPath, "make_story_p");
                }
                PreviewRenderer previewRenderer = this.this$0;
                // Without a story root folder nothing is created, and the view, if any, is told
                // onDraftSaved(false).
                if (templateRootPath != null && templateRootPath.length() != 0) {
                    StoryTemplate template = this.$template;
                    String videoName;
                    // A re-saved draft keeps its stored name; a new one takes the template name
                    // with ':' turned into '-'.
                    if (data == null) {
                        videoName = StringUtils2.replaceAll(template.getName(), ":", "-");
                    } else {
                        videoName = data.getName();
                    }
                    long id2 = template.getId();
                    if (debug) {
                        StringFormatUtils.logConcat("ToDraft template.name:", template.getName(), "make_story_p");
                    }
                    String separator = File.separator;
                    // Example: root "/s", time 1000 and name "Trip" give "/s/1000_Trip" where the
                    // separator is '/', so each save gets its own folder.
                    String templatePath = templateRootPath + separator + currentTimeMillis + "_" + videoName;
                    if (debug) {
                        Log.d("make_story_p", "ToDraft saveStoryTemplate templatePath:".concat(templatePath));
                    }
                    File copyDir = new File(templatePath);
                    // The result of mkdirs is not read; the later exists() checks decide whether
                    // the save goes on.
                    if (!copyDir.exists()) {
                        copyDir.mkdirs();
                    }
                    if (debug) {
                        LogUtils.logTime(System.currentTimeMillis() - currentTimeMillis, "ToDraft clone time:", "make_story_p");
                    }
                    // first of the returned pair is the Boolean success flag; second is only
                    // logged when the copy counts as failed.
                    ResultPair copySuccess = PreviewRenderer.copyStoryTemplateData(templatePath, this.$thumbBitmap);
                    if (debug) {
                        Log.d("make_story_p",
                                CacheKeys2.logAndPrefix(System.currentTimeMillis() - currentTimeMillis,
                                "ToDraft copyStoryTemplateData time:", "make_story_p", "ToDraft copySuccess time:")
                                .append(copySuccess).toString());
                    }
                    // A failed copy or a missing folder ends with a DraftResultJob built with 0.
                    if ((Boolean) copySuccess.first && copyDir.exists()) {
                        // The two adapters make values of the declared types BaseBackgroundType
                        // and BaseKeyFrameCurve go through the given serializers instead of Gson's
                        // default reflective writing.
                        GsonBuilder jsonBuilder = new GsonBuilder();
                        jsonBuilder.registerTypeAdapter(BaseBackgroundType.class, new BackgroundTypeJsonSerializer());
                        jsonBuilder.registerTypeAdapter(BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer());
                        String json = jsonBuilder.create().toJson(template);
                        File configFile = new File(templatePath, "config.json");
                        boolean saved = FileStore.INSTANCE.saveContent(configFile, json);
                        if (debug) {
                            LogUtils.logBoolean("ToDraft saveContent result:", "make_story_p", saved);
                        }
                        // The folder is checked again after writing. If it is gone or saveContent
                        // failed, the folder is deleted and DraftResultJob gets 1; otherwise the
                        // draft row is stored and DraftResultJob gets 2.
                        if (copyDir.exists() && saved) {
                            // Re-saving a category 1 draft deletes its old folder and launches
                            // DraftDeleteJob with the old data.
                            if (data != null && data.getCategory() == 1) {
                                ZennovikFileUtilKt.deleteDir(data.getAbsolutePath());
                                previewRenderer.launchWork(new DraftDeleteJob(data, null, 0));
                            }
                            String thumbPath = LogUtils.join(templatePath, separator, "thumb.png");
                            String absolutePath = configFile.getAbsolutePath();
                            // The timeline duration divided by 1000 and cut to int, e.g.
                            // 15,500,000 becomes 15,500.
                            int duration = (int) (this.$timeLine.getDuration() / 1000);
                            boolean enabled = VideoSizeUtils.enabled;
                            float ratio = VideoSizeUtils.computeRatio(((DraftEditor) this.$timer).getRatio());
                            // Stores id 0, the name, the thumb.png path, the timestamp, the
                            // folder, the config.json path, the duration, the computed ratio, the
                            // template id and both retry values.
                            MyStoryData draft = new MyStoryData(0L, videoName, thumbPath, currentTimeMillis, templatePath, absolutePath,
                                    duration, ratio, true, null, 0, 1, id2, this.$retryIndex, this.$retrySequence, null, 1025, null);
                            ((MyStoryDao) StoryDatabase.companion.getInstance(AppContext.application()).myStoryDao()).insert(draft);
                            MMKV mmkv = MmkvStore.mmkv;
                            // The MMKV key is set to true once a draft row has been inserted.
                            MmkvStore.put(Boolean.TRUE, "sp_key_keep_alive_template_draft");
                            if (debug) {
                                LogUtils.logTime(System.currentTimeMillis() - currentTimeMillis, "ToDraft saveTemplateToDraft end time:",
                                        "make_story_p");
                            }
                            previewRenderer.notifyResult(new DraftResultJob(previewRenderer, null, 2));
                        } else {
                            if (debug) {
                                Log.d("make_story_p", "ToDraft isInterrupt,not setExpertVideoFinish");
                            }
                            ZennovikFileUtilKt.deleteDir(templatePath);
                            previewRenderer.notifyResult(new DraftResultJob(previewRenderer, null, 1));
                        }
                    } else {
                        if (debug) {
                            Log.d("make_story_p", "ToDraft isInterrupt,not saveContent");
                            LogUtils.logBoolean("ToDraft isInterrupt,copyDir.exists() not saveContent:", "make_story_p",
                                    copyDir.exists());
                            Log.d("make_story_p", "ToDraft isInterrupt,copySuccess.second:" + copySuccess.second);
                        }
                        previewRenderer.notifyResult(new DraftResultJob(previewRenderer, null, 0));
                    }
                } else {
                    MyStoryView view = (MyStoryView) previewRenderer.getView();
                    if (view != null) {
                        view.onDraftSaved(false);
                    }
                }
                return oVar;
            }
        }
    }

    /**
     * Recompile constructor (mode 0).
     */
    public StoryMakeTask2(PreviewRenderer previewRenderer, StoryEditor storyEditor, NvsTimeline nvsTimeline, StoryTemplate storyTemplate, Bitmap bitmap, StoryExpertView storyExpertView, int retryIndex, int retrySequence, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.this$0 = previewRenderer;
        this.$vm = storyEditor;
        this.$timeLine = nvsTimeline;
        this.$template = storyTemplate;
        this.$thumbBitmap = bitmap;
        this.$timer = storyExpertView;
        this.$retryIndex = retryIndex;
        this.$retrySequence = retrySequence;
    }
}

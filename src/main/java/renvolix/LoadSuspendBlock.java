/*
 * Runs one of eleven coroutine bodies per instance. create makes a copy of this instance with the
 * three arguments cast to the types the chosen case expects. invoke builds that copy and runs its
 * invokeSuspend with Unit. invokeSuspend switches on caseIndex and runs the body to its end
 * without suspending. Case 2 stores the result of buildClips in the static
 * CutoutCacheUtil.pendingPaths and case 3 reads that field, so a case 3 run sees whatever the last
 * case 2 run stored. Cases 1 and 5 read and change the lazily created StoryContainer held by
 * StoryContainer.lock, which every user of that lazy value shares.
 */
package renvolix;

import kotlin.Lazy;
import com.google.gson.GsonBuilder;
import com.garrilia.story.zennovik.util.AncestralBean;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.BackgroundTypeJsonDeserializer;
import com.garrilia.story.bean.BackgroundTypeJsonSerializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.KeyFrameCurveJsonDeserializer;
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.deeplink.DeepLinkActivity;
import com.garrilia.story.receiver.NotifyReceiver;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * This is one suspend lambda that runs one of eleven bodies, picked by caseIndex. Its inputs are
 * held as three untyped arguments, whose meaning and types differ from case to case.
 */
public final class LoadSuspendBlock extends AbstractSuspendLambda implements BinaryCallback {

    /**
     * Selects the body in create, invoke and invokeSuspend alike. Values 1 to 10 pick their own
     * case; any other value runs the default body, and create gives the copy the value 11.
     */
    public final int caseIndex;
    /**
     * First untyped input. The casts in create give its type per case, for example StoryEditor in
     * cases 1 and 2, Context in cases 3 and 7, and the source URL String in the default case.
     */
    public final Object argOne;
    /**
     * Second untyped input. Cases 1, 3, 9 and 10 read a Story from it, while case 2 reads a
     * StoryTemplate and case 8 reads a MyStoryData.
     */
    public final Object argTwo;
    /**
     * Third untyped input. Its type also depends on the case: an IntellectPresenter in case 1, an
     * Intent in case 4, an Exception or Throwable in cases 6 and 9, and the target File in the
     * default case.
     */
    public final Object argThree;


    /**
     * The arity 2 covers the scope and the continuation. Any caseIndex outside 1..10 runs the last
     * body.
     */
    public LoadSuspendBlock(Object objectHolder, Object objectHolder2, Object objectHolder3, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        // The arguments are stored without casts. An argument of the wrong type only fails when
        // create casts it, as a ClassCastException.
        this.argOne = objectHolder;
        this.argTwo = objectHolder2;
        this.argThree = objectHolder3;
    }

    /**
     * Copies this block for a new run, passing the given continuation and casting each stored
     * argument to the type its case needs. obj, the scope, is not stored. For example, a block
     * with caseIndex 0 falls to the default branch and yields a copy with caseIndex 11, which
     * still runs the default body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 1:
                return new LoadSuspendBlock((StoryEditor) argOne, (Story) argTwo, (IntellectPresenter) argThree, continuation, 1);
            case 2:
                return new LoadSuspendBlock((StoryEditor) argOne, (StoryTemplate) argTwo, (Story) argThree, continuation, 2);
            case 3:
                return new LoadSuspendBlock((Context) argOne, (Story) argTwo, (AncestralBean) argThree, continuation, 3);
            case 4:
                return new LoadSuspendBlock((NotifyReceiver) argOne, (Context) argTwo, (Intent) argThree, continuation, 4);
            case 5:
                return new LoadSuspendBlock((String) argOne, (String) argTwo, (AlbumSelectController) argThree, continuation, 5);
            case 6:
                return new LoadSuspendBlock((ObjectHolder) argOne, (ProgressListener3) argTwo, (Exception) argThree, continuation, 6);
            case 7:
                return new LoadSuspendBlock((Context) argOne, (String) argTwo, (String) argThree, continuation, 7);
            case 8:
                return new LoadSuspendBlock((Story) argOne, (MyStoryData) argTwo, (StoryBottomUnlockView) argThree, continuation, 8);
            case 9:
                return new LoadSuspendBlock((StoryDownloadPresenter2) argOne, (Story) argTwo, (Throwable) argThree, continuation, 9);
            case 10:
                return new LoadSuspendBlock((TemplateUseManager) argOne, (Story) argTwo, (ExportMode) argThree, continuation, 10);
            default:
                return new LoadSuspendBlock((String) argOne, (WebResourceRequest) argTwo, (File) argThree, continuation, 11);
        }
    }

    /**
     * Entry point that takes the scope and the continuation. invokeSuspend is only ever handed
     * Unit here, so the result check at the top of each body finds no failure on this path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseIndex) {
            case 1:
                // Every branch is the same: it builds a fresh copy through create, runs its body
                // with Unit and returns Unit. The value returned by invokeSuspend is dropped.
                LoadSuspendBlock iIntellectEditPresenter$handleMakeStoryData = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit makeStoryResult = Unit.INSTANCE;
                iIntellectEditPresenter$handleMakeStoryData.invokeSuspend(makeStoryResult);
                return makeStoryResult;
            case 2:
                LoadSuspendBlock storyEditActivity$initStoryEditor$2 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit initEditorResult = Unit.INSTANCE;
                storyEditActivity$initStoryEditor$2.invokeSuspend(initEditorResult);
                return initEditorResult;
            case 3:
                LoadSuspendBlock albumSelectActivity$gotoEditActivity$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit gotoEditResult = Unit.INSTANCE;
                albumSelectActivity$gotoEditActivity$1.invokeSuspend(gotoEditResult);
                return gotoEditResult;
            case 4:
                LoadSuspendBlock notifyReceiver$sendNotification$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit notifyResult = Unit.INSTANCE;
                notifyReceiver$sendNotification$1.invokeSuspend(notifyResult);
                return notifyResult;
            case 5:
                LoadSuspendBlock replaceClipUtil$handleCutOutOrCrop$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit cropResult = Unit.INSTANCE;
                replaceClipUtil$handleCutOutOrCrop$1.invokeSuspend(cropResult);
                return cropResult;
            case 6:
                LoadSuspendBlock resourceHelper$doUnzipFile$unzip$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit unzipResult = Unit.INSTANCE;
                resourceHelper$doUnzipFile$unzip$1.invokeSuspend(unzipResult);
                return unzipResult;
            case 7:
                LoadSuspendBlock storyHelper$saveEventTextAsync$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit saveTextResult = Unit.INSTANCE;
                storyHelper$saveEventTextAsync$1.invokeSuspend(saveTextResult);
                return saveTextResult;
            case 8:
                LoadSuspendBlock storySeeAdUtils$unlockByVideoAd$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit unlockResult = Unit.INSTANCE;
                storySeeAdUtils$unlockByVideoAd$1.invokeSuspend(unlockResult);
                return unlockResult;
            case 9:
                LoadSuspendBlock storyDownloadPresenter$doCompile$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit compileResult = Unit.INSTANCE;
                storyDownloadPresenter$doCompile$1.invokeSuspend(compileResult);
                return compileResult;
            case 10:
                LoadSuspendBlock templateUseManager$getCompleteCall$2$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit completeCallResult = Unit.INSTANCE;
                templateUseManager$getCompleteCall$2$1.invokeSuspend(completeCallResult);
                return completeCallResult;
            default:
                LoadSuspendBlock videoHelper$downloadVideoAsync$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit downloadVideoResult = Unit.INSTANCE;
                videoHelper$downloadVideoAsync$1.invokeSuspend(downloadVideoResult);
                return downloadVideoResult;
        }
    }

    /**
     * Runs the body chosen by caseIndex. Each case hands result to AppInitUtils.rethrowIfThrowable
     * before it does any work. Cases 8, 10 and the default cast some arguments before that call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        // Every path of every case returns this Unit value.
        Unit coroutineSingletons = Unit.INSTANCE;
        // Loop counter used only by the clip loop in case 1.
        int position = 0;
        Object second = argTwo;
        Object first = argOne;
        Object third = argThree;

        switch (caseIndex) {
            case 1:
                AppInitUtils.rethrowIfThrowable(result);
                StoryEditor storyEditor = (StoryEditor) first;
                // With no source editor there is nothing to copy, and the shared editor is left
                // untouched.
                if (storyEditor == null) {
                    return coroutineSingletons;
                }
                ArrayList<ClipInfo> inClipList = storyEditor.clipList;
                Story story = (Story) second;
                IntellectPresenter storyEditPresenter = (IntellectPresenter) third;
                // Round-trip the template through JSON to get an independent copy
                GsonBuilder jsonBuilder = new GsonBuilder();
                // The serializers registered here and the deserializers registered on jsonBuilder2
                // cover the same two types, BaseBackgroundType and BaseKeyFrameCurve. Keep them
                // paired so the copy reads back exactly what was written.
                jsonBuilder.registerTypeAdapter(BaseBackgroundType.class, new BackgroundTypeJsonSerializer());
                jsonBuilder.registerTypeAdapter(BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer());
                String storyTemplateStr = jsonBuilder.create().toJson(storyEditor.getStoryTemplate());
                GsonBuilder jsonBuilder2 = new GsonBuilder();
                jsonBuilder2.registerTypeAdapter(BaseBackgroundType.class, new BackgroundTypeJsonDeserializer());
                jsonBuilder2.registerTypeAdapter(BaseKeyFrameCurve.class, new KeyFrameCurveJsonDeserializer());
                StoryTemplate tempTemplate = (StoryTemplate) jsonBuilder2.create().fromJson(storyTemplateStr, StoryTemplate.class);
                // Gson writes a null template as the JSON text null, and reading that text back
                // gives null. So a source editor with no template ends the body here.
                if (tempTemplate == null) {
                    return coroutineSingletons;
                }
                boolean debugLog = StoryContainer.DEBUG_LOG;
                // From here on every change goes to the shared editor, StoryContainer's lazy
                // instance, never to storyEditor. storyEditor is only read, as the
                // source of file paths, content names and media.
                ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).bindStory(tempTemplate, story);
                ((Lazy) StoryContainer.lock).getValue();
                story.getPayType();
                ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).ratioMode = storyEditor.ratioMode;
                ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).ready = storyEditor.ready;
                ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).buildClips(false);
                // From here on, the lists named clipList, trackList and segmentList belong to the
                // shared editor. The inClipList list and storyEditor's own lists are the sources.
                StoryContainer currentEditor = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue());
                long startTime = System.currentTimeMillis();
                ArrayList<ClipInfo> clipList = currentEditor.clipList;
                ArrayList<ClipInfo> trackList = currentEditor.trackList;
                ArrayList<AlbumEditBean> segmentList = currentEditor.segmentList;
                // The copy loops below pair items by position, so all three list sizes must match.
                // For example, 4 source clips against 3 built clips returns here. bindStory and
                // buildClips have already run on the shared editor at that point, so it keeps the
                // fresh template data without the copied paths.
                if (clipList == null || clipList.isEmpty() || clipList.size() != inClipList.size() || trackList.size() != storyEditor.trackList.size() || segmentList.size() != storyEditor.segmentList.size()) {
                    return coroutineSingletons;
                }
                // Copies each source clip's file path and content name onto the clip at the same
                // index in the shared editor's clipList.
                for (Object element : inClipList) {
                    int nextPosition = position + 1;
                    // Catches an index counter that has wrapped past Integer.MAX_VALUE into
                    // negative values.
                    if (position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    ClipInfo tempClipInfo = (ClipInfo) element;
                    ClipInfo currentClipInfo = clipList.get(position);
                    currentClipInfo.setFilePath(tempClipInfo.getFilePath());
                    Clip clip = currentClipInfo.getClip();
                    if (clip != null) {
                        Clip tempClip = tempClipInfo.getClip();
                        // When the source clip or its content name is missing, the target clip
                        // gets an empty name rather than keeping its own.
                        String clipContent = "";
                        if (tempClip != null) {
                            String contentName = tempClip.getContentName();
                            if (contentName != null) {
                                clipContent = contentName;
                            }
                        }
                        clip.setContentName(clipContent);
                    }
                    position = nextPosition;
                }
                // Same pairing as the clip loop, but over trackList. Here the content name lives
                // on the overlay clip's clip info, and the name is only written when the target
                // has both an overlay clip and clip info.
                Iterator<ClipInfo> trackClipIterator = storyEditor.trackList.iterator();
                int trackPosition = 0;
                while (trackClipIterator.hasNext()) {
                    final int nextTrackPosition = trackPosition + 1;
                    if (trackPosition < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    ClipInfo tempTrackInfo = trackClipIterator.next();
                    ClipInfo currentTrackInfo = trackList.get(trackPosition);
                    currentTrackInfo.setFilePath(tempTrackInfo.getFilePath());
                    OverlayClip overlayClip = currentTrackInfo.getOverlayClip();
                    if (overlayClip != null) {
                        final Clip clipInfo = overlayClip.getClipInfo();
                        if (clipInfo != null) {
                            final OverlayClip tempOverlayClip = tempTrackInfo.getOverlayClip();
                            final Clip tempClipInfo = tempOverlayClip == null ? null : tempOverlayClip.getClipInfo();
                            final String content = tempClipInfo != null ? tempClipInfo.getContentName() : null;
                            clipInfo.setContentName(content != null ? content : "");
                        }
                    }
                    trackPosition = nextTrackPosition;
                }
                // Gives each shared segment a new MediaResource built from the source's four
                // fields, so the two segments do not hold the same resource object. A source
                // segment without a resource leaves the target's resource as it was.
                Iterator<AlbumEditBean> segmentBeanIterator = storyEditor.segmentList.iterator();
                int segmentPosition = 0;
                while (segmentBeanIterator.hasNext()) {
                    int nextSegmentPosition = segmentPosition + 1;
                    if (segmentPosition < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    AlbumEditBean tempSegment = segmentBeanIterator.next();
                    AlbumEditBean currentSegment = segmentList.get(segmentPosition);
                    MediaResource mediaResource = tempSegment.getMediaResource();
                    if (mediaResource != null) {
                        currentSegment.setMediaResource(new MediaResource(mediaResource.getMediaUri(), mediaResource.getMediaPath(), mediaResource.getItem(), mediaResource.getOriginalPath()));
                    }
                    segmentPosition = nextSegmentPosition;
                }
                if (AppDebugFlags3.debugEnabled) {
                    // Logs the elapsed milliseconds since startTime, which covers the three copy
                    // loops, only when debugging is on.
                    LogUtils.logLong((System.currentTimeMillis() - startTime), "handleMakeStoryData time:", "IntellectPresenter");
                }
                // Hands the rest of the work to the presenter as a StoryTaskSuspendLambda with
                // case 4, passing the story. This happens only after all three lists were copied.
                storyEditPresenter.launch(new StoryTaskSuspendLambda(storyEditPresenter, story, null, 4));
                return coroutineSingletons;
            case 2:
                AppInitUtils.rethrowIfThrowable(result);
                StoryEditor editor = (StoryEditor) first;
                // Releases the editor before it is bound to the new template and story, then
                // refreshes it. bindStory therefore starts from a released editor.
                editor.release();
                editor.bindStory((StoryTemplate) second, (Story) third);
                editor.refresh();
                ((Story) third).getPayType();
                CutoutCacheUtil cutoutCacheUtil = CutoutCacheUtil.INSTANCE;
                // Stores the result of buildClips in a static field. Case 3 later passes that same
                // field to AlbumSelectActivity.start.
                CutoutCacheUtil.pendingPaths = editor.buildClips(false);
                return coroutineSingletons;
            case 3:
                AppInitUtils.rethrowIfThrowable(result);
                HashMap indexMap = AlbumSelectActivity.indexMap;
                Context activity = (Context) first;
                // Reads the paths that the last case 2 run stored. If case 2 has not run yet, this
                // is whatever the field held before.
                ArrayList pendingPaths = CutoutCacheUtil.pendingPaths;
                Story templateStory = (Story) second;
                AncestralBean storyEditParcelable = (AncestralBean) third;
                Float ratio = new Float(-1.0f);
                // Opens album selection with the stored paths, the template story, the
                // TEMPLATE_DETAIL entry point, the parcelable argument and a ratio of -1.0f.
                AlbumSelectActivity.start(activity, pendingPaths, templateStory, EntryPoint.TEMPLATE_DETAIL, storyEditParcelable, ratio);
                return coroutineSingletons;
            case 4:
                AppInitUtils.rethrowIfThrowable(result);
                NotifyReceiver notifyReceiver = (NotifyReceiver) first;
                // The stored image path of the last compiled template decides where the
                // notification picture comes from.
                String bitImg = MmkvStore.getString("sp_key_last_compile_template_img");
                Bitmap bitmap = null;
                try {
                    // A stored path that is present and not blank is loaded through ImageLoader.
                    // Otherwise the picture is decoded from the app's ic_notify drawable.
                    if (!(bitImg == null || StringUtils.isBlank(bitImg)) && bitImg != null) {
                        bitmap = ImageLoader.loadBitmap(Integer.MIN_VALUE, Integer.MIN_VALUE, bitImg);
                    } else {
                        BaseApplication appInstance = BaseApplication.instance;
                        bitmap = BitmapFactory.decodeResource(AppContextHolder.getApplication().getResources(), R.drawable.ic_notify);
                    }
                } catch (Exception e) {
                    // A load or decode failure is only printed. bitmap stays null and the check
                    // below then skips the notification.
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return coroutineSingletons;
                }
                Context notifyContext = (Context) second;
                Intent intent = (Intent) third;
                // Without a context no manager can be built, so nothing is posted.
                if (notifyContext == null) {
                    return coroutineSingletons;
                }
                NotificationManagerCompat manager = NotificationManagerCompat.from(notifyContext);
                int sdkInt = Build.VERSION.SDK_INT;
                NotificationCompat.Builder mBuilder;
                if (26 <= sdkInt) {
                    // Android O and later need the channel registered before posting
                    NotificationHelper2.ensureChannelSupport();
                    NotificationChannel channel = KeepLiveChannel.create();
                    KeepLiveChannel.applyDescription(channel);
                    KeepLiveChannel.applyLights(channel);
                    KeepLiveChannel.applyVibration(channel);
                    KeepLiveChannel.applyBadge(channel);
                    manager.createNotificationChannel(channel);
                    // On API 26 and above the builder is tied to the notification_keep_live
                    // channel id. Below API 26 the builder is made without a channel id.
                    mBuilder = new NotificationCompat.Builder(notifyContext, "notification_keep_live");
                } else {
                    mBuilder = new NotificationCompat.Builder(notifyContext);
                }
                mBuilder.setAutoCancel(true);
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mBuilder.setPriority(2);
                String packageName = notifyContext.getPackageName();
                // API 31 and above use the _s variant of the large push layout.
                int layoutId = sdkInt >= 31 ? R.layout.layout_push_notify_large_s : R.layout.layout_push_notify_large;
                // One RemoteViews serves as both the collapsed and the expanded content, filled
                // with the stored template name, the bitmap and a fixed description string.
                RemoteViews otherVersionView = new RemoteViews(packageName, layoutId);
                otherVersionView.setTextViewText(R.id.tv_title, MmkvStore.getString("sp_key_last_compile_template_name"));
                otherVersionView.setImageViewBitmap(R.id.iv_img, bitmap);
                otherVersionView.setTextViewText(R.id.tv_des, notifyContext.getString(R.string.notify_title_template));
                mBuilder.setCustomContentView(otherVersionView);
                mBuilder.setCustomBigContentView(otherVersionView);
                mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                // The tap intent is built from the receiver's own context, not from the context
                // that was passed in.
                Context appContext = notifyReceiver.context;
                Intent intentDeepLink = new Intent(appContext, (Class<?>) DeepLinkActivity.class);
                intentDeepLink.putExtra("notify_from", "0");
                intentDeepLink.putExtra("from", "push_anchor");
                intentDeepLink.putExtra("from", 3);
                // The deep link carries the stored id of the last compiled template as its
                // templateId query value.
                intentDeepLink.setData(Uri.parse("xapplink://app.example/templateDetail?templateId=" + MmkvStore.getString("sp_key_last_compile_template_id") + "&flag=push&from=push&funnel_from=push"));
                // The tap opens DeepLinkActivity through a PendingIntent with request code 1603.
                mBuilder.setContentIntent(PendingIntent.getActivity(notifyReceiver.context, 1603, intentDeepLink, 335544320));
                Notification notification = mBuilder.build();
                if (intent != null) {
                    intent.getAction();
                }
                // Posts under id 1, so each new post replaces the earlier notification this app
                // showed with that id.
                manager.notify(1, notification);
                return coroutineSingletons;
            case 5:
                AppInitUtils.rethrowIfThrowable(result);
                ReplaceClipUtil replaceClipUtil = ReplaceClipUtil.INSTANCE;
                String performCrop = (String) first;
                String output = (String) second;
                AlbumSelectController selectController = (AlbumSelectController) third;
                Intent resultIntent = selectController.intent;
                // replaceType is read from the controller's columns field and the clip hash from
                // its spacing field. They are used under those names from here on.
                int replaceType = selectController.columns;
                int hashCodeToClip = selectController.spacing;
                ClipInfo trackClip = null;
                // A missing or blank output path ends the body before any clip or segment is
                // touched.
                if (output == null || StringUtils.isBlank(output)) {
                    return coroutineSingletons;
                }
                // replaceType 0 searches the main clip list. Any other value searches the overlay
                // track list below.
                if (replaceType == 0) {
                    boolean clipDebug = StoryContainer.DEBUG_LOG;
                    Iterator<ClipInfo> clipIterator = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).clipList.iterator();
                    int index = 0;
                    // Linear search by hash. For hashes [7, 9, 4] with target 9, the loop breaks
                    // with trackClip on the second item and index 1. With no match, trackClip is
                    // null and index is -1.
                    while (true) {
                        if (!clipIterator.hasNext()) {
                            trackClip = null;
                            index = -1;
                            break;
                        }
                        int nextIndex = index + 1;
                        trackClip = clipIterator.next();
                        if (trackClip.getHashCodeToClip() == hashCodeToClip) {
                            break;
                        }
                        index = nextIndex;
                    }
                    if (trackClip != null) {
                        trackClip.setFilePath(output);
                    }
                    if (trackClip != null) {
                        Clip clip = trackClip.getClip();
                        if (clip != null) {
                            clip.setContentName(performCrop);
                        }
                    }
                    boolean segmentDebug = StoryContainer.DEBUG_LOG;
                    ArrayList<AlbumEditBean> editSegments = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).segmentList;
                    Iterator<AlbumEditBean> segmentIterator = editSegments.iterator();
                    // The segment is matched by the found clip's hash. When no clip was found, no
                    // segment can match and the media paths stay unchanged.
                    Object matchedSegment = null;
                    while (true) {
                        if (!segmentIterator.hasNext()) {
                            break;
                        }
                        AlbumEditBean candidate = segmentIterator.next();
                        if (trackClip != null && candidate.getHashCodeToClip() == trackClip.getHashCodeToClip()) {
                            matchedSegment = candidate;
                            break;
                        }
                    }
                    AlbumEditBean segment = (AlbumEditBean) matchedSegment;
                    if (segment != null) {
                        MediaResource mediaResource = segment.getMediaResource();
                        if (mediaResource != null) {
                            // The media path takes the new output file, while the original path
                            // below takes performCrop. The clip's content name above is also set
                            // to performCrop.
                            mediaResource.setMediaPath(output);
                        }
                    }
                    if (segment != null) {
                        MediaResource mediaResource = segment.getMediaResource();
                        if (mediaResource != null) {
                            mediaResource.setOriginalPath(performCrop);
                        }
                    }
                    boolean cartoonDebug = com.garrilia.story.utils.CartoonFilter.INSTANCE.isDebug();
                    boolean refreshDebug = StoryContainer.DEBUG_LOG;
                    // Passes the found index to the filter, which is -1 when no clip matched.
                    com.garrilia.story.utils.CartoonFilter.INSTANCE.applyFilterAtIndex(((StoryContainer) ((Lazy) StoryContainer.lock).getValue()), index, null);
                    if (ReplaceClipUtil.DEBUG) {
                        Log.d("ReplaceClipUtil", "handleCutOutOrCrop for normal end");
                    }
                    // The result intent gets performCrop, the first argument, not the output path.
                    resultIntent.putExtra("path", performCrop);
                    return coroutineSingletons;
                }
                // Overlay variant of the branch above. It searches trackList, writes the content
                // name through the overlay clip, and passes trackIndex to applyOverlayFilterAt.
                boolean trackDebug = StoryContainer.DEBUG_LOG;
                ArrayList<ClipInfo> overlayTracks = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).trackList;
                if (ReplaceClipUtil.DEBUG) {
                    LogUtils.logInt(hashCodeToClip, "hashCodeToClip:", "ReplaceClipUtil");
                }
                // Same search as the main list: trackIndex is the position of the first matching
                // hash, and -1 with a null trackClip when none matches.
                Iterator<ClipInfo> trackIterator = overlayTracks.iterator();
                int trackIndex = 0;
                while (true) {
                    if (!trackIterator.hasNext()) {
                        trackClip = null;
                        trackIndex = -1;
                        break;
                    }
                    int nextIndex = trackIndex + 1;
                    trackClip = trackIterator.next();
                    if (trackClip.getHashCodeToClip() == hashCodeToClip) {
                        break;
                    }
                    trackIndex = nextIndex;
                }
                if (trackClip != null) {
                    trackClip.setFilePath(output);
                }
                if (trackClip != null) {
                    OverlayClip overlayClip = trackClip.getOverlayClip();
                    if (overlayClip != null) {
                        final Clip overlayClipInfo = overlayClip.getClipInfo();
                        if (overlayClipInfo != null) {
                            overlayClipInfo.setContentName(performCrop);
                        }
                    }
                }
                boolean overlaySegmentDebug = StoryContainer.DEBUG_LOG;
                ArrayList<AlbumEditBean> overlaySegments = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).segmentList;
                Iterator<AlbumEditBean> overlaySegmentIterator = overlaySegments.iterator();
                Object overlayMatch = null;
                while (true) {
                    if (!overlaySegmentIterator.hasNext()) {
                        break;
                    }
                    AlbumEditBean candidate = overlaySegmentIterator.next();
                    if (trackClip != null && candidate.getHashCodeToClip() == trackClip.getHashCodeToClip()) {
                        overlayMatch = candidate;
                        break;
                    }
                }
                AlbumEditBean overlaySegment = (AlbumEditBean) overlayMatch;
                if (overlaySegment != null) {
                    MediaResource mediaResource = overlaySegment.getMediaResource();
                    if (mediaResource != null) {
                        mediaResource.setMediaPath(output);
                    }
                }
                if (overlaySegment != null) {
                    MediaResource mediaResource = overlaySegment.getMediaResource();
                    if (mediaResource != null) {
                        mediaResource.setOriginalPath(performCrop);
                    }
                }
                boolean overlayCartoonDebug = com.garrilia.story.utils.CartoonFilter.INSTANCE.isDebug();
                boolean overlayRefreshDebug = StoryContainer.DEBUG_LOG;
                com.garrilia.story.utils.CartoonFilter.INSTANCE.applyOverlayFilterAt(((StoryContainer) ((Lazy) StoryContainer.lock).getValue()), trackIndex, null);
                if (replaceType == 2) {
                    resultIntent.putExtra("path", performCrop);
                    return coroutineSingletons;
                }
                resultIntent.putExtra("path", performCrop);
                return coroutineSingletons;
            case 6:
                AppInitUtils.rethrowIfThrowable(result);
                ObjectHolder hasUnzipDir = (ObjectHolder) first;
                // The holder may carry no directory. The directory is only deleted when it is
                // present and not empty.
                Object unzipDir = hasUnzipDir.value;
                if (unzipDir != null && FileUnzipper.INSTANCE.isNonEmptyDir((File) unzipDir)) {
                    FileUtils3.deleteRecursively((File) hasUnzipDir.value);
                }
                ((ProgressListener3) second).onError(((Exception) third).getMessage());
                return coroutineSingletons;
            case 7:
                AppInitUtils.rethrowIfThrowable(result);
                // Writes the second argument's text through StoryHelper.saveTextToFile with the
                // given context and third argument.
                StoryHelper.saveTextToFile((Context) first, (String) second, (String) third);
                return coroutineSingletons;
            case 8:
                // Both inputs may be null. The body only returns early when the Story and the
                // MyStoryData are both missing.
                MyStoryData myStoryData = (MyStoryData) second;
                StoryBottomUnlockView bottomView = (StoryBottomUnlockView) third;
                AppInitUtils.rethrowIfThrowable(result);
                Story givenStory = (Story) first;
                if (givenStory == null && myStoryData == null) {
                    return coroutineSingletons;
                }
                Story unlockStory = givenStory;
                if (givenStory == null) {
                    // With no Story given, one is built from myStoryData's template id, paid flag,
                    // ratio and pay type before marking.
                    unlockStory = new Story();
                    unlockStory.setId(myStoryData != null ? myStoryData.getTemplateId() : 0L);
                    unlockStory.setPayed(myStoryData != null ? myStoryData.getStoryIsPayed() : 0);
                    unlockStory.setRatio(myStoryData != null ? myStoryData.getRatio() : 1.0f);
                    unlockStory.setPayType(myStoryData != null ? myStoryData.getStoryPayType() : 0);
                }
                boolean unlockDebug = StoryUtils.DEBUG;
                StoryUtils.markStoryBySeeAd(bottomView.getContext(), unlockStory);
                // The paid flags are cleared to 0 only after markStoryBySeeAd has received the
                // story with its original values.
                if (givenStory != null) {
                    givenStory.setPayed(0);
                }
                if (myStoryData != null) {
                    myStoryData.setStoryIsPayed(0);
                }
                if (myStoryData != null) {
                    myStoryData.setStoryPayType(0);
                }
                if (myStoryData == null) {
                    return coroutineSingletons;
                }
                // Only a MyStoryData is saved, after its paid flag and pay type were cleared. A
                // given Story is changed in memory but not stored here.
                StoryDatabase.companion.getInstance(bottomView.getContext()).myStoryDao().insert(myStoryData);
                return coroutineSingletons;
            case 9:
                AppInitUtils.rethrowIfThrowable(result);
                // The presenter may have no view attached, in which case the error is dropped.
                StoryTemplateListener templateListener = (StoryTemplateListener) ((StoryDownloadPresenter2) first).getView();
                if (templateListener == null) {
                    return coroutineSingletons;
                }
                templateListener.onTemplateError(null, (Story) second, (Throwable) third);
                return coroutineSingletons;
            case 10:
                Story exportedStory = (Story) second;
                AppInitUtils.rethrowIfThrowable(result);
                // The export callback is optional, and when present it receives the story and the
                // export mode.
                BinaryCallback binaryCallback = ((TemplateUseManager) first).exportCallback;
                if (binaryCallback != null) {
                    binaryCallback.invoke(exportedStory, (ExportMode) third);
                }
                // The MessageEvent with the story id and type 3 is posted whether or not a
                // callback was set.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(new Long(exportedStory.getId()), 3));
                return coroutineSingletons;
            default:
                // The target file is cast before the result check, and the delete below needs it.
                File targetFile = (File) third;
                AppInitUtils.rethrowIfThrowable(result);
                try {
                    // Downloads from the URL in the first argument into targetFile, reusing the
                    // request headers of the original WebResourceRequest.
                    CornerFamilyUtils.downloadFile((String) first, targetFile, ((WebResourceRequest) second).getRequestHeaders());
                } catch (Exception e) {
                    // A failed download is swallowed. The partial file is deleted at once so it
                    // is not taken for a complete download.
                    targetFile.delete();
                    e.printStackTrace();
                }
                return coroutineSingletons;
        }
    }
}

package renvolix;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.exoplayer2.C;
import com.google.android.gms.ads.AdValue;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.veltatix.base.utils.BitmapSaver;
import com.veltatix.base.utils.FileHelper;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.garrilia.story.base.common.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxOpenAdAdapter;
import com.google.gson.internal.ObjectConstructor;
import kotlin.time.TimeSource;

public final class TaskHolder implements DataReader, OnPaidEventListener, BannerLoadListener, ViewPager.OnPageChangeListener, ObjectConstructor, Request, MaxAdRevenueListener, ItemListCallback, OnCompleteListener {
    public Object payload;
    public static volatile TaskHolder sInstance;
    public static TaskHolder sDraftInstance;

    public TaskHolder(int type) {
        switch(type) {
            default:
                this.payload = new ConcurrentHashMap();
                break;
            case 20:
                this.payload = new StoryTask2();
        }

    }

    public static String addExtraParamToJson(long duration, String json, String coverPath, String lastModifiedTime) {
        try {
            JSONObject object = new JSONObject(json);
            if (!TextUtils.isEmpty(lastModifiedTime)) {
                object.put("lastModifiedTime", lastModifiedTime);
            }

            if (!TextUtils.isEmpty(coverPath)) {
                object.put("coverPath", coverPath);
            }

            if (duration > 0L) {
                object.put("projectDuring", CommonUtils2.formatNanos(duration));
            }

            return object.toString();
        } catch (JSONException e) {
            AppLogger.error("addExtraParamToJson error: " + e.fillInStackTrace());
            return json;
        }
    }

    public static ArrayList getDraftData() {
        String rootDir = getDraftRootDir();
        if (!TextUtils.isEmpty(rootDir)) {
            File rootFile = new File(rootDir);
            if (rootFile.exists()) {
                String[] names = rootFile.list();
                if (names != null && names.length != 0) {
                    ArrayList drafts = new ArrayList<>();
                    DateFormat.getTimeInstance();
                    Locale locale;
                    DateFormat createFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale = Locale.US);
                    DateFormat modifiedFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", locale);
                    for (String name : names) {
                        DraftItem draft = new DraftItem();
                        draft.createTime = "";
                        StringBuilder builder = StringHelper.newBuilder(rootDir);
                        String draftDir = BuilderHelper.appendToString(File.separator, name, builder);
                        String configPath = getConfigPath(draftDir);
                        draft.dirPath = draftDir;
                        String json = FileUtils.readText(new File(configPath));
                        if (!TextUtils.isEmpty(json)) {
                            draft.jsonData = json;
                            try {
                                // draft folders are named after their creation time in millis
                                long createdAt = Long.parseLong(name);
                                TimeSource source = TimeSource.Monotonic.INSTANCE;
                                draft.createTime = createFormat.format(new Date(createdAt));
                            } catch (Exception e) {
                                if (AppConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                JSONObject object = new JSONObject(json);
                                Object modified = object.opt("lastModifiedTime");
                                if (modified instanceof String) {
                                    long modifiedAt = Long.parseLong((String) modified);
                                    TimeSource source = TimeSource.Monotonic.INSTANCE;
                                    draft.lastModified = modifiedFormat.format(new Date(modifiedAt));
                                    draft.lastModifiedTime = Long.parseLong((String) modified);
                                }

                                object.opt("projectId");
                                Object cover = object.opt("coverPath");
                                if (cover instanceof String) {
                                    draft.coverPath = (String) cover;
                                }

                                Object during = object.opt("projectDuring");
                                if (during instanceof String) {
                                    draft.duration = (String) during;
                                }

                                JSONObject resolution = object.optJSONObject("videoResolution");
                                int width = resolution.optInt("imageWidth");
                                int height = resolution.optInt("imageHeight");
                                draft.aspectRatio = height > 0 ? (float) (width * 1.0 / height) : 1.0F;
                                draft.projectName = object.optString("projectName");
                            } catch (Exception e) {
                                AppLogger.error("getDraftData error: " + e.fillInStackTrace());
                            }

                            drafts.add(draft);
                        }
                    }

                    Collections.sort(drafts, new FieldComparator(3));
                    return drafts;
                }
            }
        }

        return null;
    }

    public static String getConfigPath(String draftDir) {
        if (!TextUtils.isEmpty(draftDir)) {
            StringBuilder builder = StringHelper.newBuilder(draftDir);
            draftDir = BuilderHelper.appendToString(File.separator, "config.json", builder);
        }

        return draftDir;
    }

    // Writes a draft's project json over its config.json.
    public static void updateDraft(String draftDir, String json) {
        FileUtils.writeText(FileHelper.getFile(getConfigPath(draftDir)), json);
    }

    public static String getDraftRootDir() {
        File externalFilesDir = AppUtils3.getApplication().getExternalFilesDir(null);
        if (externalFilesDir != null) {
            StringBuilder builder = new StringBuilder().append(externalFilesDir.getAbsolutePath());
            return BuilderHelper.appendToString(File.separator, "draft", builder);
        }

        return null;
    }

    public static TaskHolder getInstance() {
        if (sInstance == null) {
            synchronized (TaskHolder.class) {
                if (sInstance == null) {
                    sInstance = new TaskHolder();
                }
            }
        }

        return sInstance;
    }

    public static String saveCoverImage(Bitmap bitmap, String draftDir, String name) {
        File file = new File(StringHelper.newBuilder(draftDir).append(File.separator).append("cover").append(name).append(".png").toString());
        File parentFile = file.getParentFile();
        File[] listed = parentFile.listFiles();
        int i = 0;
        ArrayList files = listed != null ? new ArrayList<>(java.util.Arrays.asList(listed)) : new ArrayList<>();
        // remove older covers before writing the new one
        if (files.size() > 0) {
            for (; i < files.size(); i++) {
                File oldFile = (File) files.get(i);
                if (oldFile.getName().endsWith(".png") && oldFile.delete()) {
                    files.remove(i);
                    i--;
                }
            }
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        BitmapSaver.saveBitmapToFile(bitmap, file, format);
        return file.getAbsolutePath();
    }

    public void setException(Exception e) {
        StoryTask2 task = (StoryTask2) this.payload;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = e;
                task.lock.notifyAll();
                task.runContinuations();
                return;
            }
        }

        ThrowHelper3.throwIllegalState("Cannot set the error on a completed task.");
    }

    public void setResult(Object result) {
        if (((StoryTask2) this.payload).trySetResult(result)) {
            return;
        }

        ThrowHelper3.throwIllegalState("Cannot set the result of a completed task.");
    }

    public List splitToStringList(CharSequence sequence) {
        MultiCallback callback = (MultiCallback) this.payload;
        SplittingIterator iterator = new SplittingIterator(callback, this, sequence);
        ArrayList parts = new ArrayList<>();
        while (iterator.hasNext()) {
            parts.add((String) iterator.next());
        }

        return Collections.unmodifiableList(parts);
    }

    public String getDraftDir(String name) {
        if (!TextUtils.isEmpty((String) this.payload)) {
            return (String) this.payload;
        }

        String rootDir = getDraftRootDir();
        String absolutePath;
        if (!TextUtils.isEmpty(rootDir)) {
            StringBuilder builder = StringHelper.newBuilder(rootDir);
            String path = BuilderHelper.appendToString(File.separator, name, builder);
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }

            absolutePath = file.getAbsolutePath();
        } else {
            absolutePath = null;
        }

        this.payload = absolutePath;
        return absolutePath;
    }

    public void saveDraft(long duration, Bitmap bitmap, boolean updateTime) {
        boolean empty = TextUtils.isEmpty((String) this.payload);
        String emptyTime = "";
        if (empty) {
            this.payload = "";
            String time = String.valueOf(System.currentTimeMillis());
            String draftDir = this.getDraftDir(time);
            String coverPath = saveCoverImage(bitmap, draftDir, time);
            TimelineData.getInstance().setCoverImagePath(coverPath);
            String projectId = String.valueOf(UUID.randomUUID());
            TimelineData.getInstance().setProjectId(projectId);
            TimelineData.getInstance().setProjectName(time);
            TimelineData.getInstance().setProjectDuring(CommonUtils2.formatNanos(duration));
            TimelineData.getInstance().setDuration(duration);
            String json = addExtraParamToJson(duration, TimelineData.getInstance().toJson(), coverPath, time);
            FileUtils.writeText(FileHelper.getFile(getConfigPath(draftDir)), json);
            return;
        }

        if (TextUtils.isEmpty((String) this.payload)) {
            AppLogger.error("error ,when the draftDir is null ,can not update draft!!");
            return;
        }

        String time = String.valueOf(System.currentTimeMillis());
        String draftDir = this.getDraftDir(time);
        String coverPath;
        if (bitmap != null) {
            coverPath = saveCoverImage(bitmap, draftDir, time);
            TimelineData.getInstance().setCoverImagePath(coverPath);
        } else {
            coverPath = "";
        }

        String json = addExtraParamToJson(duration, TimelineData.getInstance().toJson(), coverPath,
                updateTime || TextUtils.isEmpty(TimelineData.getInstance().getLastModifiedTime()) ? time : emptyTime);
        FileUtils.writeText(FileHelper.getFile(getConfigPath(draftDir)), json);
    }

    public void cancelTask() {
        if (((StoryTask2) this.payload).trySetCancelled()) {
            return;
        }

        ThrowHelper3.throwIllegalState("Cannot cancel a completed task.");
    }

    @Override
    public int readInt() throws IOException {
        int high = this.readShort();
        return this.readShort() | high << 8;
    }

    public void noOp() {
    }

    @Override
    public void notifyItems(ArrayList items, boolean remove) {
        items.size();
        if (remove) {
            synchronized (((ItemHolder) this.payload).items) {
                ((ItemHolder) this.payload).items.removeAll(items);
            }
        }

    }

    @Override
    public UUID getRequestId() {
        return C.UUID_NIL;
    }

    @Override
    public void addCallback(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher callback) {
    }

    @Override
    public void removeCallback(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher callback) {
    }

    @Override
    public com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getError() {
        return (com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) this.payload;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        int offset = 0;

        int read = 0;
        for (; offset < length; offset += read) {
            read = ((InputStream) this.payload).read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
        }

        if (offset == 0 && read == -1) {
            throw new java.io.EOFException();
        } else {
            return offset;
        }
    }

    public void useProgram() {
        TransitionShaderProgram shader = (TransitionShaderProgram) this.payload;
        int program = shader.program;
        if (program == 0) {
            return;
        }

        GLES20.glUseProgram(program);
    }

    public Object getTarget() {
        return this.payload;
    }

    @Override
    public Marker32 getResponse() {
        return null;
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.payload;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            ThrowHelper3.throwRuntimeWithCause("Failed to invoke ", constructor, " with no args", e);
        } catch (InvocationTargetException e) {
            ThrowHelper.throwRuntimeWithCause("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            LogUtil.logException(e);
        }

        return null;
    }

    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.payload).read();
        if (read != -1) {
            return (short) read;
        } else {
            throw new java.io.EOFException();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("Nova-MaxOpenAdAdapter", "onPaidEvent: onAdRevenuePaid");
        ConfigFactory.reportAdImpression(((MaxOpenAdAdapter) this.payload).getTrackerInfo(), ad);
    }

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = ((CaptionStyleFragment) this.payload).tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public void onPaidEvent(AdValue value) {
        Log.d("Nova-AdmobSplashAdapter", "onPaidEvent: adValue = " + value);
        LogTag tracker = LogTag.getInstance();
        AdmobSplashAdapter adapter = ((AdmobAppOpenCallback) this.payload).adapter;
        tracker.reportImpression(adapter.getTrackerInfo(), adapter.mAppOpenAd.getResponseInfo(), value, adapter.mAppOpenAd.getAdUnitId());
    }

    @Override
    public long skip(long count) throws IOException {
        InputStream stream = (InputStream) this.payload;
        if (count < 0L) {
            return 0L;
        } else {
            long remaining;

            long skipped;
            for (remaining = count; remaining > 0L; remaining -= skipped) {
                skipped = stream.skip(remaining);
                if (skipped <= 0L) {
                    if (stream.read() == -1) {
                        break;
                    }

                    skipped = 1L;
                }
            }

            return count - remaining;
        }
    }

    public MediaFormat getVideoFormat() {
        ExtractorState state = (ExtractorState) this.payload;
        MediaExtractor extractor = (MediaExtractor) state.extractor;
        MediaFormat format = null;
        if (extractor == null) {
            return null;
        }

        int trackCount = extractor.getTrackCount();
        int track = 0;
        while (track < trackCount) {
            try {
                String mime = extractor.getTrackFormat(track).getString("mime");
                if (AppConfig.DEBUG) {
                    Log.d("av_extractor", "getVideoFormat mime:" + mime);
                }

                if (mime == null || !StringUtils.startsWith(mime, "video/", false)) {
                    track++;
                    continue;
                }

                state.trackIndex = track;
            } catch (Exception e) {
                // an unreadable track ends the search
            }
            break;
        }

        int trackIndex = state.trackIndex;
        return trackIndex >= 0 ? extractor.getTrackFormat(trackIndex) : format;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdLoadFailed(LoadError error) {
        ((BannerAd2) this.payload).notifyAdLoadFail(NetworkAdHelper.createError(error.getCode(), error.getMessage(), null));
    }

    @Override
    public void onAdLoaded() {
        Log.d(BannerAd2.TAG, "onBannerLoaded");
        BannerAd2 bannerAd = (BannerAd2) this.payload;
        String placementId = bannerAd.placementId;
        BannerAdView2 adView = bannerAd.adView;
        BannerAdWrapper wrapper = new BannerAdWrapper(placementId);
        wrapper.bannerView = adView;
        ForwardingProvider provider = new ForwardingProvider(wrapper);
        AdCacheManager.getInstance().enqueueAdCache(placementId, provider);
        wrapper.notifyLoaded();
        bannerAd.onAdLoaded(null);
    }

    public TaskHolder(String path) {
        ExtractorState state = new ExtractorState();
        state.trackIndex = -1;
        try {
            MediaExtractor extractor = new MediaExtractor();
            state.extractor = extractor;
            extractor.setDataSource(path);
        } catch (Exception e) {
            state.extractor = null;
        }

        this.payload = state;
    }

    public TaskHolder(Object payload) {
        this.payload = payload;
    }

    public TaskHolder() {
    }
}

// EditTextHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's EditTextHelper.java, with the lines that enclose them; the fields and constructors that
// they read are EditTextHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import com.google.android.material.datepicker.MaterialCalendar;
import com.garrilia.story.android.R;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import okio.ByteString;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditTextHelperLeftOut implements PayloadSink, ValueProvider, TaskCallback, CodecAdapter, CodecBridge, SegmentIndex, Callback6, StringTransformer {
    public EditTextHelperLeftOut(Context context, String str) {
        this.type = 25;
        Log.d("AGC_FlexibleDecrypt", "init");
        this.first = context;
        this.second = str;
    }

    public EditTextHelperLeftOut(int i) {
        switch (i) {
            case 12:
                String uuid = UUID.randomUUID().toString();
                this.first = ByteString.Companion.encodeUtf8(uuid);
                this.second = RequestHeaders.DEFAULT_TYPE;
                this.third = new ArrayList();
                return;
        }
    }
    public EditTextHelperLeftOut(ArrayList arrayList) {
        this.type = 23;
        this.first = Collections.unmodifiableList(new ArrayList(arrayList));
        this.second = new long[arrayList.size() * 2];
        for (int i = 0; i < arrayList.size(); i++) {
            TimedCue timedCue = (TimedCue) arrayList.get(i);
            int index = i * 2;
            long[] times = (long[]) this.second;
            times[index] = timedCue.startTimeUs;
            times[index + 1] = timedCue.endTimeUs;
        }
        long[] times = (long[]) this.second;
        long[] copyOf = Arrays.copyOf(times, times.length);
        this.third = copyOf;
        Arrays.sort(copyOf);
    }

    public EditTextHelperLeftOut(AndroidApplicationInfo androidApplicationInfo, BlockingContext blockingContext) {
        this.type = 17;
        this.first = androidApplicationInfo;
        this.second = blockingContext;
        this.third = "firebase-settings.crashlytics.com";
    }

    public EditTextHelperLeftOut(String str) {
        this.type = 15;
        MediaFormat2 mediaFormat2 = new MediaFormat2();
        mediaFormat2.containerMimeType = str;
        this.first = new MediaFormat3(mediaFormat2);
    }

    public EditTextHelperLeftOut(AdSource adSource, InstallationsApi installationsApi, AdHolder adHolder, ConfigCache configCache, Context context, ConfigMetadata configMetadata, ScheduledExecutorService scheduledExecutorService) {
        this.type = 4;
        this.first = new LinkedHashSet();
        this.second = new RealtimeHttpClient(adSource, installationsApi, adHolder, configCache, context, (LinkedHashSet) this.first, configMetadata, scheduledExecutorService);
        this.third = scheduledExecutorService;
    }

    public EditTextHelperLeftOut(HandlerClient handlerClient) {
        this.type = 7;
        this.third = handlerClient;
        this.first = new Handler();
        this.second = new HandlerTask(this);
    }

    public EditTextHelperLeftOut(Context context, int i) {
        switch (i) {
            default:
                TypedArray array = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, R.attr.materialCalendarStyle,
                        MaterialCalendar.class.getCanonicalName()), StyleableArrays.materialCalendar);
                DayItemStyle.create(context, array.getResourceId(3, 0));
                this.third = DayItemStyle.create(context, array.getResourceId(1, 0));
                DayItemStyle.create(context, array.getResourceId(2, 0));
                DayItemStyle.create(context, array.getResourceId(4, 0));
                ColorStateList colorStateList = ColorResources.getColorStateList(context, array, 6);
                this.first = DayItemStyle.create(context, array.getResourceId(8, 0));
                DayItemStyle.create(context, array.getResourceId(7, 0));
                this.second = DayItemStyle.create(context, array.getResourceId(9, 0));
                new Paint().setColor(colorStateList.getDefaultColor());
                array.recycle();
                return;
        }
    }
    @Override
    public String transform(String str) {
        MultiCallbackHolder2 multiCallbackHolder2;
        Context context = (Context) this.first;
        String str2 = (String) this.second;
        if (this.third == null) {
            String hashedStringResource = AppInitUtils.getHashedStringResource(context, str2, "agc_plugin_", "crypto_component");
            if (hashedStringResource != null) {
                try {
                    String str3 = new String(HexEncoder.decode(hashedStringResource), "utf-8");
                    JSONObject jSONObject = new JSONObject(str3);
                    multiCallbackHolder2 = new MultiCallbackHolder2(new ComponentBuilder(jSONObject.getString("rx"), jSONObject.getString("ry"), jSONObject.getString("rz"), jSONObject.getString("salt"), jSONObject.getString("algorithm"), jSONObject.getInt("iterationCount")));
                } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                    StringFormatUtils.logErrorMessage(e, new StringBuilder("FlexibleDecrypt exception: "), "AGC_FlexibleDecrypt");
                    multiCallbackHolder2 = null;
                }
            } else {
                multiCallbackHolder2 = null;
            }
            this.third = multiCallbackHolder2;
        }
        if (this.third == null) {
            Log.w("AGC_FlexibleDecrypt", "decrypt Flexible Decrypt error, use old instead");
            Log.d("AGC_FixedDecrypt", "init");
            this.third = new MultiCallbackHolder2(new ComponentBuilder(AppInitUtils.getHashedStringResource(context, str2, "agc_", "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138"), AppInitUtils.getHashedStringResource(context, str2, "agc_", "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C"), AppInitUtils.getHashedStringResource(context, str2, "agc_", "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B"), AppInitUtils.getHashedStringResource(context, str2, "agc_", "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD"), "PBKDF2WithHmacSHA1", 5000));
        }
        return ((MultiCallbackHolder2) this.third).decryptValue(AppInitUtils.getHashedStringResource(context, str2, "agc_plugin_", str));
    }

    @Override
    @Override
    public void initRenderer(TimestampAdjuster timestampAdjuster, Pipeline2 pipeline2, IdGenerator generator) {
        this.second = timestampAdjuster;
        generator.generateNewId2();
        generator.checkGenerated();
        TrackOutput trackOutput = pipeline2.createSurface(generator.currentId, 5);
        this.third = trackOutput;
        trackOutput.format((MediaFormat3) this.first);
    }

    @Override
    public long getTime(int i) {
        long[] times = (long[]) this.third;
        GlUtil.checkArgument(i >= 0);
        GlUtil.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    @Override
    public void setFrameListener(PlayerMessageHandler tg, Handler handler) {
        ((MediaCodec) this.first).setOnFrameRenderedListener(new FrameRenderListener(this, tg), handler);
    }

    @Override
    public void addPart(String str, String str2) {
        BodyPart bodyPart = AdTracker.formDataPart(str, null, BodyFactory.create(str2, null));
        ((ArrayList) this.third).add(bodyPart);
    }

    public void notifyDownloadState(StoryDownloadRequest storyDownloadTask, int i, Exception exc) {
    public RequestHeaders build() {
        if (!((ArrayList) this.third).isEmpty()) {
            return new RequestHeaders((ByteString) this.first, (MediaType) this.second, EmptyArrays.toImmutableList((ArrayList) this.third));
        }
        ThrowHelper3.throwIllegalState("Multipart body must have at least one part.");
        return null;
    }

    @Override
    public void setBody(MediaType mediaType) {
        if (mediaType.type.equals("multipart")) {
            this.second = mediaType;
            return;
        }
        ThrowHelper3.throwIllegalArgumentValue(StringUtils3.withPrefix(mediaType, "multipart != "));
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 18:
                Context context = (Context) ((ValueSupplier3) this.first).get();
                EventStore eventStore = (EventStore) ((ValueSupplier3) this.second).get();
                SchedulerConfig schedulerConfig = (SchedulerConfig) ((MultiTypeHelper) this.third).get();
                return new DownloadCallback3(context, eventStore, 11, schedulerConfig);
            default:
                return new EventRuntime(new MultiTypeHelper(25), new ServiceDispatcher(24), (TaskScheduler) ((StoryMediaHelper) this.first).get(), (EventUploader) ((TemplateConfigUpdater) this.second).get(), (UploadWorkInitializer) ((NetworkAdHelper) this.third).get());
        }
    }

    public int findIndex(long timeUs) {
        long[] times = (long[]) this.third;
        int index = AdVersion.binarySearchCeil(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void renderBuffer(AudioBuffer audioBuffer) {
        GlUtil.checkNotNull((TimestampAdjuster) this.second);
        int sdkInt = AdVersion.SDK_INT;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
        long lastAdjustedTimestampUs;
        synchronized (adjuster) {
            long lastUnadjustedTimestampUs = adjuster.lastUnadjustedTimestampUs;
            lastAdjustedTimestampUs = lastUnadjustedTimestampUs != -9223372036854775807L
                    ? lastUnadjustedTimestampUs + adjuster.timestampOffsetUs
                    : adjuster.getFirstSampleTimestampUs();
        }
        TimestampAdjuster offsetAdjuster = (TimestampAdjuster) this.second;
        long timestampOffsetUs;
        synchronized (offsetAdjuster) {
            timestampOffsetUs = offsetAdjuster.timestampOffsetUs;
        }
        if (lastAdjustedTimestampUs != -9223372036854775807L && timestampOffsetUs != -9223372036854775807L) {
            MediaFormat3 mediaFormat3 = (MediaFormat3) this.first;
            if (timestampOffsetUs != mediaFormat3.subsampleOffsetUs) {
                MediaFormat2 formatBuilder = mediaFormat3.buildUpon();
                formatBuilder.subsampleOffsetUs = timestampOffsetUs;
                MediaFormat3 updatedFormat = new MediaFormat3(formatBuilder);
                this.first = updatedFormat;
                ((TrackOutput) this.third).format(updatedFormat);
            }
            int bytesLeft = audioBuffer.bytesLeft();
            ((TrackOutput) this.third).sampleData(bytesLeft, audioBuffer);
            ((TrackOutput) this.third).sampleMetadata(lastAdjustedTimestampUs, 1, bytesLeft, 0, null);
        }
    }

    @Override
    public int size2() {
        return ((long[]) this.third).length;
    }

    @Override
    public List getSegments(long j) {
        List list = (List) this.first;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] times = (long[]) this.second;
            if (times[i * 2] <= j && j < times[(i * 2) + 1]) {
                TimedCue timedCue = (TimedCue) list.get(i);
                if (timedCue.cue.line == -3.4028235E38f) {
                    arrayList2.add(timedCue);
                } else {
                    arrayList.add(timedCue.cue);
                }
            }
        }
        Collections.sort(arrayList2, new ComparatorHolder(18));
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            CueBuilder cueBuilder = ((TimedCue) arrayList2.get(i2)).cue.buildUpon();
            cueBuilder.line = (-1) - i2;
            cueBuilder.lineType = 1;
            arrayList.add(cueBuilder.build());
        }
        return arrayList;
    }

    @Override
    public void onFailure(HttpCall httpCall, IOException iOException) {

    public static final URL buildSettingsUrl(EditTextHelper firebaseSettingsFetchRequest) throws MalformedURLException {

        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) firebaseSettingsFetchRequest.third).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        AndroidApplicationInfo applicationInfo = (AndroidApplicationInfo) firebaseSettingsFetchRequest.first;
        AppVersionInfo versionInfo = applicationInfo.versionInfo;
        return new URL(builder.appendPath(applicationInfo.appId).appendPath("settings").appendQueryParameter("build_version", versionInfo.buildVersion).appendQueryParameter("display_version", versionInfo.displayVersion).build().toString());
    }
}
}
}

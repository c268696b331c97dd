package renvolix;

import com.garrilia.story.zennovik.util.AncestralBean;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ServiceDispatcher implements Transformer2, retrofit2.Converter, ValueSupplier, Constants8, DataSourceSetter, PairTypeMarker, TimeSource2, OnAttributionChangedListener, HomeKeyReceiver.Listener {
    public static final ServiceDispatcher FIRST = new ServiceDispatcher(1);
    public static final ServiceDispatcher SECOND = new ServiceDispatcher(2);
    public static final ServiceDispatcher THIRD = new ServiceDispatcher(3);
    public final int VARIANT_1;

    public ServiceDispatcher(int i) {
        this.VARIANT_1 = i;
    }

    public static void startSubscription(Context context, String from, String extra, Integer flag) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        intent.putExtra("flag", flag);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (SubscriptionActivity.debug) {
                boolean debug = SubscriptionActivity.debug;
                e.printStackTrace();
                Log.d("subs_activity", "startActivity exception:" + kotlin.Unit.INSTANCE);
            }
        }
    }

    public static void startMakeStoryIntellect(Context context, ArrayList storyList, ArrayList compileList, EntryPoint entryPoint, AncestralBean parcelPayload, boolean from) {
        ArrayList previousStories = MakeStoryIntellectActivity.storyList;
        if (previousStories != null) {
            previousStories.clear();
        }
        ArrayList previousCompiles = MakeStoryIntellectActivity.compileStories;
        if (previousCompiles != null) {
            previousCompiles.clear();
        }
        MakeStoryIntellectActivity.storyList = storyList;
        MakeStoryIntellectActivity.compileStories = compileList;
        Intent intent = new Intent(context, MakeStoryIntellectActivity.class);
        intent.putExtra("from_type", entryPoint.ordinal());
        intent.putExtra("ancestral", parcelPayload);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startSubscriptionWithFlag(Context context, String from, Integer flag, int i) {
        if ((i & 8) != 0) {
            flag = null;
        }
        startSubscription(context, from, null, flag);
    }

    public static void startSubscriptionForResult(Activity activity, String from, String extra) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        activity.startActivityForResult(intent, 105);
    }

    public static void startSubscriptionForResultWithDefault(Activity activity, String from, String extra, int i) {
        if ((i & 4) != 0) {
            extra = null;
        }
        startSubscriptionForResult(activity, from, extra);
    }

    public static void startSubscriptionFromFragment(Fragment fragment, String from, String extra) {
        boolean debug = SubscriptionActivity.debug;
        Intent intent = new Intent(fragment.getActivity(), SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        fragment.startActivityForResult(intent, 105);
    }

    public void logLongMessage(String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        if (str.length() > 3072) {
            // Log in chunks so that long messages are not cut off
            while (str.length() > 3072) {
                String substring = str.substring(0, 3072);
                str = str.replace(substring, "");
                Log.e("OkHttp", substring);
            }
            Log.e("OkHttp", str);
            return;
        }
        Log.e("OkHttp", str);
    }

    public Object parseColor(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public Object convert(Object obj) throws IOException {
        return Byte.valueOf(((okhttp3.ResponseBody) obj).string());
    }

    @Override
    public long getTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onRecentPressed() {
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        Adjust.getAdid(new AttributionAdidCallback(adjustAttribution));
    }

    @Override
    public void onHomePressed() {
        if (BaseStoryDetailFragment.Companion.getDebug()) {
            Log.d("StoryDetailFragment", "onHomeKeyPressed");
        }
        GuideController guideController = GuideConfig.cardGuide;
        if (guideController != null && guideController.isShowing()) {
            CommonStatistickKt.logNewGuide("detail_guide", "home");
        }
    }

    @Override
    public Object transform(ServiceLocator2 networkComponent) {
        Object resolveService = networkComponent.resolveService(new ComponentKey(MemberAnnotation.class, Executor.class));
        resolveService.getClass();
        return Encryptor.fromExecutor((Executor) resolveService);
    }

    @Override
    public Object get2() {
        return null;
    }
}

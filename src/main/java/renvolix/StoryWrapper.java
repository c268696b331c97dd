/*
 * Bundles several unrelated roles behind one untyped source field and an integer kind fixed at
 * construction. As a PlaybackControl it forwards position, play state and seeking to source as a
 * SimpleExoPlayer. As an OnCompleteListener it sets a flag on a fragment picked by kind. Each
 * remaining method casts source to its own type: a Type, a lazily loaded Typeface, a TouchAction,
 * a plugin helper, or a crop activity. The constructor used therefore decides which methods can
 * run without a ClassCastException.
 */
package renvolix;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garrilia.story.base.effect.VKClosedRange;
import com.garrilia.story.player.MediaSourceKt;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.share.MyStoryPlayFragment;
import com.garrilia.story.share.VideoShareFragment;
import com.garrilia.story.zennovik.StoryCropActivity;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoryWrapper implements PlaybackControl, OnCompleteListener {
    public static StoryWrapper instance;
    public final int kind;
    /**
     * Its runtime type depends on the constructor: a deque, a map, a config, a player, a fragment,
     * an action, an adapter, or null.
     */
    public Object source;

    @Override
    public long getCurrentPosition() {
        return ((SimpleExoPlayer) this.source).getCurrentPosition();
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        ((SimpleExoPlayer) this.source).setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onComplete() {
        // Kinds 3 and 15 only set a pending flag on their fragment; every other kind casts source
        // to VideoShareFragment and marks the share as succeeded.
        switch (this.kind) {
            case 3:
                BaseStoryDetailFragment detailFragment = (BaseStoryDetailFragment) this.source;
                detailFragment.pendingRefresh = true;
                return;
            case 15:
                MyStoryPlayFragment playFragment = (MyStoryPlayFragment) this.source;
                playFragment.pendingShare = true;
                return;
            default:
                VideoShareFragment shareFragment = (VideoShareFragment) this.source;
                shareFragment.setShareSucceeded(true);
                return;
        }
    }

    @Override
    public void seekTo(long positionMs) {
        ((SimpleExoPlayer) this.source).seekTo(positionMs);
    }

    @Override
    public boolean isPaused() {
        return !MediaSourceKt.isReady((SimpleExoPlayer) this.source);
    }

    public StoryWrapper(int kind) {
        this.kind = kind;
        // Kind 4 starts with an empty ArrayDeque and kind 13 with an empty LinkedHashMap; any
        // other kind gets an applied CloudLogConfig with logging and upload on, and debug and
        // verbose off.
        switch (kind) {
            case 4:
                {
                    this.source = new ArrayDeque<>(0);
                    return;
                }
            case 13:
                this.source = new LinkedHashMap<>();
                return;
            default:
                {
                    CloudLogConfig config = new CloudLogConfig();
                    config.logEnabled = true;
                    config.uploadEnabled = true;
                    config.debugEnabled = false;
                    config.verboseEnabled = false;
                    config.apply();
                    this.source = config;
                    return;
                }
        }
    }


    public StoryWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public StoryWrapper(TouchAction action) {
        this.kind = 8;
        this.source = action;
        new VKClosedRange(0.0, 0.0, 3, null);
    }

    public StoryWrapper(MultiRoleAdapter multiRoleAdapter, int ignoredKind) {
        this.kind = 20;
        this.source = multiRoleAdapter;
    }

    /**
     * Leaves source null and does not store the flag; a null source is what lets createPaint load
     * its font on first use.
     */
    public StoryWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    public Type getType() {
        return (Type) this.source;
    }

    /**
     * Synchronized, so first calls that race each other load the font only once. If loading
     * throws, null is returned and source stays null, so the next call tries again. A non-null
     * source that is not a Typeface makes the cast below fail.
     */
    public synchronized TextPaint createPaint(int textSize) {
        if (this.source == null) {
            try {
                this.source = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconic.ttf");
            } catch (Exception unused) {
                return null;
            }
        }
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(Color.parseColor("#FF0000"));
        textPaint.setTypeface((Typeface) this.source);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setUnderlineText(false);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    public VKClosedRange getProgressRange() {
        // Splits 0..1 into three ranges by ordinal, with shared end points: ordinal 0 gives 0 to
        // 0.3, 1 gives 0.3 to 0.7, and 2 gives 0.7 to 1.0. Any later ordinal reports an unmatched
        // branch and returns null.
        int ordinal = ((TouchAction) this.source).ordinal();
        if (ordinal == 0) {
            return new VKClosedRange(0.0d, 0.3d);
        }
        if (ordinal == 1) {
            return new VKClosedRange(0.3d, 0.7d);
        }
        if (ordinal == 2) {
            return new VKClosedRange(0.7d, 1.0d);
        }
        Logger2.noWhenBranchMatched();
        return null;
    }

    public String callPlugin(String pluginName, String action, String jsonArgs, String callbackId) throws JSONException {
        NetworkAdHelper helper = (NetworkAdHelper) this.source;
        LinkedHashMap client = (LinkedHashMap) helper.client;
        LinkedHashMap primary = (LinkedHashMap) helper.primary;
        boolean empty = TextUtils.isEmpty(pluginName);
        JSONObject args = null;
        PluginHandler handler;
        if (empty) {
            handler = null;
        } else {
            // Handlers are created on first use. A name absent from primary is looked up in the
            // client registry, and any handler built is stored under the entry's key before being
            // fetched by pluginName. An unknown name is logged and leaves handler null, so the
            // method returns null.
            if (!primary.containsKey(pluginName)) {
                if (client.containsKey(pluginName)) {
                    KeyValuePair entry = (KeyValuePair) client.get(pluginName);
                    if (entry != null) {
                        PluginHandler createInstanceByName = helper.createInstanceByName(entry.value);
                        if (createInstanceByName != null) {
                            primary.put(entry.key, createInstanceByName);
                        }
                    }
                } else {
                    Log.e("PluginManager", "there is no plugin:" + pluginName);
                }
            }
            handler = (PluginHandler) primary.get(pluginName);
        }
        if (handler != null) {
            String version;
            // A getPluginVersion call returns the handler's version; if that is null, the call
            // falls through to exec like any other action.
            if ("getPluginVersion".equals(action)) {
                version = handler.getVersion();
            } else {
                version = null;
            }
            if (version != null) {
                return version;
            }
            PluginCallback callback = new PluginCallback();
            callback.manager = helper;
            try {
                // Empty, "undefined" and "null" strings become an empty object; malformed JSON is
                // logged and leaves args null, which exec then receives.
                args = !TextUtils.isEmpty(jsonArgs) && !"undefined".equals(jsonArgs) && !"null".equals(jsonArgs) ? new JSONObject(jsonArgs)
                        : new JSONObject();
            } catch (JSONException e) {
                Log.e("PluginManager", "check the chaos plugin args plz,args can only be JSONObject Format args:" + jsonArgs);
            }
            callback.callbackId = callbackId;
            return handler.exec(action, args, callback);
        }
        return null;
    }

    /**
     * An empty cropPath ends the activity with result code 0 (RESULT_CANCELED) and no data;
     * otherwise -1 (RESULT_OK) carries the path and the crop info as extras. cropPath must be
     * non-null, since length() is called on it.
     */
    public void finishWithResult(String cropPath, CropMedia cropMediaInfo) {
        StoryCropActivity activity = (StoryCropActivity) this.source;
        if (StoryCropActivity.debugMode) {
            Log.d("crop_story", "onFinish savePath:".concat(cropPath));
        }
        if (cropPath.length() == 0) {
            activity.setResult(0);
        } else {
            Intent intent = new Intent();
            intent.putExtra("path", cropPath);
            intent.putExtra("crop_media", cropMediaInfo);
            activity.setResult(-1, intent);
        }
        activity.finish();
    }
}

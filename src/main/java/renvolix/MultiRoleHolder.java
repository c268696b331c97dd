package renvolix;

import com.garrilia.story.base.net.NetDownloader;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * One object standing for several holders; kind picks the role. Its slots (primary, secondary,
 * tertiary, payload and the file chooser's activity, callback and camera uri) keep what its
 * callers hand it. Kind 12 builds a multipart request body (OkHttp's MultipartBody.Builder): form
 * fields and parts in the order added. Kind 16 hears a promotion banner's download (PromotionManager):
 * the finished temp file (primary) takes the banner's own name in its folder (secondary's value),
 * tertiary + ".mp4", which is where PromotionManager.getBannerFile looks for it.
 */
public final class MultiRoleHolder implements NetDownloader.Callback {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object payload;
    public Object activity;
    public Object filePathCallback;
    public Object cameraUri;
    public Object parts;
    public MediaType type;

    public MultiRoleHolder(int kind) {
        this.kind = kind;
        if (kind == 12) {
            this.parts = new ArrayList<MultipartBody.Part>();
            this.type = MultipartBody.MIXED;
        }
    }

    public MultiRoleHolder(int kind, boolean unused) {
        this(kind);
    }

    public MultiRoleHolder(Object primary) {
        this.kind = -1;
        this.primary = primary;
    }

    /** The roles that keep three objects (the dependency providers' parts, a callback's request and handlers). */
    public MultiRoleHolder(Object primary, Object secondary, int kind, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Hands the story's timeline back to the preview window once the text time panel has closed
     * (StoryMakeTextTimeView.dismiss; the panel's trimmer played it in its own window): the window
     * shows the frame at the playhead again.
     */
    public static void attachVideoWindow(StoryVideoWindow window) {
        NvsTimeline timeline = window != null ? window.timeline : null;
        if (timeline == null) {
            return;
        }
        NvsStreamingContext context = window.streamingContext;
        context.connectTimelineWithLiveWindow(timeline, window.binding.liveWindow);
        window.seekTimeline(0, context.getTimelineCurrentPosition(timeline));
    }

    public final void setType(MediaType type) {
        this.type = type;
    }

    public final void addField(String name, String value) {
        ((ArrayList) this.parts).add(MultipartBody.Part.createFormData(name, value));
    }

    public final MultipartBody build() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(this.type);
        for (Object part : (ArrayList) this.parts) {
            builder.addPart((MultipartBody.Part) part);
        }
        return builder.build();
    }

    @Override
    public void onSuccess() {
        if (this.kind == 16) {
            ((File) this.primary).renameTo(new File((File) ((ObjectHolder) this.secondary).value, this.tertiary + ".mp4"));
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}

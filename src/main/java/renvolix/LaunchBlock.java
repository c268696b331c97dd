package renvolix;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Message;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

/**
 * Kind 4: the crop trimmer's background thumbnail load (ViewMessageHandler's what 3). From
 * startIndex on, each frame still pending gets its own bitmap from the video, and the handler
 * redraws that cell (what 2). A scroll of the strip cancels the view's scope, which ends the load.
 */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropVideoTrimmerView view;
    public final int startIndex;
    public final int kind;

    public LaunchBlock(CropVideoTrimmerView view, int startIndex, Continuation completion, int kind) {
        super(2, completion);
        this.view = view;
        this.startIndex = startIndex;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchBlock(this.view, this.startIndex, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(view.videoPath);
        } catch (Exception ignored) {
            // Frames keep their placeholder bitmaps when the source cannot be opened
        }
        ArrayList<ThumbnailFrame> items = view.adapter.items;
        for (int index = startIndex; index < items.size() && JobKt.isActive(getContext()); index++) {
            ThumbnailFrame item = items.get(index);
            if (!item.pending) {
                continue;
            }
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(retriever.getFrameAtTime(item.timeUs, 2),
                    item.width, view.rectHeight, 2);
            if (bitmap != null) {
                item.bitmap = bitmap;
                item.pending = false;
                Message message = view.handler.obtainMessage(2);
                message.arg1 = index;
                view.handler.sendMessage(message);
            }
        }
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}

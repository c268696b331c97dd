/*
 * A callback that takes a Throwable, with its action chosen by kind. For kind 0, target is a
 * VideoCropExporter, and a coroutine cancellation releases that exporter's decoder codec and
 * encoder. For any other kind, target is a CancellableContinuation, which is resumed with Unit.
 * Both paths return Unit.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class CropCancelHandler implements ParamFunction {
    public final int kind;
    public final Object target;

    public CropCancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                value = (Throwable)value;
                if (PicCropUtil.DEBUG) {
                    Log.d("PicCropUtil", "syncCropVideo continuation.invokeOnCancellation :" + value);
                }

                // Only a cancelled coroutine stops the running crop
                if (value instanceof CancellationException) {
                    VideoCropExporter exporter = (VideoCropExporter)this.target;
                    boolean debug = AppConfig.DEBUG;
                    if (debug) {
                        Log.d("VideoSyncCrop", "cancelCrop");
                    }

                    // Decoder and encoder are each null-checked, so cancelling before one was
                    // created releases only the one that exists.
                    AsyncVideoDecoder decoder = exporter.sourceInfo;
                    if (decoder != null) {
                        if (debug) {
                            Log.d(decoder.tag, "cancel");
                        }

                        decoder.releaseCodec();
                    }

                    AsyncVideoEncoder encoder = exporter.encoder;
                    if (encoder != null) {
                        if (debug) {
                            String tag = encoder.tag;
                            LogHelper.logJoined("cancel mimeType:", encoder.mimeType, tag);
                        }

                        encoder.release();
                    }
                }

                return Unit.INSTANCE;
            default:
                value = (Throwable)value;
                ((CancellableContinuation)this.target).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

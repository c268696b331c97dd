/*
 * Adapts a surface view to a render view it holds weakly, forwarding the holder's created, changed
 * and destroyed callbacks to it as a SurfaceCallback. setRenderCallback must be called first,
 * because it stores the reference and registers this view with its own holder; until then each
 * callback does nothing.
 */
package renvolix;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TextureSurfaceView extends BaseSurfaceView implements SurfaceHolder.Callback, PlayerSurface {
    /**
     * Shared across all instances; each setRenderCallback call drops entries whose wrapped
     * callback has been collected.
     */
    public static final ArrayList surfaceCallbacks = new ArrayList<>();
    /**
     * Weak, so this view never keeps the render view alive; once the render view is collected, the
     * callbacks stop forwarding.
     */
    public WeakReference viewRef;
    public SurfaceCallbackWrapper callback;

    public TextureSurfaceView(Context context) {
        super(context);
    }

    @Override
    public final void setRenderCallback(com.bytedance.sdk.openadsdk.core.kus.ahm.ct renderView) {
        this.viewRef = new WeakReference<>(renderView);
        SurfaceHolder holder = this.getHolder();
        // -3 is PixelFormat.TRANSLUCENT, which lets the surface be see-through.
        holder.setFormat(-3);
        Iterator iterator = surfaceCallbacks.iterator();

        while (iterator.hasNext()) {
            SurfaceCallbackWrapper wrapper = (SurfaceCallbackWrapper) iterator.next();
            // Stale wrappers are removed from both the holder and the list, and the iterator's
            // remove avoids a ConcurrentModificationException.
            if (wrapper != null && (SurfaceHolder.Callback) wrapper.callbackRef.get() == null) {
                holder.removeCallback(wrapper);
                iterator.remove();
            }
        }

        holder.addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setWindowVisibilityChangedListener(PlayerSurface.Callback listener) {
    }

    @Override
    public final void setSurfaceSize(int width, int height) {
        // Requires layout params to be set already; the new width and height take effect on the
        // next layout pass.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        this.setLayoutParams(layoutParams);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Reference ref = this.viewRef;
        if (ref != null && ref.get() != null) {
            ((SurfaceCallback) this.viewRef.get()).onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Reference ref = this.viewRef;
        if (ref != null && ref.get() != null) {
            ((SurfaceCallback) this.viewRef.get()).onSurfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Reference ref = this.viewRef;
        if (ref != null && ref.get() != null) {
            ((SurfaceCallback) this.viewRef.get()).onSurfaceDestroyed(holder);
        }
    }
}

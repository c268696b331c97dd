package renvolix;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.R;
import com.bumptech.glide.util.Preconditions;
import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    private static int tagId = R.id.glide_custom_view_target_tag;
    private static final String TAG = StringDecoder.decode("");
    protected final T view;
    private View.OnAttachStateChangeListener attachListener;
    private boolean isAttached;
    private boolean isClearedByUser;
    private final SizeDeterminer sizeDeterminer;

    private static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final WeakReference<SizeDeterminer> sizeDeterminerRef;

        PreDrawListener(SizeDeterminer sizeDeterminer) {
            this.sizeDeterminerRef = new WeakReference(sizeDeterminer);
        }

        @Override
        public boolean onPreDraw() {
            if (Log.isLoggable(StringDecoder.decode(""), 2)) {
                Log.v(StringDecoder.decode(""), StringDecoder.decode("") + this);
            }
            SizeDeterminer sizeDeterminer = this.sizeDeterminerRef.get();
            if (sizeDeterminer != null) {
                sizeDeterminer.checkCallbacks();
            }
            return true;
        }
    }

    static final class SizeDeterminer {
        private PreDrawListener preDrawListener;
        private final List<SizeReadyCallback> callbacks = new ArrayList();
        static Integer maxDisplaySize;
        boolean waitForLayout;
        private final View view;

        SizeDeterminer(View view) {
            this.view = view;
        }

        private int getDimension(int currentDimension, int layoutParamSize, int paddingSize) {
            int adjustedParamSize = layoutParamSize - paddingSize;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }
            if (this.waitForLayout && this.view.isLayoutRequested()) {
                return 0;
            }
            int adjustedSize = currentDimension - paddingSize;
            if (adjustedSize > 0) {
                return adjustedSize;
            }
            if (this.view.isLayoutRequested() || layoutParamSize != -2) {
                return 0;
            }
            // A wrap-content view with no pending layout falls back to the largest screen dimension.
            if (Log.isLoggable(StringDecoder.decode(""), 4)) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return getMaxDisplaySize(this.view.getContext());
        }

        void checkCallbacks() {
            if (!this.callbacks.isEmpty()) {
                int currentWidth = getTargetWidth();
                int currentHeight = getTargetHeight();
                if (areDimensionsValid(currentWidth, currentHeight)) {
                    notifyCallbacks(currentWidth, currentHeight);
                    clearCallbacks();
                }
            }
        }

        void getSize(SizeReadyCallback cb) {
            int currentWidth = getTargetWidth();
            int currentHeight = getTargetHeight();
            if (areDimensionsValid(currentWidth, currentHeight)) {
                cb.onSizeReady(currentWidth, currentHeight);
                return;
            }
            if (!this.callbacks.contains(cb)) {
                this.callbacks.add(cb);
            }
            if (this.preDrawListener == null) {
                ViewTreeObserver observer = this.view.getViewTreeObserver();
                this.preDrawListener = new PreDrawListener(this);
                observer.addOnPreDrawListener(this.preDrawListener);
            }
        }

        void removeCallback(SizeReadyCallback cb) {
            this.callbacks.remove(cb);
        }

        void clearCallbacks() {
            ViewTreeObserver observer = this.view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this.preDrawListener);
            }
            this.preDrawListener = null;
            this.callbacks.clear();
        }

        private void notifyCallbacks(int width, int height) {
            for (SizeReadyCallback cb : new ArrayList<>(this.callbacks)) {
                cb.onSizeReady(width, height);
            }
        }

        private int getTargetWidth() {
            int horizontalPadding = this.view.getPaddingLeft() + this.view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getDimension(this.view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
        }

        private int getTargetHeight() {
            int verticalPadding = this.view.getPaddingTop() + this.view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getDimension(this.view.getHeight(), layoutParams != null ? layoutParams.height : 0, verticalPadding);
        }

        private boolean areDimensionsValid(int width, int height) {
            return isValidDimension(width) && isValidDimension(height);
        }

        private boolean isValidDimension(int dimension) {
            return dimension > 0 || dimension == Integer.MIN_VALUE;
        }

        private static int getMaxDisplaySize(Context context) {
            if (maxDisplaySize == null) {
                Display display = ((WindowManager) Preconditions.checkNotNull((WindowManager) context.getSystemService(StringDecoder.decode("")))).getDefaultDisplay();
                Point displayDimensions = new Point();
                display.getSize(displayDimensions);
                maxDisplaySize = Math.max(displayDimensions.x, displayDimensions.y);
            }
            return maxDisplaySize.intValue();
        }
    }

    public ViewTarget(T view) {
        this.view = Preconditions.checkNotNull(view);
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        this.sizeDeterminer.getSize(cb);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        this.sizeDeterminer.removeCallback(cb);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        addAttachStateListener();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        this.sizeDeterminer.clearCallbacks();
        if (!this.isClearedByUser) {
            removeAttachStateListener();
        }
    }

    @Override
    public void setRequest(Request request) {
        setTag(request);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.view;
    }

    private Object getTag() {
        return this.view.getTag(tagId);
    }

    private void setTag(Object tag) {
        hasTag = true;
        this.view.setTag(tagId, tag);
    }

    @Override
    public Request getRequest() {
        Object tag = getTag();
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    private void addAttachStateListener() {
        if (this.attachListener != null && !this.isAttached) {
            this.view.addOnAttachStateChangeListener(this.attachListener);
            this.isAttached = true;
        }
    }

    private static boolean hasTag = false;

    private void removeAttachStateListener() {
        if (this.attachListener != null && this.isAttached) {
            this.view.removeOnAttachStateChangeListener(this.attachListener);
            this.isAttached = false;
        }
    }
}

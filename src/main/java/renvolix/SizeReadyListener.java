/*
 * Pre-draw listener that waits until a view has a usable size, then reports that size to every
 * pending request and unregisters. It holds its size determiner through a weak reference, so it
 * does not keep the determiner alive. The mode, fixed by the constructor used, selects either the
 * custom-target or the view-target determiner and log tag, and both branches run the same steps.
 * On each pass it reads padding and layout params and computes width and height. Only when both
 * are valid does it notify the requests, remove the determiner's listener and clear the pending
 * list.
 */
package renvolix;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import com.bumptech.glide.request.target.SizeReadyCallback;

public final class SizeReadyListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 when built from a CustomTargetSizeDeterminer and 1 when built from a
     * ViewTargetSizeDeterminer; the cast in onPreDraw relies on the mode matching the referent's
     * type.
     */
    public final int mode;
    public final WeakReference viewRef;

    public SizeReadyListener(CustomTargetSizeDeterminer determiner) {
        this.mode = 0;
        this.viewRef = new WeakReference<>(determiner);
    }

    @Override
    public final boolean onPreDraw() {
        Iterator iterator;
        switch (this.mode) {
            case 0: {
                // Level 2 is Log.VERBOSE, so this message is built only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                CustomTargetSizeDeterminer determiner = (CustomTargetSizeDeterminer) this.viewRef.get();
                // A cleared reference means the determiner has been collected; the listener then
                // does nothing and still lets drawing proceed.
                if (determiner != null) {
                    ArrayList sizeDeterminers = determiner.pending;
                    View view = determiner.view;
                    // With no pending requests there is nothing to report, and the listener stays
                    // registered for later passes.
                    if (!sizeDeterminers.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Padding on both sides goes to computeSize along with the measured width;
                        // when there are no layout params, 0 is passed as the requested dimension.
                        int width = determiner.computeSize(view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        layoutParams = view.getLayoutParams();
                        int height = determiner.computeSize(view.getHeight(), layoutParams != null ? layoutParams.height : 0, verticalPadding);
                        // A dimension counts as ready when it is positive or equals
                        // Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL marker. For example,
                        // width 300 with height 0 fails and waits for a later pre-draw, while 300
                        // with 200 goes ahead.
                        boolean sizeValid = (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
                        if (sizeValid) {
                            // The callbacks iterate over a copy, so a callback that adds or
                            // removes pending entries does not break this loop.
                            iterator = (new ArrayList(sizeDeterminers)).iterator();

                            while (iterator.hasNext()) {
                                ((SizeAwareRequest) (SizeReadyCallback) iterator.next()).onSizeReady(width, height);
                            }

                            ViewTreeObserver observer = view.getViewTreeObserver();
                            // removeOnPreDrawListener throws IllegalStateException on an observer
                            // that is no longer alive, so it is called only while the observer is
                            // alive.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(determiner.layoutListener);
                            }

                            // Clearing the field and the list after notifying means a later pass
                            // finds nothing pending, so each request is told its size only once.
                            determiner.layoutListener = null;
                            sizeDeterminers.clear();
                        }
                    }
                }

                // Returning true lets the current frame draw whether or not the size was ready.
                return true;
            }
            // Any mode other than 0 runs the same steps as case 0, using the view-target
            // determiner and the ViewTarget log tag.
            default: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                ViewTargetSizeDeterminer determiner = (ViewTargetSizeDeterminer) this.viewRef.get();
                if (determiner != null) {
                    ArrayList sizeDeterminers = determiner.pending;
                    View view = determiner.view;
                    if (!sizeDeterminers.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width = determiner.computeSize(view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        layoutParams = view.getLayoutParams();
                        int height = determiner.computeSize(view.getHeight(), layoutParams != null ? layoutParams.height : 0, verticalPadding);
                        boolean sizeValid = (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
                        if (sizeValid) {
                            iterator = (new ArrayList(sizeDeterminers)).iterator();

                            while (iterator.hasNext()) {
                                ((SizeAwareRequest) (SizeReadyCallback) iterator.next()).onSizeReady(width, height);
                            }

                            ViewTreeObserver observer = view.getViewTreeObserver();
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(determiner.layoutListener);
                            }

                            determiner.layoutListener = null;
                            sizeDeterminers.clear();
                        }
                    }
                }

                return true;
            }
        }
    }

    public SizeReadyListener(ViewTargetSizeDeterminer determiner) {
        this.mode = 1;
        this.viewRef = new WeakReference<>(determiner);
    }
}

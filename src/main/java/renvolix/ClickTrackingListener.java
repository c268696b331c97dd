package renvolix;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 包装后的点击事件
 */
public final class ClickTrackingListener implements View.OnClickListener {

    public boolean hasFired;
    public View.OnClickListener delegate;
    public WeakReference<View> primaryViewRef;
    public WeakReference<View> secondaryViewRef;
    public ViewConfig tracker;

    @Override
    public final void onClick(View v) {
        if (ExceptionGuard.guards.contains(this)) {
            return;
        }
        try {
            v.getClass();
            final View.OnClickListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onClick(v);
            }
            final View view = primaryViewRef.get();
            final View secondaryView = secondaryViewRef.get();
            if (view != null && secondaryView != null) {
                ViewHelper.trackClick(tracker, view, secondaryView);
            }
        } catch (Throwable e) {
            ExceptionGuard.handleError(this, e);
        }
    }
}

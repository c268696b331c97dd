package renvolix;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshWrapper extends RelativeLayout implements RefreshFooterContract {

    public final View wrappedView;
    public final RefreshFooterContract wrappedLayout;
    public ToggleState spinnerStyleCache;

    public RefreshWrapper(@NonNull View wrapped) {
        super(wrapped.getContext(), null, 0);
        RefreshFooterContract layout;
        if (wrapped instanceof RefreshFooterContract) {
            layout = (RefreshFooterContract) wrapped;
        }
        else {
            layout = null;
        }
        this.wrappedView = wrapped;
        this.wrappedLayout = layout;
        if (this instanceof StoryCallback2 && wrappedLayout instanceof HeaderContract &&
                wrappedLayout.getSpinnerStyle() == ToggleState.SHADOW
        ) {
            wrappedLayout.getView().setScaleY(-1.0f);
            return;
        }
        if (this instanceof HeaderContract && wrappedLayout instanceof StoryCallback2 &&
                wrappedLayout.getSpinnerStyle() == ToggleState.SHADOW
        ) {
            wrappedLayout.getView().setScaleY(-1.0f);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return super.equals(o) || (o instanceof RefreshFooterContract) &&
                getView() == ((RefreshFooterContract) o).getView();
    }

    @Override
    @NonNull
    public View getView() {
        View view = wrappedView;
        return view == null ? this : view;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        RefreshFooterContract layout = this.wrappedLayout;
        return layout != null && layout != this && layout.isSupportHorizontalDrag();
    }

    @Override
    @NonNull
    public ToggleState getSpinnerStyle() {
        if (spinnerStyleCache != null) {
            return spinnerStyleCache;
        }
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            return layout.getSpinnerStyle();
        }
        View view = this.wrappedView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof CustomLayoutParams) {
                ToggleState state = ((CustomLayoutParams) layoutParams).anchor;
                spinnerStyleCache = state;
                if (state != null) {
                    return state;
                }
            }
            if (layoutParams != null) {
                int height = layoutParams.height;
                if (height == 0 || height == -1) {
                    ToggleState[] states = ToggleState.VALUES;
                    for (int i = 0; i < 5; i++) {
                        ToggleState state2 = states[i];
                        if (state2.highlighted) {
                            spinnerStyleCache = state2;
                            return state2;
                        }
                    }
                }
            }
        }

        return spinnerStyleCache = ToggleState.DEFAULT;
    }

    @Override
    public final void onInitialized(ComponentMarker kernel, int height, int extendHeight) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            layout.onInitialized(kernel, height, extendHeight);
            return;
        }
        View view = this.wrappedView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof CustomLayoutParams) {
                int position = ((CustomLayoutParams) layoutParams).index;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ((MultiCallbackHolder) kernel).target;
                if (smartRefreshLayout.w0 == null && position != 0) {
                    smartRefreshLayout.w0 = new Paint();
                }
                if (equals(smartRefreshLayout.t0)) {
                    smartRefreshLayout.C0 = position;
                }
                else if (equals(smartRefreshLayout.u0)) {
                    smartRefreshLayout.D0 = position;
                }
            }
        }
    }

    @Override
    public final void onMoving(float f, int height, int extendHeight) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            layout.onMoving(f, height, extendHeight);
        }
    }

    @Override
    public final void onReleased(boolean isDragging, float f, int height, int extendHeight, int extendHeight2) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            layout.onReleased(isDragging, f, height, extendHeight, extendHeight2);
        }
    }

    @Override
    public final void onStartAnimator(RefreshKernel kernel, int height, int extendHeight) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            layout.onStartAnimator(kernel, height, extendHeight);
        }
    }

    @Override
    public final int onFinish(RefreshKernel kernel, boolean success) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            return layout.onFinish(kernel, success);
        }
        return 0;
    }

    public final boolean setNoMoreData(boolean noMoreData) {
        RefreshFooterContract layout = this.wrappedLayout;
        return layout instanceof StoryCallback2 && ((StoryCallback2) layout).confirm(noMoreData);
    }

    @Override
    public final void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState) {
        RefreshFooterContract wrapped = this.wrappedLayout;
        if (wrapped != null && wrapped != this) {
            if ((this instanceof StoryCallback2) && (wrapped instanceof HeaderContract)) {
                if (oldState.forFooter && oldState.forFooter && !oldState.fixed) {
                    oldState = RefreshState.values()[oldState.ordinal() - 1];
                }
                if (newState.forFooter && newState.forFooter && !newState.fixed) {
                    newState = RefreshState.values()[newState.ordinal() - 1];
                }
            } else if ((this instanceof HeaderContract) && (wrapped instanceof StoryCallback2)) {
                if (oldState.forHeader && oldState.forHeader && !oldState.fixed) {
                    oldState = RefreshState.values()[oldState.ordinal() + 1]; // next
                }
                if (newState.forHeader && newState.forHeader && !newState.fixed) {
                    newState = RefreshState.values()[newState.ordinal() + 1]; // next
                }
            }
            wrapped.onStateChanged(layout, oldState, newState);
        }
    }

    @Override
    public void setPrimaryColors(@NonNull @ColorInt int... colors) {
        RefreshFooterContract layout = this.wrappedLayout;
        if (layout != null && layout != this) {
            layout.setPrimaryColors(colors);
        }
    }

    @Override
    public final void onHeaderStart(SmartRefreshLayout layout, int height, int extendHeight) {
        RefreshFooterContract wrapped = this.wrappedLayout;
        if (wrapped != null && wrapped != this) {
            wrapped.onHeaderStart(layout, height, extendHeight);
        }
    }
}

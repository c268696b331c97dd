/*
 * Animation with no keyframes that ends at progress 1 and always derives its value from one fixed
 * object, computed by the ParamBinder at the current progress. Listeners are notified only after a
 * binder has been set.
 */
package renvolix;

import java.util.Collections;

public final class FixedValueAnimation extends ListAdapter {
    public final Object value;

    public FixedValueAnimation(ParamBinder paramBinder, Object value) {
        super(Collections.EMPTY_LIST);
        setBinder(paramBinder);
        this.value = value;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        ParamBinder paramBinder = this.binder;
        Object fixedValue = this.value;
        float progress = this.progress;
        // The fixed value serves as both start and end, the first two floats are 0, and the
        // progress is passed three times.
        return paramBinder.apply(0.0f, 0.0f, fixedValue, fixedValue, progress, progress, progress);
    }

    @Override
    public final Object getKeyframeValue(Keyframe baseKeyframe, float f) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        if (this.binder != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }
}

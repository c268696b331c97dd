package renvolix;

import com.airbnb.lottie.L;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class BaseKeyframeAnimation<K, A> {


    public interface ValueChangeListener {
        void onValueChanged();
    }



    final List<ValueChangeListener> listeners = new ArrayList<>(1);
    private boolean disposed = false;
    private final BaseKeyframeAnimation.Keyframes<K> keyframes;


    protected float progress = 0f;
    private A cachedValue = null;
    private float cachedStartProgress = -1f;
    private float cachedEndProgress = -1f;

    protected LottieValueCallback<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createKeyframes(keyframes);
    }

    abstract A getValue(Keyframe<K> keyframe, float v);

    protected A getValueInterpolated(Keyframe<K> keyframe, float v, float v1, float v2) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public void dispose() {
        disposed = true;
    }

    public void setProgress(float progress) {
        if (this.keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        if (progress == this.progress) {
            return;
        }

        this.progress = progress;
        if (this.keyframes.containsProgress(progress)) {
            notifyListeners();
        }
    }

    public void addListener(ValueChangeListener listener) {
        listeners.add(listener);
    }


    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    protected Keyframe<K> getCurrentKeyframe() {
        L.beginSection(StringDecoder.decode(""));
        Keyframe<K> keyframe = this.keyframes.getCurrentKeyframe();
        L.endSection(StringDecoder.decode(""));
        return keyframe;
    }

    private static <T> BaseKeyframeAnimation.Keyframes<T> createKeyframes(List<? extends Keyframe<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new BaseKeyframeAnimation.EmptyKeyframes<>();
        } else if (keyframes.size() == 1) {
            return new BaseKeyframeAnimation.SingleKeyframes<>(keyframes);
        }
        return new BaseKeyframeAnimation.ArrayKeyframes<>(keyframes);
    }

    /**
     * Returns a value between 0 and 1 on the current progress between the current keyframe's
     * start and end progress.
     */
    float getLinearProgress() {
        if (disposed) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress())
                / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * Takes the value from {@link #getLinearProgress()} and applies the current Keyframe's
     * interpolator
     */
    protected float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    private float getStartProgress() {
        if (cachedStartProgress == -1f) {
            cachedStartProgress = this.keyframes.getStartProgress();
        }
        return cachedStartProgress;
    }

    float getEndProgress() {
        if (cachedEndProgress == -1f) {
            cachedEndProgress = this.keyframes.getEndProgress();
        }
        return cachedEndProgress;
    }

    public A getValue() {
        float keyframeProgress = getLinearProgress();
        if (this.valueCallback == null && this.keyframes.isCachedProgress(keyframeProgress)) {
            return cachedValue;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        A value;
        if (keyframe.xInterpolator != null && keyframe.yInterpolator != null) {
            float xProgress = keyframe.xInterpolator.getInterpolation(keyframeProgress);
            float yProgress = keyframe.yInterpolator.getInterpolation(keyframeProgress);
            value = getValueInterpolated(keyframe, keyframeProgress, xProgress, yProgress);
        } else {
            value = getValue(keyframe, getInterpolatedProgress());
        }
        cachedValue = value;
        return value;
    }


    /** Returns the percentage of the way through the animation. This does not take the interpolator into account. */
    public float getProgress() {
        return progress;
    }

    private interface Keyframes<T> {

        boolean isEmpty();

        boolean containsProgress(float progress);

        Keyframe<T> getCurrentKeyframe();

        boolean isCachedProgress(float progress);

        float getStartProgress();

        float getEndProgress();
    }

    private static final class EmptyKeyframes<T> implements BaseKeyframeAnimation.Keyframes<T> {

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean containsProgress(float progress) {
            return false;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        @Override
        public boolean isCachedProgress(float progress) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        @Override
        public float getStartProgress() {
            return 0;
        }

        @Override
        public float getEndProgress() {
            return 1;
        }
    }

    private static final class SingleKeyframes<T> implements BaseKeyframeAnimation.Keyframes<T> {
        private final Keyframe<T> keyframe;
        private float lastProgress = -1f;

        SingleKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframe = keyframes.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean containsProgress(float progress) {
            return !keyframe.isStatic();
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public boolean isCachedProgress(float progress) {
            if (lastProgress == progress) {
                return true;
            }
            lastProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }
    }

    private static final class ArrayKeyframes<T> implements BaseKeyframeAnimation.Keyframes<T> {
        private final List<? extends Keyframe<T>> keyframeList;

        private Keyframe<T> keyframe;

        private Keyframe<T> lastKeyframe = null;
        private float lastProgress = -1f;

        ArrayKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframeList = keyframes;
            this.keyframe = findKeyframe(0f);
        }

        private Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> candidate = keyframeList.get(keyframeList.size() - 1);
            if (progress >= candidate.getStartProgress()) {
                return candidate;
            }
            // Scan backwards over the inner keyframes, skipping the current one
            for (int i = keyframeList.size() - 2; i >= 1; i--) {
                candidate = keyframeList.get(i);
                if (keyframe != candidate && candidate.containsProgress(progress)) {
                    return candidate;
                }
            }

            return keyframeList.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean containsProgress(float progress) {
            if (keyframe.containsProgress(progress)) {
                return !keyframe.isStatic();
            }
            keyframe = findKeyframe(progress);
            return true;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public boolean isCachedProgress(float progress) {
            if (lastKeyframe == keyframe && lastProgress == progress) {
                return true;
            }
            lastKeyframe = keyframe;
            lastProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframeList.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframeList.get(keyframeList.size() - 1).getEndProgress();
        }
    }
}

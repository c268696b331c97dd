/*
 * Overrides every EqualityBase method it exposes and casts the result back to
 * RequestOptionsBuilder, so chained calls keep this type. Each cast assumes the superclass returns
 * a RequestOptionsBuilder; any other BaseOptions would throw ClassCastException.
 */
package renvolix;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class RequestOptionsBuilder extends EqualityBase {

    @Override
    public final BaseOptions setOption(Option option, Object value) {
        return (RequestOptionsBuilder) super.setOption(option, value);
    }

    @Override
    public final BaseOptions setCacheKey(CacheKey3 key) {
        return (RequestOptionsBuilder) super.setCacheKey(key);
    }

    @Override
    public final BaseOptions setEnabled(boolean enabled) {
        return (RequestOptionsBuilder) super.setEnabled(enabled);
    }

    @Override
    public final BaseOptions setTheme(Resources.Theme theme) {
        return (RequestOptionsBuilder) super.setTheme(theme);
    }

    @Override
    public final BaseOptions applyTransform(ImageTransform transform) {
        // Goes through setTransform with true instead of calling a superclass applyTransform.
        return (RequestOptionsBuilder) setTransform(transform, true);
    }

    @Override
    public final BaseOptions getDefaultResources() {
        return (RequestOptionsBuilder) super.getDefaultResources();
    }

    /**
     * Like apply, but it takes an EqualityBase and returns the narrower type without a further
     * cast by the caller.
     */
    public final RequestOptionsBuilder applyOptions(EqualityBase options) {
        return (RequestOptionsBuilder) super.apply(options);
    }

    @Override
    public final BaseOptions apply(BaseOptions options) {
        return (RequestOptionsBuilder) super.apply(options);
    }

    @Override
    public final BaseOptions dontTransform() {
        return (RequestOptionsBuilder) super.dontTransform();
    }

    @Override
    public final BaseOptions lock() {
        return (RequestOptionsBuilder) super.lock();
    }

    @Override
    public final Object clone() {
        // Delegates to copy, so clone and copy give the same result.
        return (RequestOptionsBuilder) super.copy();
    }

    @Override
    public final BaseOptions copy() {
        return (RequestOptionsBuilder) super.copy();
    }

    @Override
    public final BaseOptions getCloneTransformations(Class key) {
        return (RequestOptionsBuilder) super.getCloneTransformations(key);
    }

    @Override
    public final BaseOptions toselfAndMockServer(PolicyType policy) {
        return (RequestOptionsBuilder) super.toselfAndMockServer(policy);
    }

    @Override
    public final BaseOptions setDownsampleStrategy(DownsampleStrategy strategy) {
        // Stores the strategy as an ordinary option under DownsampleStrategy.strategyOption,
        // through this class's setOption.
        return (RequestOptionsBuilder) setOption(DownsampleStrategy.strategyOption, strategy);
    }

    @Override
    public final BaseOptions prepare() {
        return (RequestOptionsBuilder) super.prepare();
    }

    @Override
    public final BaseOptions createSnapshotStateList(int value) {
        return (RequestOptionsBuilder) super.createSnapshotStateList(value);
    }

    @Override
    public final BaseOptions clearAll() {
        return (RequestOptionsBuilder) super.clearAll();
    }

    @Override
    public final BaseOptions markLocked() {
        // Sets isLocked directly and returns this, without calling the superclass.
        isLocked = true;
        return this;
    }

    @Override
    public final BaseOptions refine() {
        return (RequestOptionsBuilder) super.refine();
    }

    @Override
    public final BaseOptions adjust() {
        return (RequestOptionsBuilder) super.adjust();
    }

    @Override
    public final BaseOptions polish() {
        return (RequestOptionsBuilder) super.polish();
    }

    @Override
    public final BaseOptions navAction(int first, int second) {
        return (RequestOptionsBuilder) super.navAction(first, second);
    }

    @Override
    public final BaseOptions transform(int value) {
        return (RequestOptionsBuilder) super.transform(value);
    }

    @Override
    public final BaseOptions getDrawableCardArrayContainer(Drawable drawable) {
        return (RequestOptionsBuilder) super.getDrawableCardArrayContainer(drawable);
    }

    @Override
    public final BaseOptions getDefaultCardArrayContainer() {
        return (RequestOptionsBuilder) super.getDefaultCardArrayContainer();
    }

    @Override
    public final BaseOptions toOptions() {
        throw null;
    }
}

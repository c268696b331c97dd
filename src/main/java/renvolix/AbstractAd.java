/*
 * Base ad state shared across threads through volatile fields: placement id, load and shown flags,
 * error text, bound adapter and creation time.
 */
package renvolix;

public abstract class AbstractAd implements Loadable {
    public volatile String errorMessage;

    public volatile boolean loaded;
    public volatile String placementId;
    public volatile boolean shown;
    public volatile long loadTime = 0;
    public volatile ObjectHolder2 adapter;

    public abstract void load(PlaceholderSubclass request);

    public abstract void release();

    public void bindAdapter(ObjectHolder2 target) {
        this.adapter = target;
    }

    public AbstractAd(String placementId) {
        this.placementId = placementId;
        this.loadTime = System.currentTimeMillis();
    }

    @Override
    public final boolean isLoading() {
        // True once more than 1,800,000 ms (30 minutes) have passed since loadTime, which the
        // constructor sets.
        return System.currentTimeMillis() - this.loadTime > 1800000L;
    }
}

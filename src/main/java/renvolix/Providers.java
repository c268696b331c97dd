/*
 * Holds four shared singletons created once when the class loads: two store providers and two
 * result handlers, with each pair built on a different lambda or transformer. FeatureFlags.enabled
 * is read a single time, so all four take the same branch and later flag changes do not affect
 * them.
 */
package renvolix;

public abstract class Providers {
    public static final StoreProvider primaryStore;
    public static final StoreProvider secondaryStore;
    public static final ResultHandler primaryCodec;
    public static final ResultHandler secondaryCodec;

    static {
        SessionsLambda sessionsLambda = SessionsLambda.CLASS_SERIALIZER_LOOKUP;
        boolean enabled = FeatureFlags.enabled;
        primaryStore = enabled ? new InstanceCreator(sessionsLambda) : new CacheManager(sessionsLambda);
        SessionsLambda sessionsLambda2 = SessionsLambda.SERIALIZER_LOOKUP;
        secondaryStore = enabled ? new InstanceCreator(sessionsLambda2) : new CacheManager(sessionsLambda2);
        ListTransformer listTransformer = ListTransformer.DEFAULT_INSTANCE;
        primaryCodec = enabled ? new ResourceHelper(listTransformer) : new FontKeyList(listTransformer);
        ListTransformer listTransformer2 = ListTransformer.ALT_INSTANCE;
        secondaryCodec = enabled ? new ResourceHelper(listTransformer2) : new FontKeyList(listTransformer2);
    }
}

/*
 * Holds one AdSource, fixed at construction, as a MediaMarker.
 */
package renvolix;

public final class AdSourceWrapper implements MediaMarker {
    public final AdSource source;

    public AdSourceWrapper(AdSource adSource) {
        this.source = adSource;
    }
}

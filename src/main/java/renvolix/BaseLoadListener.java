package renvolix;

/**
 * What a mediation adapter ({@link BaseAd}) reports its load result to; the load manager hands it in, and
 * each adapter's callbacks reach it through the manager's own class.
 */
public interface BaseLoadListener {
}

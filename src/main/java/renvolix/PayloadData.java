package renvolix;

/**
 * The encoded payload of one transport event (EventRecord's, and the event builder role that
 * H5InterstitialAd holds): carried and compared by the event, as the reporting transport's encoded
 * payload is; nothing reads inside it.
 */
public final class PayloadData {
}

/*
 * Callback for share outcomes: one method reports a failure by event type, the other a result with
 * the platform and an AdError2.
 */
package renvolix;

public interface ShareListener {

    void onFailure3(String eventType);

    void onResult(String platform, AdError2 e);
}

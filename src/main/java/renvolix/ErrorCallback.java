/*
 * Reports either a failure with a message or a completion.
 */
package renvolix;

public
interface ErrorCallback {

    void onError(final String error);

    void onComplete2();
}

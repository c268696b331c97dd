/*
 * Declares request access, a request id setter, cancellation, and loading and availability checks.
 */
package renvolix;

public interface Loadable {
    AppInfo getRequest();
    void setRequestId(String adUnitId);
    void cancel();
    boolean isLoading();
    boolean isAvailable();

}

/*
 * Callbacks for the start, stop and destroy events of a lifecycle.
 */
package renvolix;

public interface LifecycleCallbacks {

    void onStart();

    void onStop();

    void onDestroy();

}

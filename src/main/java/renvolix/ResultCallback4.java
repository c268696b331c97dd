/*
 * Extends LifecycleCallbacks and nests a listener that receives one boolean result.
 */
package renvolix;

public interface ResultCallback4 extends LifecycleCallbacks {

    public interface ResultListener {
        void onResult(boolean z);
    }

}

package renvolix;

/**
 * A lifecycle listener whose callbacks do nothing.
 */
public final class EmptyLifecycleObserver implements ResultCallback4 {
    @Override
    public final void onStart() {
        
    }

    @Override
    public final void onStop() {
        
    }

    @Override
    public final void onDestroy() {
        
    }
}

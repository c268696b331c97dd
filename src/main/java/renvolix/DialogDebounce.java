package renvolix;

/**
 * When a debounced dialog (LoadingDialog, the intellect-template download dialog) was last let
 * through; one window shared by all of them.
 */
public final class DialogDebounce {
    public static long timestampF;

    private DialogDebounce() {
    }
}

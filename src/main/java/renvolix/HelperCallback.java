package renvolix;

/**
 * The callbacks that MainActivity hands its helpers, by kind. Kind 19 is the resident helper's:
 * each unlock moves the resident notification on to the next story.
 */
public final class HelperCallback implements Runnable {
    public final int kind;

    public HelperCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ResidentNotification.refreshNotification(true, false);
                return;
            default:
        }
    }
}

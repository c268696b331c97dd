/*
 * Reasons for an update, each flagged as immediate and as coalescable.
 */
package renvolix;

public enum  UpdateTrigger {
    USER_TAGS_UPDATED(true, true),
    MANUAL_CHECK_APP_UPDATE(true,false),
    MANUAL_SYNC(2),
    INIT(3),
    TRY_TICK(3),
    PERIODIC_TICK(3),
    NETWORK_CHANGED(3),
    APP_FOREGROUND(3),
    MSG_TIMER(true,true),
    APP_BACKGROUND(3);
    public final boolean coalescable;
    public final boolean immediate;

    UpdateTrigger(boolean immediate, boolean coalescable) {
        this.immediate = immediate;
        this.coalescable = coalescable;
    }

    /**
     * Bit 0 clear means immediate, so MANUAL_SYNC(2) is immediate and the value-3 entries are not.
     * Coalescable is false for both.
     */
    UpdateTrigger(int flags) {
        this((flags & 1) == 0, false);
    }
}

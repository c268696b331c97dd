package renvolix;

import java.util.Observable;

/**
 * The billing page state that BillingStateStore loads from its preference (status, when it was
 * set, whether it is on). A change is handed to its observers by notifyChanged.
 */
public final class BillingState extends Observable {
    public int status;
    public long timestamp;
    public boolean enabled;

    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}

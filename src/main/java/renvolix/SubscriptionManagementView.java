package renvolix;

import java.util.List;

/**
 * The subscription records screen as its presenter (ActivityPresenter) sees it: a host whose
 * context the load checks, shown the records that the load returns.
 */
public interface SubscriptionManagementView extends HostFragment {
    void showRecords(List records);
}

package org.galvalor.stark.core.ad.model;

import java.util.List;

import org.galvalor.stark.core.AdError2;

/** The server's answer for one slot: its orders in groups by priority, or the error it gave. */
public class AdResponse {
    public List<List<AdOrder>> orderGroups;
    public AdError2 error;

    public List<List<AdOrder>> getOrderGroups() {
        return orderGroups;
    }

    /** Whether the answer holds an order (one not expired, when checkExpired). */
    public boolean isValid(boolean checkExpired) {
        if (orderGroups == null) {
            return false;
        }
        for (List<AdOrder> group : orderGroups) {
            if (group == null) {
                continue;
            }
            for (AdOrder order : group) {
                if (order != null && !(checkExpired && order.isExpired())) {
                    return true;
                }
            }
        }
        return false;
    }
}

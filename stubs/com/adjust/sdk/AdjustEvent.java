// Stand-in for the Adjust SDK (attribution and revenue reporting, not rebuilt): offline, it logs what it would send.
package com.adjust.sdk;

public final class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) { this.eventToken = eventToken; }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() { return eventToken + (revenue != null ? " " + revenue + " " + currency : ""); }
}

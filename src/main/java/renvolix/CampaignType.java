/*
 * Enumerates two campaign types, each carrying a label equal to its constant name, which toString
 * returns.
 */
package renvolix;

public enum CampaignType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"), CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    public final String label;

    CampaignType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}

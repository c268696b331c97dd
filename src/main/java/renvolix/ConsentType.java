/*
 * Enumerates the four consent categories, from ad storage to ad personalization.
 */
package renvolix;

public enum ConsentType {
	AD_STORAGE,
	ANALYTICS_STORAGE,
	AD_USER_DATA,
	AD_PERSONALIZATION;

	ConsentType() {
	}
}

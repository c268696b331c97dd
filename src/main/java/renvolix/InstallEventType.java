/*
 * Lists the two kinds of install-related events the code distinguishes.
 */
package renvolix;

public enum InstallEventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS;

    InstallEventType() {
    }
}

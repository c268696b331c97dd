// Stand-in for the cloud props SDK's entry class (the cloud config service that updates the app's .prop files
// and values from its server; not rebuilt). The application registers its listeners here at start: for changes
// of the named prop files, for changed values (of any file when none is named), and the one update listener.
// Offline the cloud sends no new props, so no listener is ever called and none needs keeping.
package renvolix;

public final class CloudProps {
    private CloudProps() {
    }

    public static void registerFileListener(Object listener, String... files) {
    }

    public static void registerListener(Object listener, String... files) {
    }

    public static void setUpdateListener(Object listener) {
    }
}

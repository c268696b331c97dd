// Stand-in for the cloud props SDK's entry class (the cloud config service that updates the app's .prop files
// and values from its server; not rebuilt). The application registers its listeners here at start: for changes
// of the named prop files, for changed values (of any file when none is named), and the one update listener.
// Offline the cloud sends no new props, so no listener is ever called and none needs keeping. The service is
// installed with the cloud SDK (CloudSdk), as the app's AppHolder.cloudConfig, so the app reads its props
// through it: the files that it would have updated, else the app's assets.
package renvolix;

public final class CloudProps {
    public static final CloudProps INSTANCE = new CloudProps();

    private CloudProps() {
    }

    public static void registerFileListener(Object listener, String... files) {
    }

    public static void registerListener(Object listener, String... files) {
    }

    public static void setUpdateListener(Object listener) {
    }
}

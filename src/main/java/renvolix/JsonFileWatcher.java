/*
 * Album adapter tied to one file name. It registers for change notices on that name at
 * construction and reloads whenever a notice names the same file; notices for other names are
 * ignored.
 */
package renvolix;

public final class JsonFileWatcher extends AlbumAdapter implements StringCallback {
    public final String fileName;

    public JsonFileWatcher(MultiTypeHelper multiTypeHelper) {
        super(12);
        this.fileName = "netch.json";
        FileChangeNotifier.register(this, "netch.json");
    }

    @Override
    public final void onMessage(String str) {
        if (this.fileName.equals(str)) {
            reload();
        }
    }
}

package renvolix;

import java.io.File;

/**
 * The network config file ("data_file_netch.json" among the application's files, as NetCacheFileProvider
 * names it) that a push message writes (PushHandler kind 1). It keeps nothing read from the file, so
 * invalidating it after a write has nothing to drop.
 */
public final class SharedComponent implements FileSource {
    public final NetchFileOwner owner;
    public final MultiTypeHelper helper;

    public SharedComponent(NetchFileOwner owner, MultiTypeHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public File getFile() {
        return AppHolder.instance.application.getFileStreamPath("data_file_netch.json");
    }

    @Override
    public void invalidate() {
    }
}

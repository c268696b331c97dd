package renvolix;

import java.io.File;

public final class NetCacheFileProvider extends AlbumAdapter implements FileSource {

    public final BitmapTarget owner;

    @Override
    public final File getFile() {
        this.owner.getClass();
        DeviceIdentifierBase base = AppHolder.identifier;
        return base.application.getFileStreamPath("data_file_netch.json");
    }

    public NetCacheFileProvider(BitmapTarget owner) {
        super(12);
        this.owner = owner;
    }
}

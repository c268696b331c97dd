package renvolix;

import java.io.File;

public final class ResourceLoader3 implements TypeAdapter2 {
    public final int kind;
    public final Object options;

    public ResourceLoader3(final Object options, final int kind) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final boolean matches(final Object o) {
        switch (kind) {
            case 0: {
                final byte[] array = (byte[])o;
                return true;
            }
            case 1: {
                return o.toString().startsWith("data:image");
            }
            default: {
                final File file = (File)o;
                return true;
            }
        }
    }

    @Override
    public final LoadResult load(final Object o, final int width, final int height, final com.bumptech.glide.load.Options decodeOptions) {
        switch (kind) {
            case 0: {
                final byte[] array = (byte[])o;
                return new LoadResult(new ObjectKey(array), new ByteArrayFetcher(array, (BytesDecoder)options));
            }
            case 1: {
                return new LoadResult(new ObjectKey(o), new DataUrlFetcher(o.toString(), (CutoutHelper)options));
            }
            default: {
                final File file = (File)o;
                return new LoadResult(new ObjectKey(file), new FileDataFetcher(file, (DataLoader)options));
            }
        }
    }
}

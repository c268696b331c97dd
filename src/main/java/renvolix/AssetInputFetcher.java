/*
 * Opens an asset in one of two forms chosen by kind: 0 gives an AssetFileDescriptor via openFd,
 * and any other value gives an InputStream via open. getDataClass, openAsset and close2 all switch
 * on the same field, so each object close2 receives must be the type that openAsset produced for
 * that kind.
 */
package renvolix;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputFetcher extends AssetPathFetcher {
    /**
     * Fixed at construction; every value other than 0 behaves like 1.
     */
    public final int kind;

    public AssetInputFetcher(AssetManager strParamHolder, String argumentName, int i) {
        super(strParamHolder, argumentName);
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close2(Object arg) throws IOException {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if an object from a fetcher of a different
                // kind is passed in.
                AssetFileDescriptor assetFd = (AssetFileDescriptor) arg;
                assetFd.close();
                return;
            case 1:
                InputStream inputStream = (InputStream) arg;
                inputStream.close();
                return;
            default:
                InputStream inputStream1 = (InputStream) arg;
                inputStream1.close();
                return;
        }
    }

    @Override
    public final Object openAsset(AssetManager assetManager, String str) throws IOException {
        switch (this.kind) {
            case 0:
                // openFd works only for assets stored uncompressed in the package and throws
                // IOException otherwise, which open does not require.
                return assetManager.openFd(str);
            case 1:
                return assetManager.open(str);
            default:
                InputStream open = assetManager.open(str);
                return open;
        }
    }
}

/*
 * Contract for turning an asset path, read through an AssetManager, into a DataFetcher.
 */
package renvolix;

import android.content.res.AssetManager;

public interface AssetLoader<Data> {

    DataFetcher loadFromAssets(AssetManager assetManager, String path);
}

/*
 * Loads an asset synchronously inside loadData by asking the subclass to open the path through the
 * AssetManager, then reports either the result or the IOException to the callback. The opened
 * object is kept in data so that cleanup can hand it back to the subclass for closing.
 */
package renvolix;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * A DataFetcher that loads data for an asset path through an {@link AssetManager}.
 * Subclasses open and close the concrete data type.
 */
public abstract class AssetPathFetcher implements DataFetcher
{
    public Object data;
    public final AssetManager assetManager;
    public final String assetPath;


    public AssetPathFetcher( AssetManager manager, String assetPath )
    {
        assetManager = manager;
        this.assetPath = assetPath;
    }


    @Override
    public final void loadData( Priority2 priority, DataFetcher.Callback callback )
    {
        try
        {
            // data is assigned only when openAsset returns, so after a failure it keeps whatever
            // it held before.
            data = openAsset( assetManager, assetPath );
            callback.onDataReady( data );
        }
        catch ( IOException e )
        {
            // Logging depends on the debug level for this tag, but the failure is reported to the
            // callback either way.
            if ( Log.isLoggable( "AssetPathFetcher", Log.DEBUG ) )
            {
                Log.d( "AssetPathFetcher", "Failed to load data from asset manager", e );
            }
            callback.onLoadFailed( e );
        }
    }


    @Override
    public final void cleanup()
    {
        if ( data == null )
        {
            return;
        }
        try
        {
            // Errors while closing are swallowed, so cleanup never throws.
            close2( data );
        }
        catch ( IOException ignored )
        {}
    }


    /**
     * There is nothing to cancel, because the load finishes within the loadData call.
     */
    @Override
    public final void cancel()
    {}


    @Override
    public final int getDataSource()
    {
        return 1;
    }


    /**
     * The returned object is what onDataReady receives and what close2 later receives.
     */
    public abstract Object openAsset( AssetManager assetManager, String path ) throws IOException;


    public abstract void close2( Object data ) throws IOException;
}

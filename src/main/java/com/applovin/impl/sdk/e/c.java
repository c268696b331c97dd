package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class c extends a implements com.applovin.impl.mediation.h.a
{
    private boolean                                          h_2;
    private final Collection<Character>                      f;
    private final com.applovin.impl.sdk.q                    d_4;
    private final com.applovin.impl.sdk.d.e                  g;
    protected final com.applovin.impl.sdk.ad.e               a_5;
    private final com.applovin.impl.sdk.r                    e;
    private AppLovinAdLoadListener                           c_4;

    c(String name, final com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.m sdk, AppLovinAdLoadListener loadListener)
    {
        super( name, sdk );
        if ( ad == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode( "" ) );
        }

        this.a_5 = ad;
        this.c_4 = loadListener;
        d_4 = sdk.ab();
        e = sdk.aa();
        this.f = j();
        g = new com.applovin.impl.sdk.d.e();
    }

    private Uri a(Uri uri, String label)
    {
        if ( uri != null )
        {
            String uriString = uri.toString();
            if ( StringUtils.isValidString( uriString ) )
            {
                if ( com.applovin.impl.sdk.v.a() )
                {
                    a( StringDecoder.decode( "" ) + label + StringDecoder.decode( "" ) );
                }
                return g( uriString );
            }
            else
            {
                if ( com.applovin.impl.sdk.v.a() )
                {
                    a( StringDecoder.decode( "" ) + label + StringDecoder.decode( "UBsEDAJF" ) );
                }
                return null;
            }
        }
        else
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode( "" ) + label + StringDecoder.decode( "" ) );
            }
            return null;
        }
    }

    /**
     * Helper method for caching a single resource with either file manager or cache manager.
     */
    private Uri a(String src, String url)
    {
        if ( e != null )
        {
            return b( src, url );
        }

        String filename = url.replace( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
        String cachedFilename = a_5.L();
        if ( StringUtils.isValidString( cachedFilename ) )
        {
            filename = cachedFilename + filename;
        }
        final File cachedFile = d_4.a( filename, b_3.L() );
        if ( cachedFile == null )
        {
            return null;
        }

        if ( cachedFile.exists() )
        {
            g.b( cachedFile.length() );

            return Uri.parse( StringDecoder.decode( "" ) + cachedFile.getAbsolutePath() );
        }
        else
        {
            String urlString = src + url;
            List<String> supportedSchemes = Arrays.asList( src );
            final boolean fileCached = d_4.a( cachedFile, urlString, supportedSchemes, g );
            if ( fileCached )
            {
                return Uri.parse( StringDecoder.decode( "" ) + cachedFile.getAbsolutePath() );
            }
        }

        return null;
    }

    /**
     * Helper method for caching a single resource with  cache manager.
     */
    private Uri b(String src, String url)
    {
        String filename = url.replace( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
        String cachedFilename = a_5.L();
        if ( StringUtils.isValidString( cachedFilename ) )
        {
            filename = cachedFilename + filename;
        }

        final File cachedFile = e.a( filename, b_3.L() );
        if ( cachedFile == null )
        {
            return null;
        }

        if ( cachedFile.exists() )
        {
            g.b( cachedFile.length() );

            return Uri.parse( StringDecoder.decode( "" ) + cachedFile.getAbsolutePath() );
        }
        else
        {
            String urlString = src + url;
            List<String> supportedSchemes = Arrays.asList( src );
            boolean fileCached = e.a( cachedFile, urlString, supportedSchemes, g );
            if ( fileCached )
            {
                return Uri.parse( StringDecoder.decode( "" ) + cachedFile.getAbsolutePath() );
            }
        }

        return null;
    }

    /**
     * Returns a URI pointing to a cached copy of the given URL.
     */
    private Uri g(String url)
    {
        return c( url, a_5.H(), true );
    }

    /**
     * Returns the characters that end a resource URL inside the HTML.
     */
    private Collection<Character> j()
    {
        final Collection<Character> delimiters = new HashSet<>();

        final char[] delimValues = b_3.a( com.applovin.impl.sdk.c.b.bm ).toCharArray();

        // Delimiters from the settings.
        for ( char value : delimValues )
        {
            delimiters.add( value );
        }

        // A double quote always ends a resource URL.
        delimiters.add( '"' );

        return delimiters;
    }

    Uri a(String url, List<String> schemes, boolean isExternal)
    {
        if ( e != null )
        {
            return b( url, schemes, isExternal );
        }

        if ( StringUtils.isValidString( url ) )
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode( "" ) + url + StringDecoder.decode( "" ) );
            }

            String cachedFilename = d_4.a( f(), url, a_5.L(), schemes, isExternal, g );

            if ( StringUtils.isValidString( cachedFilename ) )
            {
                File cachedFile = d_4.a( cachedFilename, f() );

                if ( cachedFile != null )
                {
                    Uri fileUri = Uri.fromFile( cachedFile );

                    if ( fileUri != null )
                    {
                        if ( com.applovin.impl.sdk.v.a() )
                        {
                            a( StringDecoder.decode( "" ) + a_5.getAdIdNumber() + StringDecoder.decode( "" ) + cachedFilename );
                        }

                        return fileUri;
                    }
                    else
                    {
                        if ( com.applovin.impl.sdk.v.a() )
                        {
                            d( StringDecoder.decode( "" ) + cachedFile );
                        }
                    }
                }
                else
                {
                    if ( com.applovin.impl.sdk.v.a() )
                    {
                        d( StringDecoder.decode( "" ) + url + StringDecoder.decode( "" ) );
                    }
                }
            }
            else
            {
                if ( com.applovin.impl.sdk.v.a() )
                {
                    d( StringDecoder.decode( "" ) );
                }

                h();
            }
        }

        return null;
    }

    /**
     * Returns the text of the resource at the given URL, downloading it into the file cache if needed.
     */
    String a(String urlString, List<String> supportedSchemes)
    {
        if ( e != null )
        {
            return b( urlString, supportedSchemes );
        }

        if ( StringUtils.isValidString( urlString ) )
        {

            Uri targetUri = Uri.parse( urlString );
            if ( targetUri == null )
            {
                if ( com.applovin.impl.sdk.v.a() )
                {
                    a( StringDecoder.decode( "" ) );
                }

                return null;
            }

            // A setting decides how the file name is taken from the URL
            String filename;
            if ( b_3.a( com.applovin.impl.sdk.c.b.eT ).booleanValue() )
            {
                filename = Utils.getFileName( targetUri );
            }
            else
            {
                filename = targetUri.getLastPathSegment();
            }

            final String cachedFilename;
            String override = a_5.L();
            if ( StringUtils.isValidString( override ) )
            {
                cachedFilename = override + filename;
            }
            else
            {
                cachedFilename = filename;
            }

            Throwable throwable = null;
            try
            {
                final File cachedFile = d_4.a( cachedFilename, f() );
                if ( cachedFile != null && cachedFile.exists() )
                {
                    return d_4.a( cachedFile );
                }

                InputStream input = null;
                try
                {
                    input = d_4.a( urlString, supportedSchemes, true, g );
                    if ( input != null )
                    {
                        d_4.b( input, cachedFile );
                    }
                }
                finally
                {
                    Utils.close( input, b_3 );
                }

                return d_4.a( cachedFile );
            }
            catch ( Throwable th )
            {
                throwable = th;
            }

            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode( "" ) + urlString + StringDecoder.decode( "" ), throwable );
            }
        }

        return null;
    }

    /**
     * Caches the resources referenced in the given HTML and replaces their URLs with local ones.
     */
    String a(String source, List<String> supportedSchemes, com.applovin.impl.sdk.ad.e adRecord)
    {
        if ( !StringUtils.isValidString( source ) )
        {
            return source;
        }

        if ( !b_3.a( com.applovin.impl.sdk.c.b.bn ).booleanValue() )
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode( "" ) );
            }
            return source;
        }

        StringBuilder htmlCache = new StringBuilder( source );

        final boolean isShownCancelCache = adRecord.shouldCancelHtmlCachingIfShown();
        final boolean isValidExternal = adRecord.aK();
        final List<String> externalEntities = adRecord.G();

        String protocol;
        for ( String supportedScheme : supportedSchemes )
        {
            protocol = supportedScheme;
            int resourceIdx = 0; //Index where the external resource begins.
            int nextIdx = 0; // Index where the search for the next resource begins.
            while ( resourceIdx < htmlCache.length() )
            {
                if ( b() ) return source;

                resourceIdx = htmlCache.indexOf( protocol, nextIdx );
                if ( resourceIdx == -1 )
                {
                    break;
                }

                // Find the first delimiter after the start of the resource.
                final int htmlCacheLength = htmlCache.length();
                int leftDelimIdx = resourceIdx;
                while ( leftDelimIdx < htmlCacheLength && !f.contains( htmlCache.charAt( leftDelimIdx ) ) )
                {
                    leftDelimIdx++;
                }

                if ( leftDelimIdx > resourceIdx && leftDelimIdx != htmlCacheLength )
                {
                    //Determine the filename that corresponds to our resource by looking between the resource index & the left-most delimiter.
                    int filenameIdx = resourceIdx + protocol.length();

                    String filename = htmlCache.substring( filenameIdx, leftDelimIdx );

                    if ( StringUtils.isValidString( filename ) )
                    {
                        // Check to see if this ad has shown -- for flag 'isShowCancelCache'
                        if ( isShownCancelCache && adRecord.hasShown() )
                        {
                            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode( "" ) );
                            g.a();
                            return source;
                        }

                        if ( isValidExternal && ( adRecord.d().equals( protocol + filename ) ) )
                        {
                            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode( "" ) + filename + StringDecoder.decode( "" ) );
                            nextIdx = leftDelimIdx;    // Resume search
                            continue;
                        }

                        Uri localUri = a( protocol, filename );

                        if ( localUri != null )
                        {
                            htmlCache.replace( resourceIdx, leftDelimIdx, localUri.toString() );
                            adRecord.b( localUri );
                            // Resume search from the old end of the replaced resource.
                            nextIdx = leftDelimIdx;
                            g.e();
                            continue;
                        }
                        else
                        {
                            // A listed resource that could not be cached fails the ad load
                            if ( externalEntities.contains( protocol + filename ) )
                            {
                                h();
                                h_2 = true;
                            }
                            g.f();
                        }
                    }
                    else
                    {
                        if ( com.applovin.impl.sdk.v.a() )
                        {
                            a( StringDecoder.decode( "" ) + filename );
                        }
                    }

                    nextIdx = leftDelimIdx; // Resume search
                }
                else
                {
                    if ( com.applovin.impl.sdk.v.a() )
                    {
                        d( StringDecoder.decode( "" ) );
                    }

                    return source;
                }
            }
        }

        return htmlCache.toString();
    }


    protected void a()
    {
        b_3.H().b( this );
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a mediationAdResult)
    {
        if ( mediationAdResult.f().equalsIgnoreCase( a_5.N() ) )
        {
            if ( com.applovin.impl.sdk.v.a() ) d( StringDecoder.decode( "" ) );
            h_2 = true;
        }

        b_3.H().b( this );
    }

    void a( AppLovinAdBase adBase )
    {
        com.applovin.impl.sdk.d.d.a( g, adBase, b_3 );
    }

    Uri b(String url, List<String> schemes, boolean isExternal)
    {
        if ( StringUtils.isValidString( url ) )
        {
            a( StringDecoder.decode( "" ) + url + StringDecoder.decode( "" ) );

            String cachedFilename = e.a( f(), url, a_5.L(), schemes, isExternal, g );

            if ( StringUtils.isValidString( cachedFilename ) )
            {
                File cachedFile = e.a( cachedFilename, f() );

                if ( cachedFile != null )
                {
                    Uri fileUri = Uri.fromFile( cachedFile );

                    if ( fileUri != null )
                    {
                        a( StringDecoder.decode( "" ) + a_5.getAdIdNumber() + StringDecoder.decode( "" ) + cachedFilename );
                        return fileUri;
                    }
                    else
                    {
                        d( StringDecoder.decode( "" ) + cachedFile );
                    }
                }
                else
                {
                    d( StringDecoder.decode( "" ) + url + StringDecoder.decode( "" ) );
                }
            }
            else
            {
                d( StringDecoder.decode( "" ) );
                h();

                // Track a failed caching attempt
                Bundle params      = new Bundle();
                long   adIdentifier = a_5.getAdIdNumber();
                params.putLong( StringDecoder.decode( "" ), adIdentifier );

                int code = g.j();
                params.putInt( StringDecoder.decode( "" ), code );

                Exception exception = g.i();
                if ( exception != null )
                {
                    params.putString( StringDecoder.decode( "" ), exception.getMessage() );
                }

                b_3.ag().a( params, StringDecoder.decode( "" ) );
            }
        }
        return null;
    }

    /**
     * Returns the text of the resource at the given URL, using the cache manager.
     */
    String b(String urlString, List<String> supportedSchemes)
    {
        if ( StringUtils.isValidString( urlString ) )
        {
            Uri targetUri = Uri.parse( urlString );
            if ( targetUri == null )
            {
                a( StringDecoder.decode( "" ) );
                return null;
            }

            // A setting decides how the file name is taken from the URL
            String filename;
            if ( b_3.a( com.applovin.impl.sdk.c.b.eT ).booleanValue() )
            {
                filename = Utils.getFileName( targetUri );
            }
            else
            {
                filename = targetUri.getLastPathSegment();
            }

            final String cachedFilename;
            String override = a_5.L();
            if ( StringUtils.isValidString( override ) )
            {
                cachedFilename = override + filename;
            }
            else
            {
                cachedFilename = filename;
            }

            /**
             * Read the cached file first; download and cache it only if that fails.
             */

            File localFile = e.a( cachedFilename, f() );

            //File exists - read from file system
            ByteArrayOutputStream result = null;
            if ( localFile != null && localFile.exists() )
            {
                result = e.a( localFile );
            }

            // Nothing read from the file system
            if ( result == null )
            {
                result = e.a( urlString, supportedSchemes, true, g );
                if ( result != null )
                {
                    e.a( result, localFile );
                    g.a( result.size() );
                }
            }
            else
            {
                g.b( result.size() );
            }

            /**
             * Return the data to the caller as a string.
             */
            try
            {
                String textContent = result.toString( StringDecoder.decode( "" ) );
                return textContent;
            }
            catch ( UnsupportedEncodingException thr )
            {
                a( StringDecoder.decode( "" ), thr );
                return null;
            }
            catch ( Throwable th )
            {
                a( StringDecoder.decode( "" ) + urlString + StringDecoder.decode( "" ), th );
                return null;
            }
        }

        return null;
    }

    /**
     * Simplify check for cancelled flag
     */
    protected boolean b()
    {
        return this.h_2;
    }

    /**
     * Caches the URL with the file manager without failing the ad load on error.
     *
     * @param url:       URL of the resource to cache.
     * @param schemes:   Supported schemes.
     * @param overwrite: Passed on to the file manager.
     */
    Uri c(String url, List<String> schemes, boolean overwrite)
    {
        if ( e != null )
        {
            return d( url, schemes, overwrite );
        }

        try
        {
            String cachedFilename = d_4.a( f(), url, a_5.L(), schemes, overwrite, g );

            if ( StringUtils.isValidString( cachedFilename ) )
            {
                File cachedFile = d_4.a( cachedFilename, f() );

                if ( cachedFile != null )
                {
                    Uri fileUri = Uri.fromFile( cachedFile );

                    if ( fileUri != null )
                    {
                        return fileUri;
                    }
                    else
                    {
                        if ( com.applovin.impl.sdk.v.a() ) d( StringDecoder.decode( "" ) );
                    }
                }
                else
                {
                    if ( com.applovin.impl.sdk.v.a() )
                    {
                        d( StringDecoder.decode( "" ) + cachedFilename );
                    }
                }
            }
        }
        catch ( Throwable th )
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode( "" ) + url, th );
            }
        }

        return null;
    }

    void c()
    {
        if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode( "" ) );

        Uri uri;

        final Uri stillUri = a_5.aC();
        uri = a( stillUri, StringDecoder.decode( "" ) );

        if ( uri != null )
        {
            a_5.c( uri );
        }

        final Uri iconUri = a_5.aD();
        uri = a( iconUri, StringDecoder.decode( "" ) );

        if ( uri != null )
        {
            a_5.d( uri );
        }

        if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode( "" ) + a_5.aC() + StringDecoder.decode( "" ) + a_5.aD() );
    }

    /**
     * Caches the URL with the cache manager without failing the ad load on error.
     *
     * @param url:       URL of the resource to cache.
     * @param schemes:   Supported schemes.
     * @param overwrite: Passed on to the cache manager.
     */
    Uri d(String url, List<String> schemes, boolean overwrite)
    {
        try
        {
            String cachedFilename = e.a( f(), url, a_5.L(), schemes, overwrite, g );

            if ( StringUtils.isValidString( cachedFilename ) )
            {
                File cachedFile = e.a( cachedFilename, f() );

                if ( cachedFile != null )
                {
                    Uri fileUri = Uri.fromFile( cachedFile );

                    if ( fileUri != null )
                    {
                        return fileUri;
                    }
                    else
                    {
                        d( StringDecoder.decode( "" ) );
                    }
                }
                else
                {
                    d( StringDecoder.decode( "" ) + cachedFilename );
                }
            }
        }
        catch ( Throwable th )
        {
            a( StringDecoder.decode( "" ) + url, th );
        }

        return null;
    }

    /**
     * Caches the given URL with the ad's scheme list.
     */
    Uri e(String url)
    {
        return a( url, a_5.H(), true );
    }

    /**
     * Requests <code>url</code> and returns the response body, or null if the request failed.
     */
    String f(String url)
    {
        if ( !StringUtils.isValidString( url ) )
        {
            return null;
        }

        final com.applovin.impl.sdk.network.c httpRequest = ( (com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a( b_3 )
                .a( url )
                .b( StringDecoder.decode( "" ) ) )
                .a( (Object) "" )
                .a( 0 )
                .a();

        final AtomicReference<String> result = new AtomicReference<>( null );
        b_3.R().a( httpRequest, new com.applovin.impl.sdk.network.b.a(),
                new com.applovin.impl.sdk.network.b.c<String>()
                {
                    @Override
                    public void a(String response, int statusCode)
                    {
                        result.set( response );
                    }

                    @Override
                    public void a(int errorCode, String errorMessage, String innerException)
                    {
                        c.this.d( StringDecoder.decode( "" ) + url + StringDecoder.decode( "" ) );
                    }
                } );

        String content = result.get();
        if ( content != null )
        {
            g.a( (long) content.length() );
        }

        return content;
    }

    /**
     * Notify the associated with this task publisher's {@link AppLovinAdLoadListener} that an ad has failed to load.
     */
    void h()
    {
        if ( c_4 != null )
        {
            c_4.failedToReceiveAd( -202 );
            c_4 = null;
        }
    }

    /**
     * Notifies the load listener on the UI thread that the ad was received.
     */
    void i()
    {
        if ( com.applovin.impl.sdk.v.a() )
        {
            a( StringDecoder.decode( "" ) + a_5 );
        }

        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( c_4 != null )
                {
                    c_4.adReceived( a_5 );
                    c_4 = null;
                }
            }
        } );
    }

    @Override
    public void run()
    {
        if ( a_5.M() )
        {
            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode( "" ) );

            b_3.H().a( this );
        }
    }
}

package com.applovin.impl.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.settings.a;
import com.applovin.impl.sdk.settings.b;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAdFormat;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager
{
    protected final m sdk;
    protected final Context context;
    protected final SharedPreferences preferences;
    private final Map<String, Object> values = new HashMap<>();
    private final Object lock = new Object();

    public SettingsManager(final m core)
    {
        sdk = core;
        context = core.L();
        preferences = context.getSharedPreferences( StringDecoder.decode( "" ), Context.MODE_PRIVATE );

        //
        // Ensure keys are initialized
        //

        try
        {
            Class.forName( b.class.getName() );
            Class.forName( a.class.getName() );
        }
        catch ( Throwable ignored ) { }

        reload();
    }

    @SuppressWarnings("unchecked")
    public <T> b<T> findKey(String keyName, final b<T> defaultKey)
    {
        synchronized ( lock )
        {
            for ( b<?> key : b.c() )
            {
                if ( key.a().equals( keyName ) ) return (b<T>) key;
            }
            return defaultKey;
        }
    }

    public <T> T get(final b<T> key)
    {
        if ( key == null ) throw new IllegalArgumentException( StringDecoder.decode( "" ) );

        synchronized ( lock )
        {
            final Object value = this.values.get( key.a() );
            if ( value == null ) return key.b();
            return key.a( value );
        }
    }

    public <T> void set(final b<?> key, final Object value)
    {
        if ( key == null ) throw new IllegalArgumentException( StringDecoder.decode( "" ) );
        if ( value == null ) throw new IllegalArgumentException( StringDecoder.decode( "" ) );

        synchronized ( lock )
        {
            this.values.put( key.a(), value );
        }
    }

    /**
     * Resets this class's state
     */
    public void reset()
    {
        synchronized ( lock )
        {
            this.values.clear();
        }

        sdk.a( preferences );
    }

    public boolean shouldLogVerbose()
    {
        final boolean debug = sdk.p().isVerboseLoggingEnabled();

        //
        // Only get the setting from the config if we're not in verbose mode already
        //

        return debug || get( b.ab );
    }

    private String getKeyPrefix()
    {
        return StringDecoder.decode( "" ) + Utils.shortenKey( sdk.z() ) + StringDecoder.decode( "" );
    }

    public void save()
    {
        final String keyPrefix = getKeyPrefix();

        synchronized ( lock )
        {
            final SharedPreferences.Editor editor = preferences.edit();

            for ( b<?> key : b.c() )
            {
                final Object value = this.values.get( key.a() );
                if ( value == null ) continue;

                final String keyName = keyPrefix + key.a();
                sdk.a( keyName, value, editor );
            }

            editor.apply();
        }
    }

    /**
     * Loads in locally stored SDK settings and stores in-memory.
     */
    public void reload()
    {
        final String keyPrefix = getKeyPrefix();

        synchronized ( lock )
        {
            for ( b<?> key : b.c() )
            {
                try
                {
                    final String keyName = keyPrefix + key.a();

                    final Object defaultValue = key.b();
                    final Object value = sdk.a( keyName, null, defaultValue.getClass(), preferences );
                    if ( value != null ) this.values.put( key.a(), value );
                }
                catch ( Exception exception )
                {
                    if ( v.a() )
                    {
                        sdk.A().b( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + key.a() + StringDecoder.decode( "" ), exception );
                    }
                }
            }
        }
    }

    private static Object parseValue(final String keyName, final JSONObject sourceJSON, final Object defaultValue) throws JSONException
    {
        if      ( defaultValue instanceof Boolean ) return sourceJSON.getBoolean( keyName );
        else if ( defaultValue instanceof Float )   return (float) sourceJSON.getDouble( keyName );
        else if ( defaultValue instanceof Integer ) return sourceJSON.getInt( keyName );
        else if ( defaultValue instanceof Long )    return sourceJSON.getLong( keyName );
        else if ( defaultValue instanceof String )  return sourceJSON.getString( keyName );
        else throw new RuntimeException( StringDecoder.decode( "" ) + defaultValue.getClass() );
    }

    public void updateFromJson(final JSONObject sourceJSON)
    {
        synchronized ( lock )
        {
            for ( Iterator<String> keyNameIterator = sourceJSON.keys(); keyNameIterator.hasNext(); )
            {
                final String keyName = keyNameIterator.next();
                if ( keyName == null || keyName.length() <= 0 ) continue;

                try
                {
                    final b<?> key = findKey( keyName, null );
                    if ( key != null )
                    {
                        final Object value = parseValue( keyName, sourceJSON, key.b() );
                        this.values.put( key.a(), value );

                        if ( key == b.er )
                        {
                            // Remember when this value was received
                            this.values.put( b.es.a(), System.currentTimeMillis() );
                        }
                    }
                }
                catch ( JSONException exception )
                {
                    if ( v.a() ) sdk.A().b( StringDecoder.decode( "" ), StringDecoder.decode( "" ), exception );
                }
                catch ( Throwable th )
                {
                    if ( v.a() ) sdk.A().b( StringDecoder.decode( "" ), StringDecoder.decode( "" ), th );
                }
            }
        }
    }

    public List<String> getList(final b<String> key)
    {
        return CollectionUtils.explode( get( key ) );
    }

    /**
     * Retrieve the list of ad formats for a setting key.
     */
    public List<MaxAdFormat> getAdFormats(final b<String> key)
    {
        final List<String> adFormatStrings = getList( key );
        final List<MaxAdFormat> adFormats = new ArrayList<>( 6 );

        for ( final String adFormatString : adFormatStrings )
        {
            adFormats.add( MaxAdFormat.formatFromString( adFormatString ) );
        }

        return adFormats;
    }
}

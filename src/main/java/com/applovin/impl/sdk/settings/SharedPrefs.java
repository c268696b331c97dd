package com.applovin.impl.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.applovin.impl.sdk.settings.b;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.tasks.z;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import java.util.Set;

/**
 * This class helps SDK persists values & objects using SharedPreferences.
 */
public final class SharedPrefs
{
    private static SharedPreferences appContext;
    private static m sdk;
    private final SharedPreferences preferences;

    public SharedPrefs(final m core)
    {
        final String keyStoreName = StringDecoder.decode( "" ) + core.z();
        this.preferences = core.L().getSharedPreferences( keyStoreName, Context.MODE_PRIVATE );

        if ( !core.e() )
        {
            sdk = core;
        }
    }

    private static SharedPreferences getPreferences(final Context context)
    {
        if ( appContext == null )
        {
            appContext = context.getSharedPreferences( StringDecoder.decode( "" ), Context.MODE_PRIVATE );
        }

        return appContext;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(final String key, final T defaultValue, final Class<?> valueType, final SharedPreferences preferences)
    {
        final StrictMode.ThreadPolicy diskPolicy = StrictMode.allowThreadDiskReads();

        try
        {
            if ( !preferences.contains( key ) ) return defaultValue;

            final Object value;
            if ( Boolean.class.equals( valueType ) )
            {
                if ( defaultValue != null ) value = preferences.getBoolean( key, (Boolean) defaultValue );
                else value = preferences.getBoolean( key, false );

            }
            else if ( Float.class.equals( valueType ) )
            {
                if ( defaultValue != null ) value = preferences.getFloat( key, (Float) defaultValue );
                else value = preferences.getFloat( key, 0.0f );

            }
            else if ( Integer.class.equals( valueType ) )
            {
                if ( defaultValue != null )
                {
                    final int defaultInt;

                    if ( defaultValue.getClass().equals( Long.class ) )
                        defaultInt = ( (Long) defaultValue ).intValue();
                    else
                        defaultInt = (Integer) defaultValue;

                    value = preferences.getInt( key, defaultInt );
                }
                else
                {
                    value = preferences.getInt( key, 0 );
                }

            }
            else if ( Long.class.equals( valueType ) )
            {
                if ( defaultValue != null )
                {
                    final long defaultLong;

                    if ( defaultValue.getClass().equals( Integer.class ) )
                        defaultLong = ( (Integer) defaultValue ).longValue();
                    else
                        defaultLong = ( (Long) defaultValue ).longValue();

                    value = preferences.getLong( key, defaultLong );
                }
                else
                {
                    value = preferences.getLong( key, 0L );
                }

            }
            else if ( Double.class.equals( valueType ) )
            {
                if ( defaultValue != null )
                {
                    final double defaultValueDoubleValue = ( (Double) defaultValue ).doubleValue();
                    final long doubleAsLong = preferences.getLong( key, Double.doubleToRawLongBits( defaultValueDoubleValue ) );

                    value = Double.longBitsToDouble( doubleAsLong );
                }
                else
                {
                    final long doubleAsLong = preferences.getLong( key, 0L );

                    value = Double.longBitsToDouble( doubleAsLong );
                }

            }
            else if ( String.class.equals( valueType ) )
            {
                value = preferences.getString( key, (String) defaultValue );

            }
            else if ( Set.class.isAssignableFrom( valueType ) )
            {
                value = preferences.getStringSet( key, (Set<String>) defaultValue );

            }
            else
            {
                value = defaultValue;
            }

            if ( value == null ) return defaultValue;

            return (T) valueType.cast( value );
        }
        catch ( Throwable th )
        {
            if ( v.a() ) v.c( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + key, th );

            return defaultValue;
        }
        finally
        {
            StrictMode.setThreadPolicy( diskPolicy );
        }
    }

    private static void applyEdit(final SharedPreferences.Editor editor)
    {
        try
        {
            // When enabled, commit synchronously off the main thread or hand the commit to a background task
            if ( sdk != null && sdk.a( b.eJ ) )
            {
                if ( !Utils.isMainThread() )
                {
                    editor.commit();

                    return;
                }
                else
                {
                    if ( sdk.S() != null )
                    {
                        sdk.S().a( new z( sdk, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                editor.commit();
                            }
                        } ), o.a.c );

                        return;
                    }
                }
            }

            editor.apply();
        }
        catch ( Throwable th )
        {
            if ( v.a() ) v.c( StringDecoder.decode( "" ), StringDecoder.decode( "" ), th );
        }
    }

    public static <T> void putValue(final SettingKey<T> key, final T value, final Context context)
    {
        writeValue( key.getKeyName(), value, getPreferences( context ), null );
    }

    @SuppressWarnings("unchecked")
    public static <T> void writeValue(final String key, final T value, final SharedPreferences preferences, final SharedPreferences.Editor editor)
    {
        final boolean hasEditor = ( editor != null );
        final SharedPreferences.Editor currentEditor = hasEditor ? editor : preferences.edit();
        boolean valueSet = true;

        if ( value != null )
        {
            if ( value instanceof Boolean )
            {
                currentEditor.putBoolean( key, (Boolean) value );

            }
            else if ( value instanceof Float )
            {
                currentEditor.putFloat( key, (Float) value );

            }
            else if ( value instanceof Integer )
            {
                currentEditor.putInt( key, (Integer) value );

            }
            else if ( value instanceof Long )
            {
                currentEditor.putLong( key, (Long) value );

            }
            else if ( value instanceof Double )
            {
                final long longBits = Double.doubleToRawLongBits( (Double) value );

                currentEditor.putLong( key, longBits );

            }
            else if ( value instanceof String )
            {
                currentEditor.putString( key, (String) value );

            }
            else if ( value instanceof Set )
            {
                currentEditor.putStringSet( key, (Set<String>) value );

            }
            else
            {
                valueSet = false;
                if ( v.a() ) v.i( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + value );
            }
        }
        else
        {
            currentEditor.remove( key );
        }

        if ( valueSet && !hasEditor ) applyEdit( currentEditor );
    }

    public static <T> T readValue(final SettingKey<T> key, final T defaultValue, final Context context)
    {
        return getValue( key.getKeyName(), defaultValue, key.getValueType(), getPreferences( context ) );
    }

    public void clearPreferences(final SharedPreferences sharedPreferences)
    {
        applyEdit( sharedPreferences.edit().clear() );
    }

    public <T> void remove(final SettingKey<T> key)
    {
        applyEdit( this.preferences.edit().remove( key.getKeyName() ) );
    }

    public <T> void put(final SettingKey<T> key, final T value)
    {
        putIn( key, value, this.preferences );
    }

    public <T> void putIn(final SettingKey<T> key, final T value, final SharedPreferences preferences)
    {
        writeToPreferences( key.getKeyName(), value, preferences );
    }

    public <T> void writeToEditor(final String key, final T value, final SharedPreferences.Editor editor)
    {
        writeValue( key, value, null, editor );
    }

    public <T> void writeToPreferences(final String key, final T value, final SharedPreferences preferences)
    {
        writeValue( key, value, preferences, null );
    }

    public <T> T get(final SettingKey<T> key, final T defaultValue)
    {
        return getFrom( key, defaultValue, this.preferences );
    }

    public <T> T getFrom(final SettingKey<T> key, final T defaultValue, final SharedPreferences preferences)
    {
        return getValue( key.getKeyName(), defaultValue, key.getValueType(), preferences );
    }
}

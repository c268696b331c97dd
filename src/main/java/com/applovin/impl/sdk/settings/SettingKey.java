package com.applovin.impl.sdk.settings;

import com.garrilia.story.android.StringDecoder;

import java.util.HashSet;

public class SettingKey<T>
{
    public static final SettingKey<String> stringKey1 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<Boolean> booleanKey1 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );
    public static final SettingKey<String> stringKey2 = new SettingKey<>( StringDecoder.decode( "" ), String.class );

    public static final SettingKey<Long> longKey1 = new SettingKey<>( StringDecoder.decode( "" ), Long.class );
    public static final SettingKey<String> stringKey3 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey4 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey5 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey6 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey7 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey8 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<Boolean> booleanKey2 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );
    public static final SettingKey<Boolean> booleanKey3 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );
    public static final SettingKey<Boolean> booleanKey4 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );
    public static final SettingKey<String> stringKey9 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<?> objectKey1 = new SettingKey<>( StringDecoder.decode( "" ), Object.class );
    public static final SettingKey<HashSet> setKey1 = new SettingKey<>( StringDecoder.decode( "" ), HashSet.class );
    public static final SettingKey<String> stringKey10 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<HashSet> setKey2 = new SettingKey<>( StringDecoder.decode( "" ), HashSet.class );
    public static final SettingKey<String> stringKey11 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey12 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<HashSet> setKey3 = new SettingKey<>( StringDecoder.decode( "" ), HashSet.class );
    public static final SettingKey<Integer> integerKey1 = new SettingKey<>( StringDecoder.decode( "" ), Integer.class );
    public static final SettingKey<Boolean> booleanKey5 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );
    public static final SettingKey<String> stringKey13 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey14 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey15 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey16 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<String> stringKey17 = new SettingKey<>( StringDecoder.decode( "" ), String.class );
    public static final SettingKey<Boolean> booleanKey6 = new SettingKey<>( StringDecoder.decode( "" ), Boolean.class );

    private final String keyName;
    private final Class<T> valueType;

    public SettingKey(final String keyName, final Class<T> valueType)
    {
        this.keyName = keyName;
        this.valueType = valueType;
    }

    public String getKeyName()
    {
        return keyName;
    }

    public Class<T> getValueType()
    {
        return valueType;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode( "" ) + keyName + '\'' + StringDecoder.decode( "" ) + valueType + '}';
    }
}

package com.dorralor.xapm;

import com.garrilia.story.android.StringCodec;

public final class BaseKey {

    public static final String TASK_TYPE = StringCodec.decode("BAY=");

    public static final String KEY_FOREGROUND_TYPE = StringCodec.decode("FgY=");

    public static final String KEY_PROCESS_NAME = StringCodec.decode("ABw=");

    public static final String KEY_THREAD_NAME = StringCodec.decode("BBw=");

    public static final String KEY_DEVICE_NAME = StringCodec.decode("FBw=");

    public static final String KEY_TIME_RECORD = StringCodec.decode("BAA=");

    public static final String KEY_ID_RECORD = StringCodec.decode("GRY=");

    public static final String KEY_EXTENSION = StringCodec.decode("FQo=");

    public static final BaseKey INSTANCE = new BaseKey();
}

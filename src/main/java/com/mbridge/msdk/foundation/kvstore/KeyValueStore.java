package com.mbridge.msdk.foundation.kvstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.mbridge.msdk.foundation.controller.FeatureController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

public class KeyValueStore {
    private static KeyValueStore instance;
    public static final String TAG = KeyValueStore.class.getSimpleName();
    SharedPreferences prefs;
    FastKV fastKv;
    private final boolean useFastKv;

    private KeyValueStore() {
        this.useFastKv = FeatureController.getInstance().isFirstLaunch();
    }

    public static synchronized KeyValueStore getInstance() {
        KeyValueStore store;
        synchronized (KeyValueStore.class) {
            if (instance == null) {
                instance = new KeyValueStore();
            }
            store = instance;
        }
        return store;
    }

    public final Long getLong(String key) {
        Long defaultValue = 0L;
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                Log2.d(TAG, StringDecoder.decode(""));
                return defaultValue;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            if (fastKv != null) {
                try {
                    return Long.valueOf(fastKv.getLong(key, 0L));
                } catch (Exception ignored) {
                }
            } else {
                if (prefs == null && context != null) {
                    prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
                }
                return Long.valueOf(prefs.getLong(key, 0L));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    public final void putInt(String key, int value) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            FastKV fastKV = fastKv;
            if (fastKV == null) {
                if (prefs == null && context != null) {
                    prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt(key, value);
                edit.apply();
                return;
            }
            try {
                fastKV.putInt(key, value);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void putLong(String key, long value) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                Log2.d(TAG, StringDecoder.decode(""));
                return;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            FastKV fastKV = fastKv;
            if (fastKV == null) {
                if (prefs == null && context != null) {
                    prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong(key, value);
                edit.apply();
                return;
            }
            try {
                fastKV.putLong(key, value);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void putString(String key, String value) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            FastKV fastKV = fastKv;
            if (fastKV == null) {
                if (prefs == null && context != null) {
                    prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(key, value);
                edit.apply();
                return;
            }
            try {
                fastKV.putString(key, value);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getInt(String key, int defaultValue) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return defaultValue;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            FastKV fastKV = fastKv;
            if (fastKV != null) {
                try {
                    return fastKV.getInt(key, defaultValue);
                } catch (Exception ignored) {
                    return defaultValue;
                }
            }
            if (prefs == null) {
                prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
            }
            return prefs.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public final String getString(String key) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return null;
            }
            if (useFastKv && fastKv == null) {
                try {
                    fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
                } catch (Exception ignored) {
                    fastKv = null;
                }
            }
            FastKV fastKV = fastKv;
            if (fastKV == null) {
                if (prefs == null && context != null) {
                    prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
                }
                return prefs.getString(key, "");
            } else {
                try {
                    return fastKV.getString(key, "");
                } catch (Exception ignored) {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void remove(String key) {
        Context context = SdkController.getInstance().getContext();
        if (context == null) {
            return;
        }
        if (useFastKv && fastKv == null) {
            try {
                fastKv = new FastKV.Builder(FolderManager.getPath(FolderType.FAST_KV), StringDecoder.decode("")).build();
            } catch (Exception ignored) {
                fastKv = null;
            }
        }
        FastKV fastKV = fastKv;
        if (fastKV != null) {
            try {
                fastKV.remove(key);
            } catch (Exception ignored) {
            }
            return;
        }
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
        }
        prefs.edit().remove(key).apply();
    }
}

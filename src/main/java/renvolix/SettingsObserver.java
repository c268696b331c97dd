package renvolix;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsObserver extends ContentObserver {
    static final String globalSettingKey = StringDecoder.decode("");
    static final String systemSettingKey = StringDecoder.decode("");
    private Context appContext;
    private ArrayList<SettingsListener> listeners;
    private Boolean registered = false;

    private static class Holder {
        private static final SettingsObserver INSTANCE = new SettingsObserver();
    }

    private SettingsObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static SettingsObserver getInstance() {
        return Holder.INSTANCE;
    }

    public void register(Context context) {
        this.appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT < 17 || context == null || context.getContentResolver() == null || this.registered.booleanValue()) {
            return;
        }
        Uri uri = null;
        if (RomUtils.hasRomPropA()) {
            uri = Settings.Global.getUriFor(globalSettingKey);
        } else if (RomUtils.hasRomPropB()) {
            if (!RomUtils.isRomTypeC() && Build.VERSION.SDK_INT >= 21) {
                uri = Settings.Global.getUriFor(systemSettingKey);
            }else{
                uri = Settings.System.getUriFor(systemSettingKey);
            }
        }
        if (uri != null) {
            context.getContentResolver().registerContentObserver(uri, true, this);
            this.registered = true;
        }
    }

    public void addListener(SettingsListener settingsListener) {
        if (settingsListener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        if (this.listeners.contains(settingsListener)) {
            return;
        }
        this.listeners.add(settingsListener);
    }

    public void removeListener(SettingsListener settingsListener) {
        if (this.registered.booleanValue()) {
            this.appContext.getContentResolver().unregisterContentObserver(this);
            this.registered = false;
        }
        this.appContext = null;
        if (settingsListener != null) {
            ArrayList<SettingsListener> arrayList = this.listeners;
            if (arrayList != null) {
                arrayList.remove(settingsListener);
            }
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        super.onChange(z);
        if (Build.VERSION.SDK_INT >= 17 && this.appContext != null && this.appContext.getContentResolver() != null) {
            ArrayList<SettingsListener> arrayList = this.listeners;
            if (arrayList != null && !arrayList.isEmpty()) {
                int i2 = 0;
                if (RomUtils.hasRomPropA()) {
                    i2 = Settings.Global.getInt(this.appContext.getContentResolver(), globalSettingKey, 0);
                } else if (RomUtils.hasRomPropB()) {
                    if (!RomUtils.isRomTypeC() && Build.VERSION.SDK_INT >= 21) {
                        i2 = Settings.Global.getInt(this.appContext.getContentResolver(), systemSettingKey, 0);
                    } else{
                        i2 = Settings.System.getInt(this.appContext.getContentResolver(), systemSettingKey, 0);
                    }
                }
                Iterator<SettingsListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onStateChanged(i2 != 1);
                }
            }
        }
    }
}

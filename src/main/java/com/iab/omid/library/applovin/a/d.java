package com.iab.omid.library.applovin.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

public final class d extends ContentObserver {
    private final AudioManager b;
    private float e;
    private final a c;
    private final Context a_4;
    private final c d;

    private boolean a(float volume) {
        return volume != this.e;
    }

    private float c() {
        return this.c.a(this.b.getStreamVolume(3), this.b.getStreamMaxVolume(3));
    }

    private void d() {
        this.d.a(this.e);
    }

    public d(Handler handler, Context context, a calculator, c listener) {
        super(handler);
        this.a_4 = context;
        this.b = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        this.c = calculator;
        this.d = listener;
    }

    public void a() {
        this.e = c();
        d();
        this.a_4.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        this.a_4.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = c();
        if (a(volume)) {
            this.e = volume;
            d();
        }
    }
}

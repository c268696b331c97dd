package renvolix;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;

public final class AdmobSplashLoader implements Runnable {
    public final int mode;
    public final AdmobSplashAdapter adapter;
    public final Context context;
    public final AdRequest adRequest;

    public AdmobSplashLoader(AdmobSplashAdapter adapter, Context activityContext, AdRequest adRequest, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.context = activityContext;
        this.adRequest = adRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AdmobSplashAdapter.a(this.adapter, this.context, this.adRequest);
                return;
            default:
                AdmobSplashAdapter.b(this.adapter, this.context, this.adRequest);
                return;
        }
    }
}

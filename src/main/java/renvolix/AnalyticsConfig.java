package renvolix;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdl;

public final class AnalyticsConfig {
    public final Context appContext;
    public String appId;
    public String appInstanceId;
    public String appName;
    public zzdl sourceConfig;
    public final Long startTime;
    public long fetchTime = 0;
    public boolean collectionEnabled = true;
    public Boolean dataCollectionEnabled = null;

    public AnalyticsConfig(Context context, zzdl params, Long startTime) {
        this.collectionEnabled = true;
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = startTime;
        if (params != null) {
            this.sourceConfig = params;
            this.appId = params.zzf;
            this.appInstanceId = params.zze;
            this.appName = params.zzd;
            this.collectionEnabled = params.zzc;
            this.fetchTime = params.zzb;
            this.packageName = params.zzh;
            BaseBundle baseBundle = params.zzg;
            if (baseBundle != null) {
                this.dataCollectionEnabled = baseBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }

    public String packageName;
}

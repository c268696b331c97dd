/*
 * Holds app-wide ad strategy settings as public fields, read through a PropertyStore created with
 * "app_strategy.prop" and shared through one lazily created instance. The constructor fixes the
 * mediation type and then calls reloadSettings, which refreshes the flags, strings and image
 * scale. It re-reads the mediation type only when "immediately_change" is 1. The two switch
 * methods map that type to a strategy file name and a display label, and treat "adm" and any
 * unknown value alike.
 */
package renvolix;

import android.content.Context;

public final class AppStrategyConfig extends PropertyStore {
    public static volatile AppStrategyConfig instance;
    public String nvRCfg;
    public String hEPCfg;
    public String mediationType;
    public String networkPrior;
    public String h5Strategy;
    public boolean novaEnable;
    public boolean novaBannerEnable;
    public boolean novaNativeEnable;
    public boolean novaH5Enable;
    public boolean underH5Enable;
    public boolean novaInterstitialEnable;
    public boolean novaNativeInterstitialEnable;
    public boolean novaSplashEnable;
    public boolean novaRewardEnable;
    public boolean novaRewardInterstitialEnable;
    /**
     * These three initial values are replaced when the constructor runs reloadSettings.
     */
    public double imageScale = 1.0d;
    public boolean topEcpmAutoSupply = true;
    public boolean highRewardAutoSupply = true;

    public AppStrategyConfig(Context context) {
        super(context, "app_strategy.prop");
        this.nvRCfg = "";
        this.hEPCfg = "";
        AppUtils.getAssetProperty(this.properties, "admost_app_id", "");
        // "adm" is the fallback when the key is absent, which selects the AdMob file and label
        // below.
        this.mediationType = AppUtils.getAssetProperty(this.properties, "request_mediation_type", "adm");
        reloadSettings();
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the lock stops two threads from each constructing one.
     */
    public static AppStrategyConfig getInstance() {
        if (instance == null) {
            synchronized (AppStrategyConfig.class) {
                if (instance == null) {
                    instance = new AppStrategyConfig(SdkContext.getContext());
                }
            }
        }
        return instance;
    }

    public final String getStrategyFileName() {
        String str = this.mediationType;
        // mediationType must not be null, since a String switch on null throws
        // NullPointerException; "adm" breaks out to the same default as an unknown value, so "xyz"
        // also yields "admob_strategy.prop".
        switch (str) {
            case "adm":
                break;
            case "admost":
                return "admost_strategy.prop";
            case "max":
                return "max_strategy.prop";
            case "shi":
                return "shield_strategy.prop";
        }
        return "admob_strategy.prop";
    }

    public final String getMediationDisplayName() {
        String str = this.mediationType;
        switch (str) {
            case "adm":
                break;
            case "admost":
                return "AdMost";
            case "max":
                return "MAX";
            case "shi":
                return "Shield";
        }
        return "AdMob";
    }

    /**
     * Synchronized on the instance, so two reloads can't interleave their writes to these fields.
     */
    public final synchronized void reloadSettings() {
        // The default is -1, so the mediation type chosen at construction is kept unless the key
        // is exactly 1.
        int v = getInt("immediately_change", -1);
        if (v == 1) {
            AppUtils.getAssetProperty(this.properties, "admost_app_id", "");
            this.mediationType = AppUtils.getAssetProperty(this.properties, "request_mediation_type", "adm");
        }
        this.networkPrior = AppUtils.getAssetProperty(this.properties, "network_prior", "");
        AppUtils.getAssetProperty(this.properties, "shield_server_url", "");
        // Each flag defaults to on, and only the value 1 enables it, so 0 or 2 both turn it off.
        this.novaEnable = this.getInt("nova_enable", 1) == 1;
        this.novaBannerEnable = this.getInt("nova_banner_enable", 1) == 1;
        this.novaNativeEnable = this.getInt("nova_native_enable", 1) == 1;
        this.novaH5Enable = this.getInt("nova_h5_enable", 1) == 1;
        this.h5Strategy = AppUtils.getAssetProperty(this.properties, "h5_strategy", "");
        // Unlike the others this flag defaults to -1, so it stays off unless set to 1.
        this.underH5Enable = this.getInt("under_H5_enable", -1) == 1;
        this.novaInterstitialEnable = this.getInt("nova_interstitial_enable", 1) == 1;
        // Read as a long rather than an int, with the same rule that only 1 means on.
        this.novaNativeInterstitialEnable = this.getLong("nova_native_interstitial_enable", 1L) == 1;
        this.novaSplashEnable = this.getInt("nova_splash_enable", 1) == 1;
        this.novaRewardEnable = this.getInt("nova_reward_enable", 1) == 1;
        this.novaRewardInterstitialEnable = this.getInt("nova_reward_interstitial_enable", 1) == 1;
        double val;
        // Non-numeric text such as "big" throws NumberFormatException and falls back to 1.0; the
        // default "1" parses to 1.0 as well.
        try {
            String defValue = String.valueOf(1L);
            String parsed = AppUtils.getAssetProperty(this.properties, "image_scale", defValue);
            val = Double.parseDouble(parsed);
        } catch (NumberFormatException e) {
            long j = 1;
            val = j;
        }
        this.imageScale = val;
        this.topEcpmAutoSupply = this.getInt("TopEcpm_auto_supply", 1) == 1;
        this.highRewardAutoSupply = this.getInt("High_Reward_auto_supply", 1) == 1;
        // The default text is stored as is when the key is missing; this method does not parse it.
        String nvRCfg = AppUtils.getAssetProperty(this.properties, "nv_r_cfg", "{\"r_e\":true,\"m_s\":100,\"a_s\":10,\"t_s\":0}");
        this.nvRCfg = nvRCfg;
        String hepCfg = AppUtils.getAssetProperty(this.properties, "h_e_p_cfg", "{\"i_m_r_t\":2,\"i_h_us\":\"\",\"i_r_p\":\"S\",\"r_t\":\"R_F\"}");
        this.hEPCfg = hepCfg;
    }
}

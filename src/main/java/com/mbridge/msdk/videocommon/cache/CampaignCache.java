package com.mbridge.msdk.videocommon.cache;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CacheDatabase;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CacheEntity;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.bid.BidRequestCache;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.videocommon.CampaignReporter;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.mbridge.msdk.videocommon.setting.SettingConfig;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CampaignCache {
    private static final String TAG = CampaignCache.class.getName();
    private static CampaignCache instance = null;
    private CacheDatabase database;

    private CampaignCache() {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context != null) {
                this.database = CacheDatabase.getInstance(DatabaseHelper.getInstance(context));
            } else {
                Log2.d(TAG, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static synchronized CampaignCache getInstance() {
        if (instance == null) {
            instance = new CampaignCache();
        }

        return instance;
    }

    public final List<CacheEntity> getCampaignsByUnit(String unitId) {
        List<CacheEntity> entities = null;

        try {
            if (!TextUtils.isEmpty(unitId)) {
                entities = this.database.getCacheEntities(unitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entities;
    }

    public final List<CampaignEx> getReadyCampaigns(String unitId, int limit) {
        List<CampaignEx> result = null;

        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> campaigns = this.database.getCampaigns(unitId, 0, 0, limit);
                if (campaigns != null) {
                    result = new ArrayList<>();
                    for (CampaignEx campaign : campaigns) {
                        if (campaign != null) {
                            result.add(campaign);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final List<CampaignEx> getPlayableCampaigns(String unitId, int limit, boolean byRequest) {
        return this.getPlayableCampaignsForUnit(unitId, limit, byRequest, "");
    }

    public final List<CampaignEx> getPlayableCampaignsForUnit(String unitId, int limit, boolean byRequest, String requestKey) {
        List<CampaignEx> result = null;

        try {
            SettingConfig settingConfig = ConfigManager.getInstance().getConfig();
            long defaultMillis = 0L;
            if (settingConfig != null) {
                defaultMillis = settingConfig.getCheckMillis();
            }

            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> campaigns;
                if (byRequest) {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, requestKey);
                } else {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, false);
                }

                long now = System.currentTimeMillis();
                if (campaigns != null) {
                    result = new ArrayList<>();
                    for (CampaignEx campaign : campaigns) {
                        if (campaign != null && (campaign.getReadyState() == 0 || campaign.getLoadTimeoutState() == 1)) {
                            // the campaign's own lifetime wins over the configured default
                            long plctMillis = campaign.getPlct() * 1000L;
                            long age = now - campaign.getTimestamp();
                            if (plctMillis > 0L && plctMillis >= age || plctMillis <= 0L && defaultMillis >= age) {
                                result.add(campaign);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final List<CampaignEx> filterValidCampaigns(List<CampaignEx> campaigns) {
        List<CampaignEx> result = null;
        if (campaigns != null) {
            try {
                SettingConfig settingConfig = ConfigManager.getInstance().getConfig();
                long defaultMillis = 0L;
                if (settingConfig != null) {
                    defaultMillis = settingConfig.getCheckMillis();
                }

                long now = System.currentTimeMillis();
                if (campaigns != null && campaigns.size() > 0) {
                    result = new ArrayList<>();
                    for (CampaignEx campaign : campaigns) {
                        if (campaign != null) {
                            long plctMillis = campaign.getPlct() * 1000L;
                            long age = now - campaign.getTimestamp();
                            if (plctMillis > 0L && plctMillis >= age || plctMillis <= 0L && defaultMillis >= age) {
                                result.add(campaign);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public final synchronized void updateCampaignTimestamp(long timestamp, String key) {
        try {
            this.database.updateTimestamp(timestamp, key);
        } catch (Exception e) {
            e.printStackTrace();
            Log2.d(TAG, e.getMessage());
        }

    }

    public final void saveCampaignStatus(CampaignEx campaign, String unitId) {
        try {
            if (campaign != null && !TextUtils.isEmpty(unitId)) {
                if (campaign.isBidCampaign()) {
                    BidRequestCache.update(unitId, campaign.getRequestId());
                }

                this.database.updateCampaignStatus(campaign.getId(), unitId, campaign.isBidCampaign(), campaign.getRequestId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void deleteCampaign(CampaignEx campaign) {
        try {
            if (campaign != null && !TextUtils.isEmpty(campaign.getId())) {
                this.database.deleteCampaign(campaign.getId(), campaign.getRequestId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void updateCampaignInfo(String key, String value) {
        if (this.database != null && !TextUtils.isEmpty(key)) {
            this.database.updateInfo(key, value);
        }

    }

    public final void saveCampaigns(String key, String unitId, List<CampaignEx> campaigns) {
        try {
            if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0) {
                this.database.saveCampaigns(campaigns, key, unitId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void insertCampaigns(String unitId, List<CampaignEx> campaigns) {
        if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0 && this.database != null) {
            this.database.insertCampaigns(unitId, campaigns);
        }

    }

    public final void insertCampaignsWithStatus(String unitId, List<CampaignEx> campaigns, String key, int status) {
        if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0 && !TextUtils.isEmpty(key) && this.database != null) {
            this.database.insertCampaigns(unitId, campaigns, key, status);
        }

    }

    public final int countReadyCampaigns(String unitId, int limit, boolean byRequest, String requestKey) {
        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> ready = new ArrayList<>();
                List<CampaignEx> campaigns;
                if (byRequest) {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, requestKey);
                } else {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, false);
                }

                if (campaigns != null) {
                    for (CampaignEx campaign : campaigns) {
                        if (campaign != null && campaign.getReadyState() == 0) {
                            ready.add(campaign);
                        }
                    }

                    return ready.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public final List<CampaignEx> queryCampaigns(String unitId, int limit, boolean flag) {
        try {
            if (!TextUtils.isEmpty(unitId)) {
                return this.database.getCampaigns(unitId, 0, 0, limit, flag);
            }
        } catch (Exception e) {
            Log2.d(TAG, e.getLocalizedMessage());
        }

        return null;
    }

    public final void deleteExpiredCampaigns(String unitId) {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return;
            }

            ConcurrentHashMap<String, CacheEntity> entities = this.database.getCacheEntityMap(unitId);
            if (entities != null && entities.size() > 0) {
                String appId = SdkController.getInstance().getAppId();
                SdkConfig config = ConfigCacheManager.getInstance().loadConfig(appId);
                if (config == null) {
                    config = ConfigCacheManager.getInstance().createDefaultConfig();
                }

                long defaultTimeout = 0L;
                if (config != null) {
                    defaultTimeout = config.getIdleTimeout();
                }

                long now = System.currentTimeMillis();
                for (CacheEntity entity : entities.values()) {
                    if (entity != null) {
                        // entities without their own lifetime use the configured one
                        long timeout = entity.getTimeout();
                        if (timeout <= 0L) {
                            timeout = defaultTimeout;
                        }

                        long expireAt = entity.getTimestamp() + timeout * 1000L;
                        if (now > expireAt && !TextUtils.isEmpty(entity.getRequestId())) {
                            this.removeCampaignById(unitId, entity.getRequestId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void trimCampaigns(String unitId, int maxCount) {
        try {
            List<CacheEntity> entities = this.database.getCacheEntities(unitId);
            if (entities != null && entities.size() > 0) {
                int excess = entities.size() - maxCount;
                if (excess > 0) {
                    for (int index = 0; index < excess; ++index) {
                        this.removeCampaignById(unitId, entities.get(index).getRequestId());
                        BidRequestCache.update(unitId, entities.get(index).getRequestId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final synchronized void removeCampaignById(String unitId, String requestId) {
        try {
            this.database.removeCampaign(requestId, unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final List<CampaignEx> getLoadableCampaigns(String unitId, int limit, boolean byRequest, String requestKey) {
        List<CampaignEx> result = null;

        try {
            String appId = SdkController.getInstance().getAppId();
            SdkConfig config = ConfigCacheManager.getInstance().loadConfig(appId);
            long idleMillis;
            if (config != null) {
                idleMillis = config.getIdleTimeout();
            } else {
                config = ConfigCacheManager.getInstance().createDefaultConfig();
                idleMillis = config.getIdleTimeout();
            }

            idleMillis *= 1000L;
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> campaigns;
                if (byRequest) {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, requestKey);
                } else {
                    campaigns = this.database.getCampaigns(unitId, 0, 0, limit, false);
                }

                long now = System.currentTimeMillis();
                if (campaigns != null) {
                    result = new ArrayList<>();
                    for (CampaignEx campaign : campaigns) {
                        if (campaign != null && campaign.getReadyState() == 0) {
                            long plctbMillis = campaign.getPlctb() * 1000L;
                            long age = now - campaign.getTimestamp();
                            if (plctbMillis <= 0L && idleMillis >= age || plctbMillis > 0L && plctbMillis >= age) {
                                result.add(campaign);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final synchronized void notifyExpiredCampaigns(String unitId, int count) {
        try {
            String appId = SdkController.getInstance().getAppId();
            SdkConfig config = ConfigCacheManager.getInstance().loadConfig(appId);
            if (config == null) {
                config = ConfigCacheManager.getInstance().createDefaultConfig();
            }
            int privacyLevel = config.getPrivacyLevel();
            if (privacyLevel == 0) {
                return;
            }

            List<CampaignEx> expired = this.database.getExpiredCampaigns(unitId, count, privacyLevel == 2);
            if (expired != null && expired.size() > 0) {
                for (CampaignEx campaign : expired) {
                    String requestIdNotice = campaign.getRequestIdNotice();
                    String id = campaign.getId();
                    String campaignUnitId = campaign.getCampaignUnitId();
                    String cmptEntryUrl = campaign.getCMPTEntryUrl();
                    CampaignReporter.report(campaignUnitId + StringDecoder.decode("") + id
                            + StringDecoder.decode("") + requestIdNotice
                            + StringDecoder.decode("") + cmptEntryUrl);
                }
            }

            CacheDatabase cacheDatabase = this.database;
            boolean strict = true;
            if (privacyLevel != 2) {
                strict = false;
            }

            cacheDatabase.deleteExpiredCampaigns(unitId, count, strict);
        } catch (Exception e) {
            Log2.d(TAG, e.getMessage());
        }

    }
}

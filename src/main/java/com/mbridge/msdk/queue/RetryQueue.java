package com.mbridge.msdk.queue;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.ReloadUnitDao;
import com.mbridge.msdk.foundation.db.UnitCacheDao;
import com.mbridge.msdk.foundation.entity.ReloadUnit;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.reward.adapter.LoadListener;
import com.mbridge.msdk.reward.adapter.RewardVideoAdapter;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.mbridge.msdk.videocommon.setting.SettingConfig;
import com.garrilia.story.android.StringDecoder;

import java.util.LinkedList;
import java.util.List;

public final class RetryQueue {
    private ReloadUnitDao dbManager;
    private DatabaseHelper database;
    private UnitCacheDao entryStore;
    private SettingConfig mediaCache;
    private long intervalMillis;
    private boolean paused = false;


    private RetryQueue() {}

    private LinkedList<ReloadUnit> pendingList = new LinkedList();
    private LinkedList<ReloadUnit> failedList = new LinkedList();
    private int pendingIndex = 0;
    private int failedIndex = 0;

    static final class SingletonHolder {
        static RetryQueue INSTANCE = new RetryQueue();
    }

    // Message 1: periodic check of both lists; message 2: load the next queued unit
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            synchronized (RetryQueue.this) {
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        try {
                            if (pendingList != null && pendingList.size() > 0 && pendingIndex < pendingList.size()) {
                                ReloadUnit first = pendingList.get(pendingIndex);
                                pendingIndex++;
                                if (checkAndRemove(first)) {
                                    startLoad(first.getPlacementId(), first.getUnitId(), false);
                                }
                            } else if (failedList != null && failedList.size() > 0 && failedIndex < failedList.size()) {
                                ReloadUnit first2 = failedList.get(failedIndex);
                                failedIndex++;
                                if (checkAndRemove(first2)) {
                                    startLoad(first2.getPlacementId(), first2.getUnitId(), true);
                                }
                            }
                        } catch (Throwable e) {
                            Log2.e(StringDecoder.decode("PB0GHTFJHhEd"), e.getMessage(), e);
                        }
                    }
                } else if (!paused) {
                    if (pendingList == null || pendingList.size() <= 0 || pendingIndex == 0 || pendingList.size() <= pendingIndex) {
                        if (failedList == null || failedList.size() <= 0 || failedIndex == 0 || failedList.size() == failedIndex) {
                            failedIndex = 0;
                            pendingIndex = 0;
                            handler.sendMessage(handler.obtainMessage(2));
                        }
                    }
                    sendMessageDelayed(obtainMessage(1), intervalMillis);
                }
            }
        }
    };

    private void startLoad(final String placementId, final String unitId, final boolean isBid) {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return;
            }

            final RewardVideoAdapter adapter = new RewardVideoAdapter(context, placementId, unitId);
            adapter.setBid(isBid);
            adapter.setListener(new LoadListener() {

                @Override
                public final void onLoadStart() {
                }

                @Override
                public final void onLoadSuccess(String str) {
                    handler.sendMessage(handler.obtainMessage(2));
                    adapter.setListener((LoadListener) null);
                }

                @Override
                public final void onLoadFailed(String str) {
                    handler.sendMessage(handler.obtainMessage(2));
                    adapter.setListener((LoadListener) null);
                }
            });
            adapter.load(1, 8000, false);
        } catch (Exception e) {
            Log2.e(StringDecoder.decode("PB0GHTFJHhEd"), e.getMessage(), e);
        }
    }

    // Returns true when the unit should be loaded now; otherwise moves on to the next one
    private boolean checkAndRemove(ReloadUnit unit) {
        if (unit == null || TextUtils.isEmpty(unit.getUnitId())) {
            return false;
        }
        String unitId = unit.getUnitId();
        try {
            if (entryStore == null) {
                return true;
            }
            long timeout = 0;
            if (mediaCache != null) {
                timeout = mediaCache.getCacheTime();
            }
            int status = entryStore.checkStatus(unitId, timeout);
            if (status != -1) {
                if (status == 1) {
                    return true;
                }
            } else if (!TextUtils.isEmpty(unitId)) {
                if (pendingList != null && pendingList.contains(unitId)) {
                    pendingList.remove(unitId);
                } else if (failedList != null && failedList.contains(unitId)) {
                    failedList.remove(unitId);
                }
                if (dbManager != null) {
                    dbManager.delete(unitId);
                }
            }
        } catch (Throwable e) {
            Log2.e(StringDecoder.decode("PB0GHTFJHhEd"), e.getMessage(), e);
            return true;
        }
        try {
            handler.sendMessage(handler.obtainMessage(2));
        } catch (Throwable e) {
            Log2.e(StringDecoder.decode("PB0GHTFJHhEd"), e.getMessage(), e);
        }
        return false;
    }

    public final void start(long intervalMillis) {
        if (database == null) {
            DatabaseHelper helper = DatabaseHelper.getInstance(SdkController.getInstance().getContext());
            database = helper;
        }
        if (dbManager == null) {
            ReloadUnitDao dao = ReloadUnitDao.getInstance(database);
            dbManager = dao;
        }
        List<ReloadUnit> failedUnits = dbManager.query(287);
        if (failedUnits != null) {
            failedList.addAll(failedUnits);
            for (ReloadUnit next : failedUnits) {
                addFailed(next.getPlacementId(), next.getUnitId());
            }
        }
        List<ReloadUnit> pendingUnits = dbManager.query(94);
        if (pendingUnits != null) {
            pendingList.addAll(pendingUnits);
            for (ReloadUnit next : pendingUnits) {
                addPending(next.getPlacementId(), next.getUnitId());
            }
        }
        if (entryStore == null) {
            entryStore = UnitCacheDao.getInstance(database);
        }
        if (mediaCache == null) {
            mediaCache = ConfigManager.getInstance().getConfig();
        }

        this.intervalMillis = intervalMillis;
        paused = false;
        handler.sendMessageDelayed(handler.obtainMessage(1), this.intervalMillis);
    }

    public final void addPending(String placementId, String unitId) {
        if (!containsUnit(pendingList, unitId)) {
            pendingList.add(new ReloadUnit(placementId, unitId, 94));
            if (dbManager != null) {
                dbManager.insert(placementId, unitId, 94);
            }
        }
    }

    public final void addFailed(String placementId, String unitId) {
        if (!containsUnit(failedList, unitId)) {
            failedList.add(new ReloadUnit(placementId, unitId, 287));
            if (dbManager != null) {
                dbManager.insert(placementId, unitId, 287);
            }
        }
    }

    private static boolean containsUnit(List<ReloadUnit> units, String unitId) {
        for (ReloadUnit unit : units) {
            if (TextUtils.equals(unit.getUnitId(), unitId)) {
                return true;
            }
        }
        return false;
    }
}

package com.mbridge.msdk.video.module.playback;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.SdkInitializer;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.threadpool.ThreadPools;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.module.listener.VideoEventListener;
import com.mbridge.msdk.video.module.report.VideoTracking;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.mbridge.msdk.videocommon.download.DownloadManager;
import com.mbridge.msdk.videocommon.download.DownloadTask;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;

/**
 * 视频播放事件处理
 */
public class VideoEventHandler2 extends CampaignTracker {

    private boolean playStartSent;
    private boolean playPauseSent;

    private boolean endReported;
    private boolean finishReported;

    private boolean completeNotified = false;
    protected int videoCompleteTime = 0;
    private Map<Integer, String> advImpList;
    private int lastPlayPosition = -1;

    public VideoEventHandler2(CampaignEx campaignEx, CacheItem cacheItem, DownloadTask downloadTask, String unitId, String placementId, VideoEventListener listener, int campaignType, boolean enabled) {
        super(campaignEx, downloadTask, cacheItem, unitId, placementId, listener, campaignType, enabled);
        if (valid) {
            advImpList = campaignEx.getAdvImpList();
        }
        videoCompleteTime = campaignEx.getVideoCompleteTime();

    }

    @Override
    public void handleEvent(int eventType, Object data) {
        try {
            switch (eventType) {
                case 7: {
                    if (valid) {
                        if (data != null) {
                            if (data instanceof Integer) {
                                int type = (int) data;
                                if (type == 2) {
                                    if (!playPauseSent) {
                                        playPauseSent = true;
                                        VideoTracking.fireCloseTracking(SdkController.getInstance().getContext(), campaign);
                                    }
                                } else if (type == 1) {
                                    if (!playStartSent) {
                                        playStartSent = true;
                                        VideoTracking.firePlayTracking(SdkController.getInstance().getContext(), campaign);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 2:
                case 6:
                case 16: {
                    if (valid) {
                        if (!endReported) {
                            endReported = true;
                            cancelDownload();
                            VideoTracking.fireCompleteTracking(SdkController.getInstance().getContext(), campaign);
                        }
                    }
                    break;
                }
                case 15: {
                    trackPvUrls();
                    trackImpression();
                    trackOnlyImpression();
                    int playTime = 0;
                    int videoLength = 0;
                    if (data != null && data instanceof MBridgeVideoView.PlayProgress) {
                        MBridgeVideoView.PlayProgress progress = (MBridgeVideoView.PlayProgress) data;
                        playTime = progress.playTime;
                        videoLength = progress.videoLength;
                    }
                    if (videoLength == 0 && campaign != null) {
                        videoLength = campaign.getVideoLength();
                    }
                    VideoTracking.fireProgressTracking(SdkController.getInstance().getContext(), campaign, playTime, videoLength, campaignType);
                    VideoTracking.fireTrackingByKey(campaign, advImpList, sessionId, playTime);

                    if (!finishReported) {
                        finishReported = true;
                        VideoTracking.fireAdUrls(campaign, sessionId);
                    }
                    // 播放时长达到完成时长后，改为事件 17 继续分发
                    if (!completeNotified) {
                        if (playTime >= (videoCompleteTime != 0 ? videoCompleteTime : videoLength)) {
                            completeNotified = true;
                            eventType = 17;
                        }
                    }
                    Log2.d(StringDecoder.decode(""), StringDecoder.decode("") + playTime);
                    lastPlayPosition = playTime;
                    break;
                }
                case 12: {
                    Runnable task = new Runnable() {
                        @Override
                        public final void run() {
                            if (data != null && data instanceof String) {
                                String url = (String) data;
                                saveReportToDb(url);
                            }
                        }
                    };
                    if (SdkInitializer.getInstance().isFirstLaunch()) {
                        ThreadPools.getDefaultPool().execute(task);
                    } else {
                        task.run();
                    }
                    cancelDownload();
                    saveShowRecord();
                    reportVideoLoad();
                    Runnable trackerTask = new Runnable() {
                        @Override
                        public final void run() {
                            runCampaignTrackerTask();
                        }
                    };
                    if (SdkInitializer.getInstance().isFirstLaunch()) {
                        ThreadPools.getDefaultPool().execute(trackerTask);
                    } else {
                        trackerTask.run();
                    }
                    DownloadManager.getInstance().setRunning(false);
                    break;
                }
                case 13: {
                    saveShowRecord();
                    reportVideoLoad();
                    break;
                }
                case 11: {
                    DownloadManager.getInstance().setRunning(false);
                    cancelDownload();
                    break;
                }
            }
            eventListener.handleEvent(eventType, data);
        } catch (Throwable e) {
            Log2.e(StringDecoder.decode(""), e.getMessage(), e);
        }
    }
}

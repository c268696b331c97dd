package com.mbridge.msdk.video.module.playback;

import android.os.Handler;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.module.a.a_2;

import java.util.Timer;
import java.util.TimerTask;

public final class VideoEventHandler extends o {
    private int closeTime;
    private Timer timer;
    Handler handler = new Handler();

    MBridgeVideoView videoView;
    MBridgeContainerView containerView;
    private int skipType;
    private int endCardType = 1;

    public VideoEventHandler(MBridgeVideoView videoView, MBridgeContainerView containerView, CampaignEx campaign, com.mbridge.msdk.videocommon.b.c videoConfig, com.mbridge.msdk.videocommon.download.a downloadTask, String unitId, String sessionId, int skipType, int closeTime, a_2 eventListener, int campaignType, boolean dynamicViewMode, int endCardType) {
        super(campaign, videoConfig, downloadTask, unitId, sessionId, eventListener, campaignType, dynamicViewMode);
        this.videoView = videoView;
        this.containerView = containerView;
        this.skipType = skipType;
        this.closeTime = closeTime;
        this.endCardType = endCardType;
        if (videoView != null) {
            videoSkipped = videoView.getVideoSkipTime() == 0;
        }

        if (videoView == null || containerView == null) {
            valid = false;
        }
    }
    private void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private boolean videoSkipped = false;
    private boolean videoPlayed = false;

    @Override
    public final void a(int state, Object data) {
        if (valid) {
            switch (state) {
                case 5:
                    if (data != null && data instanceof Integer) {
                        Integer opertaeType = Integer.valueOf(((Integer) data).intValue() == 1 ? 2 : 1);

                        videoView.soundOperate(opertaeType, -1);

                    }
                    break;
                case 8:
                    //alert show
                    if (containerView != null) {
                        if (containerView.showAlertWebView()) {
                            if (videoView != null) {
                                videoView.alertWebViewShowed();
                            }
                        } else {
                            if (videoView != null) {
                                videoView.showAlertView();
                            }
                        }

                    } else if (videoView != null) {
                        videoView.showAlertView();
                    }
                    break;

                case 2:
                case 6:
                    videoView.dismissAllAlert();
                    this.videoView.videoOperate(3);
                    if (skipType == 2 && !containerView.endCardShowing() && campaign.getAdSpaceT() != 2) {
                        this.containerView.showEndcard(campaign.getVideo_end_type());
                    } else {
                        state = 16;
                    }
                    break;
                case 11:
                    videoView.videoOperate(3);
                    videoView.dismissAllAlert();
                    if (campaign.getVideo_end_type() != 3) {
                        if (campaign.getAdSpaceT() != 2) {
                            videoView.setVisibility(View.GONE);
                        }
                    } else {
                        videoView.setVisibility(View.VISIBLE);
                    }

                    if(campaign.getAdSpaceT() == 2){

                        this.containerView.showVideoEndCover();
                    }else{

                        this.containerView.showEndcard(campaign.getVideo_end_type());
                    }

                    break;
                case 12:
                    trackVideoClick();
                    videoView.videoOperate(3);
                    videoView.dismissAllAlert();
                    if (campaign.getVideo_end_type() != 3) {
                        videoView.setVisibility(View.GONE);
                    } else {
                        videoView.setVisibility(View.VISIBLE);
                    }
                    if (videoPlayed || endCardType != 0) {
                        if (!videoPlayed && endCardType == 1) {
                            trackPvUrls();
                            trackImpression();
                            trackOnlyImpression();
                        }
                        if (campaign.getAdSpaceT() == 2) {

                            this.containerView.showVideoEndCover();
                        } else {

                            this.containerView.showEndcard(campaign.getVideo_end_type());
                        }
                    }
                    break;
                case 10:
                    videoPlayed = true;
                    videoView.soundOperate(0, 2);
                    videoView.progressOperate(0, 2);
                    break;
                case 15:
                    if (data != null && data instanceof MBridgeVideoView.a) {
                        MBridgeVideoView.a progressInfo = (MBridgeVideoView.a) data;
                        int v_inter = this.containerView.getVideoInteractiveType();
                        if (campaign.getAdSpaceT() == 2) {

                            this.containerView.showVideoClickView(1);

                        } else {
                            //视频播放进度达到入口后，展示视频内点击按钮
                            if (v_inter >= 0 && progressInfo.a_4 >= v_inter) {

                                this.containerView.showVideoClickView(1);
                                this.videoView.soundOperate(0, 1);
                            }
                        }
                        this.videoSkipped = progressInfo.c;
                        if (this.closeTime >= 0 && (progressInfo.a_4 >= this.closeTime || progressInfo.a_4 == progressInfo.b) || campaign.getVideoCompleteTime() > 0 && (progressInfo.a_4 > campaign.getVideoCompleteTime() || progressInfo.a_4 == progressInfo.b)) {
                            if (!this.videoSkipped) {
                                this.videoView.closeVideoOperate(0, 2);
                                this.videoSkipped = true;
                            }
                        }
                    }
                    break;
                case 13:
                    videoView.closeVideoOperate(0, 2);
                    break;
                case 14:
                    if (!videoSkipped) {
                        videoView.closeVideoOperate(0, 1);
                    }
                    break;
                case 1:
                    if (this.containerView.endCardShowing()) {
                        break;
                    } else {
                        int interactiveType = this.containerView.getVideoInteractiveType();
                        if (interactiveType == -1) {
                            if (this.containerView.isLast()) {
                                this.containerView.showVideoClickView(1);
                                this.videoView.soundOperate(0, 1);

                                try {
                                    cancelTimer();
                                    timer = new Timer();
                                    TimerTask timerTask = new TimerTask() {
                                        @Override
                                        public void run(){
                                            handler.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                try {
                                                  if (valid) {
                                                    videoView.replaymodel();
                                                    videoPlayed = false;
                                                    containerView.hiddenInteractiveView();
                                                  }
                                                } catch (Exception exception) {
                                                  exception.printStackTrace();
                                                }
                                              }
                                            });
                                        }
                                    };

                                    timer.schedule(timerTask, 3000L);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            } else {
                                this.containerView.showVideoClickView(-1);
                                this.videoView.soundOperate(0, 2);
                                cancelTimer();
                            }
                        } else if (interactiveType == -2) {
                            if (this.containerView.miniCardLoaded()) {
                                this.containerView.showVideoClickView(2);
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
        }

        super.a(state, data);
    }
}

package com.mbridge.msdk.video.module.playback;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

final class CampaignTracker$4 implements Runnable {
  final CampaignTracker tracker;

  CampaignTracker$4(CampaignTracker tracker) {
    this.tracker = tracker;
  }
  
  @Override
  public final void run() {
    try {
      if (this.tracker.valid && this.tracker.downloadTask != null) {
        if (this.tracker.downloadTask.g() != null && !TextUtils.isEmpty(this.tracker.downloadTask.g().getVideoUrlEncode())) {
          String videoUrlEncode = this.tracker.downloadTask.g().getVideoUrlEncode();
          com.mbridge.msdk.foundation.db.o.a(com.mbridge.msdk.foundation.db.g.a(com.mbridge.msdk.foundation.controller.a.e().g())).b(videoUrlEncode);
        } 
        if (!TextUtils.isEmpty(this.tracker.downloadTask.d())) {
          String str = this.tracker.downloadTask.d();
          File file = new File(str);
          if (file.exists() && file.isFile() && file.delete())
            u.a(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath()); 
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
}

package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;
import com.garrilia.story.android.StringDecoder;

final class MBMediaView$14 implements NativeListener.NativeTrackingListener {
   final MBMediaView this$0;

   MBMediaView$14(MBMediaView view) {
      this.this$0 = view;
   }

   @Override
   public final void onDownloadStart(Campaign campaign) {
   }

   @Override
   public final void onDownloadFinish(Campaign campaign) {
   }

   @Override
   public final void onDownloadProgress(int progress) {
   }

   @Override
   public final boolean onInterceptDefaultLoadingDialog() {
      return true;
   }

   @Override
   public final void onShowLoading(Campaign campaign) {
   }

   @Override
   public final void onDismissLoading(Campaign campaign) {
   }

   @Override
   public final void onStartRedirection(Campaign campaign, String url) {
      try {
         MBMediaView.access$8300(this.this$0);
         MBMediaView.access$8400(this.this$0);
         MBMediaView.access$6100(this.this$0, campaign, url);
      } catch (Exception e) {
         u.d(StringDecoder.decode(""), e.getMessage());
      }

   }

   @Override
   public final void onFinishRedirection(Campaign campaign, String url) {
      try {
         MBMediaView.access$8500(this.this$0);
         MBMediaView.access$8600(this.this$0);
         MBMediaView.access$6900(this.this$0, campaign, url);
      } catch (Exception e) {
         u.d(StringDecoder.decode(""), e.getMessage());
      }

   }

   @Override
   public final void onRedirectionFailed(Campaign campaign, String url) {
      try {
         MBMediaView.access$8500(this.this$0);
         MBMediaView.access$8600(this.this$0);
         MBMediaView.access$6700(this.this$0, campaign, url);
      } catch (Exception e) {
         u.d(StringDecoder.decode(""), e.getMessage());
      }

   }
}

package com.mbridge.msdk.interstitial.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.mbridge.msdk.mbsignalcommon.windvane.d;
import com.garrilia.story.android.StringDecoder;

final class MBInterstitialActivity$9 implements d {
   final MBInterstitialActivity this$0;

   MBInterstitialActivity$9(MBInterstitialActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public final void a(WebView view, int progress) {
   }

   // Load error: flag it, report the description and notify with status 3.
   @Override
   public final void a(WebView view, int errorCode, String description, String failingUrl) {
      try {
         this.this$0.i = true;
         if (this.this$0.h != null) {
            this.this$0.h.a(description);
         }

         MBInterstitialActivity.access$3800(this.this$0, 3, description);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void a(WebView view, SslErrorHandler handler, SslError error) {
      this.this$0.i = true;
   }

   @Override
   public final void a(WebView view, String url, Bitmap favicon) {
   }

   // Page loaded without an earlier error: cancel the timeout and report success.
   @Override
   public final void a(WebView view, String url) {
      try {
         if (!this.this$0.i) {
            MBInterstitialActivity.access$3800(this.this$0, 1, "");
            if (this.this$0.a_5 != null && this.this$0.n != null) {
               this.this$0.n.removeCallbacks(this.this$0.a_5);
            }

            if (this.this$0.h != null) {
               this.this$0.h.a();
            }

            if (!this.this$0.mIsMBPage) {
               this.this$0.n.postDelayed(this.this$0.b_4, 2000L);
            }

            MBInterstitialActivity.access$4500(this.this$0);
         }

      } catch (Exception e) {
         e.printStackTrace();
         if (this.this$0.h != null) {
            this.this$0.h.a(StringDecoder.decode(""));
         }

      }
   }

   @Override
   public final boolean b(WebView view, String url) {
      return true;
   }

   @Override
   public final void b(WebView view, int value) {
   }

   @Override
   public final void c(WebView view, int value) {
   }
}

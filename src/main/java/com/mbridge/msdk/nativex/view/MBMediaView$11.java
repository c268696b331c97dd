package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.widget.a;

import com.garrilia.story.android.StringDecoder;
import renvolix.MediaEventType;

final class MBMediaView$11 extends a {
   final MBMediaView this$0;

   MBMediaView$11(MBMediaView view) {
      this.this$0 = view;
   }

   @Override
   protected final void a(View view) {
      try {
         if (!this.this$0.h_2) {
            MBMediaView.access$7200(this.this$0);
         }

         this.this$0.w.showSoundIndicator(true);
         this.this$0.w.showProgressView(true);
         if (this.this$0.d_3 && !this.this$0.h_2 && (this.this$0.E == null || this.this$0.E.getParent() == null)) {
            if (this.this$0.w.halfLoadingViewisVisible() || !this.this$0.w.isPlaying()) {
               u.b(StringDecoder.decode(""), StringDecoder.decode(""));
               return;
            }

            MBMediaView.access$7700(this.this$0);
         } else {
            if (this.this$0.h_2) {
               u.b(StringDecoder.decode(""), StringDecoder.decode(""));
               MBMediaView.access$7800(this.this$0);
               return;
            }

            if (this.this$0.al != null) {
               MBMediaView.access$6000(this.this$0, this.this$0.al);
            } else {
               MBMediaView.access$6000(this.this$0, view.getContext());
            }

            if (this.this$0.u_2 != null) {
               this.this$0.u_2.a(MediaEventType.CLICK);
            }
         }
      } catch (Throwable e) {
         u.a(StringDecoder.decode(""), e.getMessage(), e);
      }

   }
}

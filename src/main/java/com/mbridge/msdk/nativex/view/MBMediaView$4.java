package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.widget.a;

import com.garrilia.story.android.StringDecoder;
import renvolix.MediaEventType;

final class MBMediaView$4 extends a {
   final MBMediaView val$mediaView;

   MBMediaView$4(MBMediaView view) {
      this.val$mediaView = view;
   }

   @Override
   protected final void a(View view) {
      try {
         MBMediaView.access$6000(this.val$mediaView, view.getContext());
         if (this.val$mediaView.u_2 != null) {
            this.val$mediaView.u_2.a(MediaEventType.CLICK);
         }
      } catch (Exception e) {
         u.d(StringDecoder.decode(""), e.getMessage());
      }

   }
}

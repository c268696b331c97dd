package com.mbridge.msdk.nativex.view;

import android.view.KeyEvent;
import android.view.View;

import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringDecoder;

final class MBMediaView$18 implements View.OnKeyListener {
   final MBMediaView val$mediaView;

   MBMediaView$18(MBMediaView view) {
      this.val$mediaView = view;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      try {
         // 4 is KeyEvent.KEYCODE_BACK
         if (event.getKeyCode() == 4) {
            this.val$mediaView.w();
            return true;
         }
      } catch (Throwable e) {
         u.d(StringDecoder.decode(""), e.getMessage());
      }

      return false;
   }
}

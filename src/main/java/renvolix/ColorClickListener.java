/*
 * Click handler for a CanvasColorView panel whose integer kind decides between reporting
 * visibility true to the panel's listener and handing that listener the currently selected colour.
 */
package renvolix;

import android.text.TextUtils;
import android.view.View;

import com.veltatix.engine.bean.BaseInfo;

public final class ColorClickListener implements View.OnClickListener {
   public final int kind;
   public final com.veltatix.myvideo.view.CanvasColorView panel;

   public ColorClickListener(com.veltatix.myvideo.view.CanvasColorView panel, int kind) {
      this.kind = kind;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 only needs a listener; any other kind, not just 1, runs the selected-colour branch.
      switch(this.kind) {
      case 0: {
         CallbackAdapter2 listener = this.panel.listener;
         if(listener != null) {
            listener.onVisibilityChanged(true);
         }
         break;
      }
      case 1: {
         com.veltatix.myvideo.view.CanvasColorView panel = this.panel;
         BaseInfo selectedColor = panel.colorView.getSelectedColor();
         // The listener is called only when it is set, a colour is selected and its common info is
         // neither null nor empty, so a click with nothing chosen does nothing.
         if(panel.listener != null && selectedColor != null && !TextUtils.isEmpty(selectedColor.getCommonInfo())) {
            panel.listener.onMetadataLoaded(selectedColor, true);
         }
         break;
      }
      default: {
         com.veltatix.myvideo.view.CanvasColorView panel = this.panel;
         BaseInfo selectedColor = panel.colorView.getSelectedColor();
         if(panel.listener != null && selectedColor != null && !TextUtils.isEmpty(selectedColor.getCommonInfo())) {
            panel.listener.onMetadataLoaded(selectedColor, true);
         }
      }
      }

   }
}

package renvolix;

import android.text.TextUtils;
import android.view.View;

import com.veltatix.engine.bean.BaseInfo;

public final class ColorClickListener implements View.OnClickListener {
   public final int kind;
   public final com.veltatix.myvideo.view.d panel;

   public ColorClickListener(com.veltatix.myvideo.view.d panel, int kind) {
      this.kind = kind;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 reports visibility true. Kind 1 and every other kind send the selected color.
      switch(this.kind) {
      case 0: {
         CallbackAdapter2 listener = this.panel.f;
         // With no listener set, the click does nothing.
         if(listener != null) {
            listener.onVisibilityChanged(true);
         }
         break;
      }
      case 1: {
         com.veltatix.myvideo.view.d panel = this.panel;
         BaseInfo selectedColor = panel.c.getSelectedColor();
         // Nothing is sent unless a listener is set and a color is selected. Its common info must
         // also be non-empty, and TextUtils.isEmpty treats null as empty.
         if(panel.f != null && selectedColor != null && !TextUtils.isEmpty(selectedColor.getCommonInfo())) {
            panel.f.onMetadataLoaded(selectedColor, true);
         }
         break;
      }
      default: {
         com.veltatix.myvideo.view.d panel = this.panel;
         BaseInfo selectedColor = panel.c.getSelectedColor();
         if(panel.f != null && selectedColor != null && !TextUtils.isEmpty(selectedColor.getCommonInfo())) {
            panel.f.onMetadataLoaded(selectedColor, true);
         }
      }
      }

   }
}

/*
 * Holds the parsed data of one Lottie animation: layers, precomps, images, fonts and characters,
 * frame range, frame rate and bounds, plus warnings raised while parsing. Callers fill the public
 * fields. The methods read those fields to compute the duration, look up a font by name and print
 * the layer list.
 */
package renvolix;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class LottieComposition {
   public final ResourceTracker performanceTracker = new ResourceTracker();
   /**
    * A set, so a repeated warning is stored once, while LottieLog still logs every call.
    */
   public final HashSet warnings = new HashSet();
   public float endFrame;
   public HashMap precomps;
   public HashMap images;
   public Rect bounds;
   public float frameRate;
   public float startFrame;
   public HashMap characters;
   public LongSparseArray layerMapById;
   public boolean hasDashPattern;
   public SparseArrayCompat layerMap;
   public ArrayList layers;
   public ArrayList fonts;
   public int warningsCount = 0;

   public final void addWarning(String warning) {
      LottieLog.warning(warning);
      this.warnings.add(warning);
   }

   public final float getDurationMs() {
      // Frames divided by frames per second gives seconds. For example, start 0 and end 90 at 30
      // fps gives 3.0 s, so 3000 is returned. The long cast drops any fractional millisecond.
      return (long)((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
   }

   public final Font getFont(String fontName) {
      // Scans fonts in list order and returns the first case-insensitive match; null means none
      // matched.
      int size = this.fonts.size();
      for (int i = 0; i < size; i++) {
         Font font = (Font)this.fonts.get(i);
         // For example, a stored name "Roboto\r" matches a request for "roboto" through the
         // stripped comparison below.
         String name = font.getName();
         // Names may carry a trailing carriage return
         if (name.equalsIgnoreCase(fontName) || name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(fontName)) {
            return font;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      ArrayList layers = this.layers;
      int size = layers.size();
      int i = 0;

      while(i < size) {
         Object layer = layers.get(i);
         i++;
         // Each layer is printed with a tab as its indent.
         builder.append(((Layer)layer).toString("\t"));
      }

      return builder.toString();
   }
}

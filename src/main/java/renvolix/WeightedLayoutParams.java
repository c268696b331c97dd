package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeightedLayoutParams extends FrameLayout.LayoutParams {
   public int index;
   public float weight;

   public WeightedLayoutParams(int width, int height) {
      super(width, height);
   }

   public WeightedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WeightedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}

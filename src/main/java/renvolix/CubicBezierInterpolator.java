package renvolix;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
   public final PointF control1 = new PointF();
   public final PointF control2 = new PointF();
   public int index = 0;

   public CubicBezierInterpolator(float controlX1, float controlX2) {
      this.control1.x = controlX1;
      this.control1.y = 0.0F;
      this.control2.x = controlX2;
      this.control2.y = 1.0F;
   }

   // Cubic Bezier value at t with fixed end points 0 and 1.
   public static double cubicBezier(double t, double p1, double p2) {
      double u = 1.0D - t;
      double tt = t * t;
      double uu = u * u;
      return tt * t * 1.0D + (u * 3.0D * tt * p2 + (uu * 3.0D * t * p1 + uu * u * 0.0D));
   }

   @Override
   public float getInterpolation(float input) {
      int i = this.index;
      float t = input;

      double value;
      for(; i < 4096; ++i) {
         t = (float)i * 1.0F / 4096.0F;
         value = cubicBezier((double)t, (double)this.control1.x, (double)this.control2.x);
         if (value >= (double)input) {
            this.index = i;
            break;
         }
      }
      value = cubicBezier((double)t, (double)this.control1.y, (double)this.control2.y);
      if (value > 0.999D) {
         this.index = 0;
         value = 1.0D;
      }

      return (float)value;
   }
}

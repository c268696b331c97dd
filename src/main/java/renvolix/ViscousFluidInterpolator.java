/*
 * Pairs a viscous-fluid curve for animation timing with static helpers for touch-driven scroll
 * checks. canChildScrollUp and canChildScrollDown descend from a view to whichever child lies
 * under the touch point. They move the shared PointF into each child's coordinates and back, and
 * stop at children tagged as fixed. The static block scales the curve so that an input of 1 maps
 * to 1.
 */
package renvolix;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.android.R;

public final class ViscousFluidInterpolator implements Interpolator {
  public static final float displayDensity;
  public static final float viscousFluidNormalize;
  public static final float viscousFluidOffset;

  static {
    displayDensity = Resources.getSystem().getDisplayMetrics().density;
    viscousFluidNormalize = 1.0f / viscousFluid(1.0f);
    viscousFluidOffset = 1.0f - viscousFluid(1.0f) * viscousFluidNormalize;
  }

  public static boolean canChildScrollUp(View target, PointF touch, boolean forbidden) {
    // A visible view that can scroll in the positive direction ends the check with false at once.
    if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
      return false;
    } else {
      if (target instanceof ViewGroup && touch != null) {
        // Only non-scrollable groups are searched, and only when a touch point is given.
        if (!isScrollableView(target)) {
          ViewGroup parent = (ViewGroup)target;
          int i = parent.getChildCount();
          PointF point = new PointF();

          // Children are tried from the last index down; the first one under the touch decides the
          // result.
          while (i > 0) {
            View fixed = parent.getChildAt(i - 1);
            if (!isChildHit(parent, fixed, touch.x, touch.y, point)) {
              --i;
            } else {
              Object tag = fixed.getTag(R.id.srl_tag);
              if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                return false;
              }

              // Shifts the touch into the child's coordinates for the recursive call, then
              // restores it for the caller.
              touch.offset(point.x, point.y);
              boolean result = canChildScrollUp(fixed, touch, forbidden);
              touch.offset(-point.x, -point.y);
              return result;
            }
          }
        }
      }

      // With no child under the touch, forbidden or the view's own negative-direction scroll gives
      // the answer.
      return forbidden || target.canScrollVertically(-1);
    }
  }

  public static boolean canChildScrollDown(View target, PointF touch) {
    if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
      return false;
    } else if (target instanceof ViewGroup && touch != null) {
      ViewGroup parent = (ViewGroup)target;
      PointF point = new PointF();

      int i;
      for(i = parent.getChildCount(); i > 0; --i) {
        View fixed = parent.getChildAt(i - 1);
        if (isChildHit(parent, fixed, touch.x, touch.y, point)) {
          Object tag = fixed.getTag(R.id.srl_tag);
          if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
            return false;
          }

          touch.offset(point.x, point.y);
          boolean result = canChildScrollDown(fixed, touch);
          touch.offset(-point.x, -point.y);
          return result;
        }
      }

      // Unlike canChildScrollUp, this also searches scrollable groups and returns true when no
      // child is under the touch.
      return true;
    } else {
      return true;
    }
  }

  @Override
  public float getInterpolation(float input) {
    float normalize = viscousFluid(input) * viscousFluidNormalize;
    // Zero input stays at zero; only positive values get the offset.
    if (normalize > 0.0F) {
      normalize += viscousFluidOffset;
    }

    return normalize;
  }

  public static boolean isScrollableTarget(View target) {
    // Accepts ViewPager and nested-scrolling parents in addition to the types isScrollableView
    // lists.
    return isScrollableView(target) || target instanceof ViewPager || target instanceof NestedScrollingParent;
  }

  public static boolean isScrollableView(View target) {
    return target instanceof AbsListView || target instanceof ScrollView || target instanceof ScrollingView || target instanceof WebView || target instanceof NestedScrollingChild;
  }

  public static boolean isChildHit(View parent, View child, float parentX, float parentY, PointF pointF) {
    if (child.getVisibility() != View.VISIBLE) {
      return false;
    } else {
      float[] point = new float[]{parentX, parentY};
      // Maps the parent point into child space: x of 50 with scrollX 0 and child left 30 gives 20,
      // a hit if the child is wider than 20.
      point[0] = (float)(parent.getScrollX() - child.getLeft()) + parentX;
      point[1] += (float)(parent.getScrollY() - child.getTop());
      boolean isHit = point[0] >= 0.0F && point[1] >= 0.0F && point[0] < (float)child.getWidth() && point[1] < (float)child.getHeight();
      if (isHit) {
        // pointF gets only the shift, here -30 for x, which the scroll checks add to the touch
        // point.
        pointF.set(point[0] - parentX, point[1] - parentY);
      }

      return isHit;
    }
  }

  public static int measureChildHeight(View child) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(-1, -2);
    }

    int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
    int height = params.height;
    // A fixed positive height is measured exactly; match-parent, wrap-content or zero heights are
    // measured unspecified, so the child reports its natural height.
    if (height > 0) {
      height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    } else {
      height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    child.measure(widthSpec, height);
    return child.getMeasuredHeight();
  }

  public static float viscousFluid(float x) {
    x *= 8.0F;
    float ret;
    if (x < 1.0F) {
      // An input of 0.1 becomes x of 0.8, giving 0.8 - (1 - 0.4493) = 0.2493.
      ret = x - (1.0F - (float)Math.exp((double)(-x)));
    } else {
      ret = FloatCalc.blend(1.0F, (float)Math.exp((double)(1.0F - x)), 0.63212055F, 0.36787945F);
    }

    return ret;
  }
}

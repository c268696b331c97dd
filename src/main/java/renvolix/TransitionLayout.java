package renvolix;

import com.garrilia.story.base.effect.CGRect;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.base.effect.Matrix2D;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;

/**
 * Precomputes the geometry of a two-layer transition over a frame of the given size.
 */
public final class TransitionLayout {
   public final CGRect unitRect = new CGRect(0.0, 0.0, 1.0, 1.0);
   public final CGSize size;
   public final float startScale;
   public final float endScale;
   public final Easing easeOut;
   public final Easing easeInOut;
   public final Easing easeIn;
   public final CGRect bounds;
   public final Matrix2D baseMatrix;
   public final CGRect offsetRect;
   public final CGRect aboveRect;
   public final Matrix2D bottomMatrix;
   public final Matrix2D topMatrix;
   public final float quarterWidth;

   public TransitionLayout(CGSize size) {
      this.size = size;
      this.startScale = 1.0F;
      this.endScale = 0.5F;
      this.easeOut = Easing.CubicOut;
      this.easeInOut = Easing.CubicInOut;
      this.easeIn = Easing.CubicIn;
      CGRect rect = new CGRect(0.0, 0.0, size.getWidth(), size.getHeight());
      this.bounds = rect;
      this.baseMatrix = new Matrix2D(rect.getWidth(), rect.getHeight(), true);
      // The origin (midX, height) feeds the translation of the top layer, with y negated.
      this.offsetRect = new CGRect(rect.getMidX(), rect.getHeight(), rect.getWidth(), rect.getHeight());
      this.aboveRect = new CGRect(0.0, -rect.getHeight(), rect.getWidth(), rect.getHeight());
      // The stored matrices are the end state at progress 1.0, where the scale has eased to
      // endScale.
      ValuePair matrices = this.computeMatrices(1.0F);
      Matrix2D bottom = (Matrix2D) matrices.first;
      Matrix2D top = (Matrix2D) matrices.second;
      this.bottomMatrix = bottom;
      this.topMatrix = top;
      // A quarter of the width, for example 1080 gives 270.
      this.quarterWidth = (float) (size.getWidth() / 4);
   }

   /**
    * Each layer's unit rect and its inverse matrix are returned together.
    */
   public final UniformParams createUniforms(Matrix2D bottom, Matrix2D top) {
      CGRect unit = this.unitRect;
      CGRect bottomRect = unit.times(bottom);
      CGRect topRect = unit.times(top);
      Matrix2D bottomInverse = bottom.inverted();
      Matrix2D topInverse = top.inverted();
      UniformParams params = new UniformParams();
      params.firstRect = bottomRect;
      params.firstTransform = bottomInverse;
      params.secondRect = topRect;
      params.secondTransform = topInverse;
      return params;
   }

   public final ValuePair computeMatrices(float progress) {
      // Eased progress in 0..1 is mapped onto startScale..endScale, so the layers shrink from full
      // size toward half size.
      float relativeValue = TransitionRenderHelperKt.getRelativeValue(this.easeOut.interpolate(progress), 0.0F, 1.0F, this.startScale, this.endScale);
      double scale = relativeValue;
      Matrix2D scaleMatrix = new Matrix2D(scale, scale, this.bounds.getTopCenter());
      CGRect offset = this.offsetRect;
      Matrix2D translateMatrix = new Matrix2D(offset.getX(), -offset.getY());
      Matrix2D base = this.baseMatrix;
      Matrix2D bottom = base.times(scaleMatrix);
      // Matrix products don't commute. The top layer is translated first and then scaled about the
      // top centre.
      Matrix2D top = base.times(translateMatrix).times(scaleMatrix);
      return new ValuePair(bottom, top);
   }
}

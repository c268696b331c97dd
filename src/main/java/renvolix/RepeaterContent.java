/*
 * Draws a Lottie repeater. The contents that precede it in its group are taken into a
 * ContentGroup, then drawn or added to the path once per copy, each copy with its own repeater
 * transform and an opacity blended between start and end. The copies and offset animations, plus
 * the transform's animations, are added to the layer at construction and report updates to this
 * object. attachContents must run before drawing, bounds or path queries, since those use the
 * group it creates.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ContentModel;

public final class RepeaterContent implements ShapeRenderer, PathContent, ContentModel, Disposable, CombinedCallback {
   public final String name;
   public final DrawableCallback drawable;
   public final LayerBuilder layer;
   public final boolean hidden;
   public final FloatKeyframeAnimation offsetAnimation;
   public final FloatKeyframeAnimation copiesAnimation;
   public final AnimatableTransform transform;
   /**
    * Null until attachContents runs; later calls keep the first group.
    */
   public ContentGroup contents;
   /**
    * Reused on every call instead of being allocated per frame; getPath returns this same Path, so
    * its contents are overwritten on the next call.
    */
   public final Path path = new Path();
   public final Matrix transformMatrix = new Matrix();

   public RepeaterContent(DrawableCallback drawable, LayerBuilder layer, RepeaterModel repeater) {
      this.drawable = drawable;
      this.layer = layer;
      this.name = repeater.name;
      this.hidden = repeater.hidden;
      // Each animation is added to the layer, and this object is registered as its update
      // listener.
      KeyframeAnimation keyframeanimation = repeater.copies.createAnimation();
      this.copiesAnimation = (FloatKeyframeAnimation) keyframeanimation;
      layer.addAnimation(keyframeanimation);
      keyframeanimation.addUpdateListener(this);
      keyframeanimation = ((PageListAdapter) repeater.offset).createAnimation();
      this.offsetAnimation = (FloatKeyframeAnimation) keyframeanimation;
      layer.addAnimation(keyframeanimation);
      keyframeanimation.addUpdateListener(this);
      TransformModel animatabletransform = (TransformModel) repeater.transform;
      animatabletransform.getClass();
      this.transform = new AnimatableTransform(animatabletransform);
      transform.addAnimationsToLayer(layer);
      transform.setProgress(this);
   }

   @Override
   public void invalidateSelf() {
      drawable.invalidateSelf();
   }

   @Override
   public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      contents.setContents(contentsBefore, contentsAfter);
   }

   @Override
   public void applyValueCallback(KeyPathValue callback, Object typedValue) {
      // The transform gets first claim on the property; only if it declines are copies and offset
      // checked, and any other property is ignored.
      if (transform.applyValueCallback(callback, typedValue)) {
         return;
      }
      if (typedValue == PropertyKeys.REPEATER_COPIES) {
         copiesAnimation.setValueCallback(callback);
      } else if (typedValue == PropertyKeys.REPEATER_OFFSET) {
         offsetAnimation.setValueCallback(callback);
      }
   }

   @Override
   public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      contents.getBounds(outBounds, parentMatrix, applyParents);
   }

   @Override
   public void attachContents(ListIterator<Content> contentIterator) {
      if (contents != null) {
         return;
      }
      // Rewinds the caller's iterator to this object's position; every earlier item is then moved
      // into the group and removed from the caller's list.
      while (contentIterator.hasPrevious() && contentIterator.previous() != this) {
      }
      List<Content> contentsAfter = new ArrayList();
      while (contentIterator.hasPrevious()) {
         // Inserting at index 0 while walking backwards keeps the original order.
         contentsAfter.add(0, (Content) contentIterator.previous());
         contentIterator.remove();
      }
      contents = new ContentGroup(drawable, layer, "Repeater", hidden, contentsAfter, null);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      float copies = ((Float) copiesAnimation.getValue()).floatValue();
      float offset = ((Float) offsetAnimation.getValue()).floatValue();
      AnimatableTransform transform = this.transform;
      // Opacities are stored as percentages, hence the division by 100.
      float startOpacity = ((Float) transform.startOpacity.getValue()).floatValue() / 100.0f;
      float endOpacity = ((Float) transform.endOpacity.getValue()).floatValue() / 100.0f;
      // Draws copies from last to first, each under the parent matrix combined with the repeater
      // transform for index i + offset. A fractional count is truncated, so 3.7 draws copies 2, 1
      // and 0.
      for (int i = ((int) copies) - 1; i >= 0; i--) {
         Matrix matrix = transformMatrix;
         matrix.set(parentMatrix);
         matrix.preConcat(transform.getMatrixForRepeater(i + offset));
         // Each copy's alpha is the parent alpha scaled by a start-to-end opacity blend taken at i
         // / copies, using the untruncated count.
         contents.draw(canvas, matrix, (int) (MathUtils2.lerp(startOpacity, endOpacity, i / copies) * parentAlpha));
      }
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public Path getPath() {
      // Unlike draw, the copies here are combined without any parent matrix.
      Path contentPath = contents.getPath();
      Path result = path;
      result.reset();
      float copies = ((Float) copiesAnimation.getValue()).floatValue();
      float offset = ((Float) offsetAnimation.getValue()).floatValue();
      for (int i = ((int) copies) - 1; i >= 0; i--) {
         Matrix repeaterMatrix = transform.getMatrixForRepeater(i + offset);
         Matrix matrix = transformMatrix;
         matrix.set(repeaterMatrix);
         result.addPath(contentPath, matrix);
      }
      return result;
   }
}

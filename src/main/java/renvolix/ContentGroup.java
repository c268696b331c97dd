package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class ContentGroup implements Overlay, PathProvider, BaseKeyframeAnimation.ValueChangedListener, KeyPathElement {
  private final Paint contentPaint = new LottiePaint();
  private final RectF rect = new RectF();
  private final Matrix contentMatrix = new Matrix();
  private final Path path = new Path();
  private final RectF rectF = new RectF();
  private final String name;
  private final com.airbnb.lottie.LottieDrawable lottieDrawable;
  private final List<TreeNode> contents;
  private final boolean hidden;
  /** 持有transform(变换)，动画板内对象变换 */
  private ContentTransform transform;
  private List<PathProvider> pathContent;

  public ContentGroup(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationHost animationHost, ShapeGroup contentGroup) {
    this(
        lottieDrawable,
        animationHost,
        contentGroup.getName(),
        contentGroup.isHidden(),
        createContents(lottieDrawable, animationHost, contentGroup.getItems()),
        findTransform(contentGroup.getItems()));
  }

  ContentGroup(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationHost layer, String name, boolean hidden,
               List<TreeNode> children, ShapeTransform transform) {
    this.name = name;
    this.lottieDrawable = lottieDrawable;
    this.hidden = hidden;
    this.contents = children;

    if (transform != null) {
      this.transform = transform.createAnimator();
      this.transform.addAnimationsToLayer(layer);
      this.transform.addListener(this);
    }

    List<ItemProcessor> itemProcessors = new ArrayList<>();
    for (int i = children.size() - 1; i >= 0; i--) {
      TreeNode content =  children.get(i);
      if (content instanceof ItemProcessor) {
        itemProcessors.add((ItemProcessor) content);
      }
    }

    for (int i = itemProcessors.size() - 1; i >= 0; i--) {
      itemProcessors.get(i).process(children.listIterator(children.size()));
    }
  }

  static ShapeTransform findTransform(List<ContentModelData> contents) {
    for (int i = 0; i < contents.size(); i++) {
      ContentModelData content = contents.get(i);
      if (content instanceof ShapeTransform) {
        return (ShapeTransform) content;
      }
    }
    return null;
  }

  private static List<TreeNode> createContents(
     com.airbnb.lottie.LottieDrawable lottieDrawable,
      AnimationHost layer,
      List<ContentModelData> contentModels) {
    List<TreeNode> contents = new ArrayList<>(contentModels.size());
    for (int i = 0; i < contentModels.size(); i++) {
      TreeNode content = contentModels.get(i).createContent(lottieDrawable, layer);
      if (content != null) {
        contents.add(content);
      }
    }
    return contents;
  }

  private boolean hasMultipleDrawables() {
    int count = 0;
    for (int i = 0; i < contents.size(); i++) {
      if (contents.get(i) instanceof Overlay) {
        count++;
        if (count >= 2) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public String getLabel() {
    return name;
  }

  @Override
  public void drawFrame(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    //图层是否可见
    if (hidden) {
      return;
    }
    contentMatrix.set(parentMatrix);
    //获得图层自身变换矩阵
    if (transform != null) {
      contentMatrix.preConcat(transform.getMatrix());
      int opacity = transform.getOpacity() == null ? 100 : (Integer) transform.getOpacity().getValue();
      //图层透明度
      parentAlpha = (int) (opacity / 100f * parentAlpha / 255f * 255f);
    }
    //是否需要离屏图层绘制
    boolean isDrawingWithOffscreen = lottieDrawable.isApplyingOpacityToLayersEnabled() && hasMultipleDrawables() && parentAlpha != 255;

    if (isDrawingWithOffscreen) {
      rect.set(0, 0, 0, 0);
      //获得该图层的边界矩形
      mapBounds(rect, contentMatrix, true);
      contentPaint.setAlpha(parentAlpha);
      //以图层透明度保存离屏图层
      CanvasUtils.saveLayerCompat(canvas, rect, contentPaint);
    }

    //离屏绘制时子内容不透明，透明度由离屏图层处理
    int childAlpha = isDrawingWithOffscreen ? 255 : parentAlpha;
    for (int i = contents.size() - 1; i >= 0; i--) {
      Object content = contents.get(i);
      if (content instanceof Overlay) {
        Overlay drawable = (Overlay) content;
        drawable.drawFrame(canvas, contentMatrix, childAlpha);
      }
    }

    if (isDrawingWithOffscreen) {
      canvas.restore();
    }
  }

  //填入bounds， contentMatrix矩阵变换后的矩形
  @Override
  public void mapBounds(RectF outBounds, Matrix applyingMatrix, boolean parentMatrixAlreadyApplied) {
    contentMatrix.set(applyingMatrix);
    if (transform != null) {
      contentMatrix.preConcat(transform.getMatrix());
    }
    rectF.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof Overlay) {
        ((Overlay) content).mapBounds(rectF, contentMatrix, parentMatrixAlreadyApplied);
        outBounds.union(rectF);
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    if (keyPath.matches(getLabel(), depth) || StringDecoder.decode("").equals(getLabel())) {
      if (!StringDecoder.decode("").equals(getLabel())) {
        currentPartialKeyPath = currentPartialKeyPath.addKey(getLabel());

        // If there is a fully resolved key path. Then we want to add it to the list ordered by the
        // keypath.
        // If not, then we will just pass along the current partially resolved keypath and let a
        // later animation resolve it.
        if (keyPath.fullyResolvesTo(getLabel(), depth)) {
          accumulator.add(currentPartialKeyPath.resolve(this));
        }
      }

      if (keyPath.propagateToChildren(getLabel(), depth)) {
        int newDepth = depth + keyPath.incrementDepthBy(getLabel(), depth);
        for (int i = 0; i < contents.size(); i++) {
          TreeNode content = contents.get(i);
          if (content instanceof KeyPathElement) {
            ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
          }
        }
      }
    }
  }

  @Override public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    if (transform != null) {
      transform.applyValueCallback(property, callback);
    }
  }

  @Override
  public void collectNodes(List<TreeNode> parentShapes, List<TreeNode> subShapes) {
    List<TreeNode> myShape = (new ArrayList<TreeNode>(parentShapes.size() + contents.size()));
    myShape.addAll(parentShapes);
    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      content.collectNodes(myShape, contents.subList(0, i));
      myShape.add(content);
    }
  }

  List<PathProvider> getPathContents() {
    if (pathContent == null) {
      pathContent = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        TreeNode content = contents.get(i);
        if (content instanceof PathProvider) {
          pathContent.add((PathProvider) content);
        }
      }
    }
    return pathContent;
  }

  Matrix getTransformMatrix() {
    if (transform != null) {
      return transform.getMatrix();
    }
    contentMatrix.reset();
    return contentMatrix;
  }

  /**
   * 获取路径信息
   * */
  @Override
  public Path buildPath() {
    contentMatrix.reset();
    if (transform != null) {
      contentMatrix.set(transform.getMatrix());
    }
    path.reset();
    if (hidden) {
      return path;
    }

    for (int i = contents.size()-1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof PathProvider) {
        Path otherPath = ((PathProvider) content).buildPath();
        path.addPath(otherPath, contentMatrix);
      }
    }
    return path;
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }
}

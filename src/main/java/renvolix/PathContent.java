package renvolix;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class PathContent implements PathProvider, KeyframeAnimation.ValueChangeListener {

    private final String name;
    private final boolean hidden;
    private boolean dirty;
    private final LottieDrawable lottieDrawable;
    private final PathKeyframeAnimation pathKeyframes;
    private final Path path = new Path();
    private final PathDecorationList pathTrimmer = new PathDecorationList();

    public PathContent(LottieDrawable drawable, AnimationHost animationHost, ShapeMerge shapeMerge) {
        name = shapeMerge.getName();
        hidden = shapeMerge.isHidden();
        lottieDrawable = drawable;

        pathKeyframes = shapeMerge.getColor().createAnimation();
        animationHost.addAnimation(pathKeyframes);
        pathKeyframes.addListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public void collectNodes(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        List<FrameFilter> pathGroups = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode content = contentsBefore.get(i);

            if (content instanceof AnimatableShape && ((AnimatableShape) content).getMergeMode() == ShapeTrim.MergeMode.MERGE) {
                AnimatableShape trim = (AnimatableShape) content;
                pathTrimmer.add(trim);
                trim.addListener(this);
            } else if (content instanceof FrameFilter) {
                if (pathGroups == null) {
                    pathGroups = new ArrayList<>();
                }
                pathGroups.add((FrameFilter) content);
            }
        }

        pathKeyframes.createKeyframes(pathGroups);
    }

    @Override
    public Path buildPath() {
        // If the path was cached, return it.
        if (dirty) {
            return path;
        }

        path.reset();

        if (hidden) {
            dirty = true;
            return path;
        }

        Path pathNullable = (Path) pathKeyframes.getValue();
        if (pathNullable == null) return  path;

        path.set(pathNullable);
        path.setFillType(Path.FillType.EVEN_ODD);
        pathTrimmer.drawAll(path);

        dirty = true;
        return path;
    }
}

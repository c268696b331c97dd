/*
 * Wraps a shape's three animated float values: it builds a keyframe animation for each from the
 * ShapeData, registers each with the host and subscribes to each one's changes. A change in any of
 * the three is relayed to every listener added through addListener, in the order they were added.
 * The name, hidden flag and merge mode are copied once at construction and never change.
 */
package renvolix;

import java.util.ArrayList;
import java.util.List;

public class AnimatableShape implements TreeNode, BaseKeyframeAnimation.ValueChangeListener {
    private final List<BaseKeyframeAnimation.ValueChangeListener> listeners = new ArrayList<>();
    private final String name;
    private final boolean hidden;
    private final ShapeData.MergeMode mergeMode;
    private final BaseKeyframeAnimation<?, Float> firstValue;
    private final BaseKeyframeAnimation<?, Float> secondValue;
    private final BaseKeyframeAnimation<?, Float> thirdValue;

    public AnimatableShape (AnimationHost animationHost, ShapeData shape) {
        name = shape.getName();
        hidden = shape.isHidden();
        mergeMode = shape.getMergeMode();

        firstValue = shape.getFirstValue().createAnimation();
        secondValue = shape.getSecondValue().createAnimation();
        thirdValue = shape.getThirdValue().createAnimation();

        animationHost.addAnimation(firstValue);
        animationHost.addAnimation(secondValue);
        animationHost.addAnimation(thirdValue);

        // Subscribing to all three means one outside change can reach listeners up to three times.
        firstValue.addListener(this);
        secondValue.addListener(this);
        thirdValue.addListener(this);
    }

    @Override public String getLabel () {
        return name;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    void addListener (BaseKeyframeAnimation.ValueChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Appends nothing to either list, so this node adds no children to the tree.
     */
    @Override public void collectNodes(List<TreeNode> out, List<TreeNode> others) {
    }

    ShapeData.MergeMode getMergeMode() {
        return mergeMode;
    }

    public BaseKeyframeAnimation<?, Float> getFirstValue() {
        return firstValue;
    }

    public BaseKeyframeAnimation<?, Float> getSecondValue() {
        return secondValue;
    }

    public BaseKeyframeAnimation<?, Float> getThirdValue() {
        return thirdValue;
    }

    public boolean isHidden () {
        return hidden;
    }

    @Override public void onValueChanged() {
        // Size is re-read on each pass, so a listener added during dispatch is also called in this
        // round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}

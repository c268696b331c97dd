/*
 * Wraps integer keyframes and, on each getStartValue call, builds a new IntegerValueAnimation over
 * the superclass's results.
 */
package renvolix;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAdResult<Integer, Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> getStartValue() {
    return new IntegerValueAnimation(results);
  }
}

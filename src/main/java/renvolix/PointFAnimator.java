package renvolix;

import android.graphics.PointF;

import java.util.List;

public class PointFAnimator extends BaseAdResult<PointF, PointF> {
    public PointFAnimator(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> getStartValue() {
        return new PointFAnimation(this.results);
    }
}

package renvolix;

import com.garrilia.story.base.effect.CGRect;
import com.garrilia.story.base.effect.Matrix2D;

/**
 * The geometry a two-layer transition hands its shader for one frame: each layer's rectangle in
 * unit coordinates and the transform that maps the frame back into that layer.
 */
public final class UniformParams {
    public CGRect firstRect;
    public Matrix2D firstTransform;
    public CGRect secondRect;
    public Matrix2D secondTransform;
}

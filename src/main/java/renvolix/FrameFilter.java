package renvolix;

public interface FrameFilter extends TreeNode {
    ShapePathData apply(ShapePathData value);
}

/*
 * Pairs two chains with a style; equal is fixed at construction by reference identity of the two
 * sides, not by equals().
 */
package renvolix;

public final class SidePair {
    public final InterceptorChain2 left;
    public final InterceptorChain2 right;
    public final int style;
    public final boolean equal;

    public SidePair(InterceptorChain2 left, InterceptorChain2 right, int style) {
        this.left = left;
        this.right = right;
        this.style = style;
        this.equal = left == right;
    }
}

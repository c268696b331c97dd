// Stand-in for the Facebook SDK's on-device model tensor (not served here): a shape and its float values, as the
// model file loader (RuleFileLoader) fills them.
package renvolix;

public final class FloatArrayHolder {
    public final int[] shape;
    public final float[] values;

    public FloatArrayHolder(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        this.values = new float[count];
    }
}

/*
 * Mutable pair of floats with a kind tag; kind 1 also selects a readable toString.
 */
package renvolix;

public final class FloatPoint {
    public final int kind ;


    public float x;
    public float y;

    /**
     * The no-argument form always uses kind 1.
     */
    public FloatPoint() {
        this.kind = 1;

    }
    public FloatPoint(float x, float y , int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    /**
     * Clamps the fraction to [0, 1] before blending between x and y.
     */
    public float interpolate(float fraction) {
        // E.g. -0.3 becomes 0 and 1.4 becomes 1.
        fraction = fraction < 0 ? 0 : fraction;
        if (fraction > 1) {
            fraction = 1;
        }
        return LogUtils.blend(y,x,fraction,x);
    }

    @Override
    public String toString() {
        switch (kind){
            case 1:
                return "FloatPoint{x=" + x + ", y=" + y + '}';
            // Any kind other than 1 falls back to Object's default text.
            default:
                return super.toString() ;
        }

    }
}

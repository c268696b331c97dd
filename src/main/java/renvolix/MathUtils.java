package renvolix;

public final class MathUtils {
    public static final double degToRad(double paramDegree) {
        return 3.141592653589793d * paramDegree / (double) 180;
    }
    
    public static final float lerp(float start, float end, float t) {
        return start + ((end - start) * t);
    }
}

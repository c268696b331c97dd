package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Vector2 {
    public static final Companion Companion = new Companion(null);
    private static Vector2 origin = new Vector2(0.0d, 0.0d);
    private double x;
    private double y;
    
    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }
    
    public static final Vector2 access$getOrigin$cp() {
        return origin;
    }
    
    public final double getX() {
        return this.x;
    }
    
    public final double getY() {
        return this.y;
    }
    
    public final Vector2 transform(Matrix2D2 matrix) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode("HQ=="));
        double a = matrix.getA();
        double x = this.x;
        double ax = a * x;
        double c = matrix.getC();
        double sumX = ax + c * this.y;
        double e = matrix.getE();
        double irX = sumX + e;
        double b = matrix.getB();
        double bx = b * this.x;
        double d = matrix.getD();
        double sumY = bx + d * this.y;
        double f = matrix.getF();
        double irY = sumY + f;
        return new Vector2(irX, irY);
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public final Vector2 getOrigin() {
            return Vector2.access$getOrigin$cp();
        }
    }
}

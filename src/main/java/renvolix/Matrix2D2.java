package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Matrix2D2 {
    public static final Companion Companion = new Companion(null);
    private static final Matrix2D2 identity = new Matrix2D2(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    private double a;
    private double b;
    private double c;
    private double d;
    private double e;
    private double f;
    
    public Matrix2D2(double translateX, double translateY) {
        this.a = 1.0d;
        this.d = 1.0d;
        this.e = translateX;
        this.f = translateY;
    }
    
    public Matrix2D2(double a, double b, double c, double d, double e, double f) {
        this.a = 1.0d;
        this.d = 1.0d;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
    
    public Matrix2D2(double a, double b, double angle, double e, double f, double pivotX, double pivotY) {
        this.a = 1.0d;
        this.d = 1.0d;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double aCos = a * cos;
        double aSin = a * sin;
        double bCos = b * cos;
        double bSin = b * sin;
        this.a = aCos;
        this.b = aSin;
        this.c = -bSin;
        this.d = bCos;
        this.e = (bSin * pivotY) - (aCos * pivotX) + e + pivotX;
        this.f = f + pivotY - (pivotX * aSin) - (bCos * pivotY);
    }
    
    public Matrix2D2(double scaleX, double shearY, boolean T) {
        this.a = 1.0d;
        this.d = 1.0d;
        this.a = scaleX;
        this.d = shearY;
    }
    
    public Matrix2D2(double angle, Vector2 vector2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vector2, StringDecoder.decode(""));
        this.a = 1.0d;
        this.d = 1.0d;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        this.a = cos;
        this.b = sin;
        this.c = -sin;
        this.d = cos;
        this.e = (vector2.getY() * sin) - (vector2.getX() * cos) + vector2.getX();
        this.f = (-vector2.getY() * cos) - (vector2.getX() * sin) + vector2.getY();
    }
    
    public Matrix2D2(double scaleX, double shearY, Vector2 vector2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vector2, StringDecoder.decode(""));
        this.a = 1.0d;
        this.d = 1.0d;
        this.a = scaleX;
        this.b = 0.0d;
        this.c = 0.0d;
        this.d = shearY;
        this.e = vector2.getX() - (vector2.getX() * scaleX);
        this.f = vector2.getY() - (vector2.getY() * shearY);
    }
    
    public static final Matrix2D2 getIdentity() {
        return Matrix2D2.identity;
    }
    
    public final double getA() {
        return this.a;
    }
    
    public final double getB() {
        return this.b;
    }
    
    public final double getC() {
        return this.c;
    }
    
    public final double getD() {
        return this.d;
    }
    
    public final double getE() {
        return this.e;
    }
    
    public final double getF() {
        return this.f;
    }
    
    public final Matrix2D2 invert() {
        double a = this.a;
        double b = this.b;
        double c = this.c;
        double d = this.d;
        double e = this.e;
        double f = this.f;
        double det = (a * d) - (b * c);
        return new Matrix2D2(d / det, -(b / det), -(c / det), a / det, ((c * f) - (d * e)) / det, -(((a * f) - (b * e)) / det));
    }
    
    public final Matrix2D2 multiply(Matrix2D2 matrix) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
        return new Matrix2D2((matrix.a * this.a) + (matrix.c * this.b), (this.a * matrix.b) + (this.b * matrix.d), (this.c * matrix.a) + (this.d * matrix.c), (matrix.b * this.c) + (matrix.d * this.d), (matrix.a * this.e) + (matrix.c * this.f) + matrix.e, (this.e * matrix.b) + (this.f * matrix.d) + matrix.f);
    }
    
    public final float[] toFloatArray() {
        return new float[]{(float) this.a, (float) this.b, 0.0f, (float) this.c, (float) this.d, 0.0f, (float) this.e, (float) this.f, 1.0f};
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    
        public final Matrix2D2 getIdentity() {
            return Matrix2D2.getIdentity();
        }
    }
}

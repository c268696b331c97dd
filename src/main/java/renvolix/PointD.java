package renvolix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointD {
    public static final Companion Companion = new Companion(null);
    private static final PointD origin = new PointD(0.0d, 0.0d);
    private double x;
    private double y;
    
    public PointD(double x, double y) {
        super();
        this.x = x;
        this.y = y;
    }
    
    public static final PointD access$getOrigin$cp() {
        return PointD.origin;
    }
    
    public final double getX() {
        return this.x;
    }
    
    public final void setX(double x) {
        this.x = x;
    }
    
    public final double getY() {
        return this.y;
    }
    
    public final void setY(double y) {
        this.y = y;
    }
    
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PointD) && ((PointD) obj).x == this.x && ((PointD) obj).y == this.y;
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public final PointD getOrigin() {
            return PointD.access$getOrigin$cp();
        }
    }
}

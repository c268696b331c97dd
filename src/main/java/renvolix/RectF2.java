package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class RectF2 {
    private double height;
    private double width;
    private double x;
    private double y;
    private Vector2 topLeft = Vector2.Companion.getOrigin();
    
    private Vector2 topRight = Vector2.Companion.getOrigin();
    
    private Vector2 bottomLeft = Vector2.Companion.getOrigin();
    
    private Vector2 bottomRight = Vector2.Companion.getOrigin();
    
    private Vector2 topCenter = Vector2.Companion.getOrigin();
    
    private Vector2 bottomCenter = Vector2.Companion.getOrigin();
    
    private Vector2 center = Vector2.Companion.getOrigin();
    
    public RectF2(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    public final double getBottom() {
        return Math.max(this.y, this.y + this.height);
    }
    
    public final Vector2 getBottomCenter() {
        double centerX = getCenterX();
        double bottom = getBottom();
        return new Vector2(centerX, bottom);
    }
    
    public final Vector2 getBottomLeft() {
        double left = getLeft();
        double bottom = getBottom();
        return new Vector2(left, bottom);
    }
    
    public final Vector2 getBottomRight() {
        double right = getRight();
        double bottom = getBottom();
        return new Vector2(right, bottom);
    }
    
    public final Vector2 getCenter() {
        double centerX = getCenterX();
        double centerY = getCenterY();
        return new Vector2(centerX, centerY);
    }
    
    public final double getCenterX() {
        double d = this.x;
        return d + this.width / 2;
    }
    
    public final double getCenterY() {
        double d = this.y;
        return d + this.height / 2;
    }
    
    public final double getHeight() {
        return this.height;
    }
    
    public final double getLeft() {
        return Math.min(this.x, this.x + this.width);
    }
    
    public final double getRight() {
        return Math.max(this.x, this.x + this.width);
    }
    
    public final Vector2 getTopCenter() {
        double centerX = getCenterX();
        double top = getTop();
        return new Vector2(centerX, top);
    }
    
    public final double getTop() {
        return Math.min(this.y, this.y + this.height);
    }
    
    public final Vector2 getTopLeft() {
        double left = getLeft();
        double top = getTop();
        return new Vector2(left, top);
    }
    
    public final Vector2 getTopRight() {
        double right = getRight();
        double top = getTop();
        return new Vector2(right, top);
    }
    
    public final double getWidth() {
        return this.width;
    }
    
    public final double getX() {
        return this.x;
    }
    
    public final double getY() {
        return this.y;
    }
    
    public final RectF2 transform(Matrix2D2 matrix) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode("HQ=="));
        Vector2 d = new Vector2(this.x, this.y).transform(matrix);
        Vector2 d2 = new Vector2(this.x + this.width, this.y + this.height).transform(matrix);
        double left = d.getX() > d2.getX() ? d2.getX() : d.getX();
        double right = d.getX() > d2.getX() ? d.getX() : d2.getX();
        double top = d.getY() > d2.getY() ? d2.getY() : d.getY();
        double bottom = d.getY() > d2.getY() ? d.getY() : d2.getY();
        double width = right - left;
        double height = bottom - top;
        return new RectF2(left, top, width, height);
    }
}

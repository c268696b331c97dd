/*
 * Axis-aligned rectangle stored as an origin (x, y) plus width and height, with y growing upward,
 * so "top" edges use the larger y. Every corner, midpoint and min or max value is computed from
 * those four numbers on each call as a new point, so only setX, setY, setWidth and setHeight
 * change what the getters return. Negative width or height are allowed, and min and max still come
 * out ordered. times maps the rectangle through a Matrix2D and returns the bounding box of two
 * transformed corners.
 */
package com.garrilia.story.base.effect;

public final class CGRect {
    private CGPoint bottomCenter;
    private CGPoint bottomLeft;
    private CGPoint bottomRight;
    private CGPoint center;
    private double height;
    private double maxX;
    private double maxY;
    private double midX;
    private double midY;
    private double minX;
    private double minY;
    private CGPoint topCenter;
    private CGPoint topLeft;
    private CGPoint topRight;
    private double width;
    private double x;
    private double y;

    public CGRect(double x,double y,double width,double height) {
        CGPoint.Companion companion = CGPoint.Companion;
        // Corner fields start out as the shared CGPoint zero instance, not as copies.
        this.center = companion.getZero();
        this.topLeft = companion.getZero();
        this.topRight = companion.getZero();
        this.bottomLeft = companion.getZero();
        this.bottomRight = companion.getZero();
        this.topCenter = companion.getZero();
        this.bottomCenter = companion.getZero();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }


    public final CGPoint getAnchor(double x,double y) {
        // Fractions of the size measured from the origin: rect (10, 20, 100, 50) with anchor (0.5,
        // 1) gives (60, 70). Because it starts at x and y rather than the minimum, a negative size
        // moves the anchor left or down.
        return new CGPoint(origin().getX() + (size().getWidth() * x), origin().getY() + (size().getHeight() * y));
    }

    public final CGPoint getBottomCenter() {
        return new CGPoint(getMidX(), getMinY());
    }

    public final CGPoint getBottomLeft() {
        return new CGPoint(getMinX(), getMinY());
    }

    public final CGPoint getBottomRight() {
        return new CGPoint(getMaxX(), getMinY());
    }


    public final CGPoint getCenter() {
        return new CGPoint(getMidX(), getMidY());
    }

    public final double getHeight() {
        return this.height;
    }

    public final double getMaxX() {
        // With x = 10 and width = -4 the edges come out as 6 and 10, whichever sign the width has.
        return Math.max(this.x, this.x + this.width);
    }

    public final double getMaxY() {
        return Math.max(this.y, this.y + this.height);
    }

    public final double getMidX() {
        // Adding half the signed width gives the middle for either sign: 10 + (-4 / 2) = 8.
        return this.x + (this.width / 2);
    }

    public final double getMidY() {
        return this.y + (this.height / 2);
    }

    public final double getMinX() {
        return Math.min(this.x, this.x + this.width);
    }

    public final double getMinY() {
        return Math.min(this.y, this.y + this.height);
    }

    public final CGPoint getTopCenter() {
        return new CGPoint(getMidX(), getMaxY());
    }

    public final CGPoint getTopLeft() {
        // Top means the maximum y, so top-left is (minX, maxY).
        return new CGPoint(getMinX(), getMaxY());
    }

    public final CGPoint getTopRight() {
        return new CGPoint(getMaxX(), getMaxY());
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

    public final CGPoint origin() {
        return new CGPoint(this.x, this.y);
    }

    public final void setBottomCenter(CGPoint bottomCenter) {
        this.bottomCenter = bottomCenter;
    }


    public final void setBottomLeft(CGPoint bottomLeft) {
        this.bottomLeft = bottomLeft;
    }


    public final void setBottomRight(CGPoint bottomRight) {
        this.bottomRight = bottomRight;
    }


    public final void setCenter(CGPoint center) {
        this.center = center;
    }


    public final void setHeight(double height) {
        this.height = height;
    }


    public final void setMaxX(double maxX) {
        this.maxX = maxX;
    }


    public final void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public final void setMidX(double midX) {
        this.midX = midX;
    }

    public final void setMidY(double midY) {
        this.midY = midY;
    }

    public final void setMinX(double minX) {
        this.minX = minX;
    }

    public final void setMinY(double minY) {
        this.minY = minY;
    }

    public final void setTopCenter(CGPoint topCenter) {
        this.topCenter = topCenter;
    }

    public final void setTopLeft(CGPoint topLeft) {
        this.topLeft = topLeft;
    }

    public final void setTopRight(CGPoint topRight) {
        this.topRight = topRight;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final CGSize size() {
        return new CGSize(this.width, this.height);
    }

    public final CGRect times(Matrix2D matrix) {
        // Only the origin and the opposite corner (x + width, y + height) are transformed.
        CGPoint lower = new CGPoint(this.x, this.y).times(matrix);
        CGPoint upper = new CGPoint(this.x + this.width, this.y + this.height).times(matrix);
        // x and y here hold the smaller and larger transformed x, and x1 and y1 the smaller and
        // larger y. A flip with a = -1 turns (0, 0, 2, 1) into corners (0, 0) and (-2, 1), giving
        // rect (-2, 0, 2, 1).
        double x = lower.getX() > upper.getX() ? upper.getX() : lower.getX();
        double y = lower.getX() > upper.getX() ? lower.getX() : upper.getX();
        double x1 = lower.getY() > upper.getY() ? upper.getY() : lower.getY();
        double y1 = lower.getY() > upper.getY() ? lower.getY() : upper.getY();
        return new CGRect(x,x1,y- x,y1 -x1);
    }
}

package renvolix;

public final class LinearMapping {
    private float intercept;
    private float slope;
    
    public LinearMapping(float x0, float x1, float y0, float y1) {
        float computedSlope = (y1 - y0) / (x1 - x0);
        this.slope = computedSlope;
        this.intercept = y0 - (x0 * computedSlope);
    }
    
    public final float getIntercept() {
        return this.intercept;
    }
    
    public final float getSlope() {
        return this.slope;
    }
}

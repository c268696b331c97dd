package renvolix;

/** A point or colour of three floats, as ItemArrayRenderer hands each one to a vec3 uniform. */
public final class Vec3 {
    private final float x;
    private final float y;
    private final float z;

    public Vec3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getZ() {
        return z;
    }
}

package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class Point2 {

    private final int x;
    private int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) other;
        if (x != point.x) {
            return false;
        }
        return y == point.y;
    }

    public int hashCode() {
        return x * 31 + y;
    }

    public String toString() {
        return StringDecoder.decode("") + x + StringDecoder.decode("") + y + "";
    }
}

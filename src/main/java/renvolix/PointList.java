package renvolix;

import java.util.ArrayList;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class PointList {

    private final ArrayList<Point2> points;


    public PointList(ArrayList<Point2> points) {
        Intrinsics.checkNotNullParameter(points, StringDecoder.decode(""));
        this.points = points;
    }

    public final ArrayList<Point2> getPoints() {
        return this.points;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointList)) {
            return false;
        }
        PointList list = (PointList) other;
        if (!Intrinsics.areEqual(this.points, list.points)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.points.hashCode();
    }

    public String toString() {
        return StringDecoder.decode("") + this.points + "";
    }


}

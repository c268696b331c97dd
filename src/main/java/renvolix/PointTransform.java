package renvolix;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PointTransform {
    // Center is (0, 0)
    private static PointF mirrorPoint(PointF p, int w, int h) {
        PointF out = new PointF();
        out.x = p.x + w / 2.0f;
        out.y = h / 2.0f - p.y;
        return out;
    }

    public static List<PointF> mirrorPoints(List<PointF> points, int w, int h) {
        List<PointF> out = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            PointF p = mirrorPoint(points.get(i), w, h);
            out.add(p);
        }

        return out;
    }
}

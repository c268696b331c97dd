package renvolix;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.video.VideoCapture;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SortingComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                PriorityScorer scorer = (PriorityScorer) this.target;
                return scorer.score(obj2) - scorer.score(obj);
            case 1:
                return SurfaceSorter.a((SurfaceSorter) this.target, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
            default:
                return VideoCapture.b((Rect) this.target, (Size) obj, (Size) obj2);
        }
    }
}

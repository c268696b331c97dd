package renvolix;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathDecorationList {
    private final List<AnimatableShape>
            decorations = new ArrayList<>();

    public void drawAll(Path path) {
        for (int i = decorations.size() - 1; i >= 0; i--) {
            PathUtils.applyShape(path,
                    decorations.get(i)
            );
        }
    }

    void add(AnimatableShape
                     decoration) {
        decorations.add(decoration);
    }


}

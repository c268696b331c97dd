/*
 * Merges the paths of the path contents that precede it into one path. absorbContent must run
 * first: it moves those providers into contents, nearest first, and removes them from the caller's
 * list. getPath then either appends every child path or, through combine, applies an Android
 * boolean path operation between the first child and all the others. The three Path fields are
 * reused on every call, so getPath returns the same resultPath object each time, and a later call
 * resets what an earlier caller received.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import com.airbnb.lottie.model.content.ContentModel;

public final class MergedPathContent implements PathProvider2, ContentModel {
    /**
     * Filled by absorbContent; index 0 holds the provider that sat directly before this one in the
     * list.
     */
    public final ArrayList contents = new ArrayList();
    public final Path firstPath = new Path();
    public final PathParams params;
    public final Path remainingPath = new Path();
    public final Path resultPath = new Path();

    public MergedPathContent(PathParams pathParams) {
        this.params = pathParams;
    }

    // Combines the first content's path with all later ones using the given path operation
    public final void combine(Path.Op op) {
        // remainingPath collects children from the last down to index 1, and firstPath collects
        // child 0 alone. A ContentGroup child contributes each of its own paths after transforming
        // it in place by the group's matrix. For example, with op XOR and children A, B, C, the
        // result is A xor (C plus B).
        Path path = this.remainingPath;
        path.reset();
        Path path2 = this.firstPath;
        path2.reset();
        ArrayList arrayList = this.contents;
        int i = 0;
        // Stopping at index 1 leaves index 0 for firstPath; with a single child this loop never
        // runs and remainingPath stays empty.
        for (int size = arrayList.size() - 1; size >= 1; size--) {
            PathProvider2 pathProvider2 = (PathProvider2) arrayList.get(size);
            if (pathProvider2 instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathProvider2;
                List contents = contentGroup.getContents();
                int size2 = contents.size() - 1;
                while (size2 >= 0) {
                    Path path3 = ((PathProvider2) contents.get(size2)).getPath();
                    Matrix matrix = contentGroup.matrix;
                    AnimatableTransform animatableTransform = contentGroup.transform;
                    // With a transform, the animated matrix is used instead of the group's own.
                    // Without one, the group's matrix is reset to identity, so the paths are added
                    // unchanged.
                    if (animatableTransform != null) {
                        matrix = animatableTransform.getMatrix();
                    } else {
                        matrix.reset();
                    }
                    path3.transform(matrix);
                    path.addPath(path3);
                    size2--;
                }
            } else {
                path.addPath(pathProvider2.getPath());
            }
        }
        // Child 0 is read unconditionally, so combine needs at least one absorbed content.
        PathProvider2 pathProvider22 = (PathProvider2) arrayList.get(0);
        if (pathProvider22 instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathProvider22;
            List contents2 = contentGroup2.getContents();
            while (true) {
                ArrayList arrayList2 = (ArrayList) contents2;
                if (i >= arrayList2.size()) {
                    break;
                }
                Path path4 = ((PathProvider2) arrayList2.get(i)).getPath();
                Matrix matrix2 = contentGroup2.matrix;
                AnimatableTransform animatableTransform2 = contentGroup2.transform;
                if (animatableTransform2 != null) {
                    matrix2 = animatableTransform2.getMatrix();
                } else {
                    matrix2.reset();
                }
                path4.transform(matrix2);
                path2.addPath(path4);
                i++;
            }
        } else {
            // set replaces firstPath with a copy of the single child's path.
            path2.set(pathProvider22.getPath());
        }
        // Path.op writes op(firstPath, remainingPath) into resultPath; for REVERSE_DIFFERENCE this
        // is the remaining paths minus the first.
        this.resultPath.op(path2, path, op);
    }

    /**
     * Forwards both lists to each absorbed child in insertion order; this object adds nothing to
     * them itself.
     */
    @Override
    public final void process(List list, List list2) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.contents;
            if (i >= arrayList.size()) {
                return;
            }
            ((PathProvider2) arrayList.get(i)).process(list, list2);
            i++;
        }
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        // Skip back to this content, then take over every path provider before it
        while (listIterator.hasPrevious()) {
            if (listIterator.previous() == this) {
                break;
            }
        }
        // Every earlier element is cast to Processor, so a non-Processor there throws
        // ClassCastException. Processors that are not path providers stay in the list. If this
        // object is not in the list, the first loop exhausts the iterator and nothing is absorbed.
        while (listIterator.hasPrevious()) {
            Processor processor = (Processor) listIterator.previous();
            if (processor instanceof PathProvider2) {
                this.contents.add((PathProvider2) processor);
                listIterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        // resultPath is reset first, so a hidden merge yields an empty path and each mode starts
        // from nothing.
        Path path = this.resultPath;
        path.reset();
        PathParams pathParams = this.params;
        if (pathParams.hidden) {
            return path;
        }
        // The value CommonUtils.decrement returns for params.type picks the mode. 0 appends the
        // children with no operation, and 1 to 4 select union, reverse difference, intersect and
        // xor. Any other value leaves the path empty.
        switch (CommonUtils.decrement(pathParams.type)) {
            case 0:
                int i = 0;
                while (true) {
                    ArrayList arrayList = this.contents;
                    if (i >= arrayList.size()) {
                        break;
                    }
                    path.addPath(((PathProvider2) arrayList.get(i)).getPath());
                    i++;
                }
                break;
            case 1:
                combine(Path.Op.UNION);
                break;
            case 2:
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                combine(Path.Op.INTERSECT);
                break;
            case 4:
                combine(Path.Op.XOR);
                break;
        }
        return path;
    }
}

package renvolix;

import android.graphics.Path;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MergePaths implements ItemProcessor, PathProvider {
    private final Path accumulatedPath = new Path();
    private final Path resultPath = new Path();
    private final Path firstPath = new Path();
    private final String name;
    private final MergeProps mergeProps;
    private final List<PathProvider> contents = new ArrayList<>();

    public MergePaths(MergeProps props) {
        if (Build.VERSION.SDK_INT < 19) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.name = props.getName();
        this.mergeProps = props;
    }

    // Combines the first content with all later ones using the given path operation.
    private void combine(Path.Op mergeType) {
        int i;
        this.accumulatedPath.reset();
        this.firstPath.reset();
        for (i = this.contents.size() - 1; i >= 1; i--) {
            PathProvider path = this.contents.get(i);
            if (path instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) path;
                List<PathProvider> groupPaths = contentGroup.getPathContents();
                for (int j = groupPaths.size() - 1; j >= 0; j--) {
                    Path path2 = groupPaths.get(j).buildPath();
                    path2.transform(contentGroup.getTransformMatrix());
                    this.accumulatedPath.addPath(path2);
                }
            } else {
                this.accumulatedPath.addPath(path.buildPath());
            }
        }
        PathProvider pathToMergeWith = this.contents.get(0);
        if (pathToMergeWith instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathToMergeWith;
            List<PathProvider> pathList = contentGroup2.getPathContents();
            for (i = 0; i < pathList.size(); i++) {
                Path path3 = pathList.get(i).buildPath();
                path3.transform(contentGroup2.getTransformMatrix());
                this.firstPath.addPath(path3);
            }
        } else {
            this.firstPath.set(pathToMergeWith.buildPath());
        }
        this.resultPath.op(this.firstPath, this.accumulatedPath, mergeType);
    }

    private void addAll() {
        for (int i = 0; i < this.contents.size(); i++) {
            this.resultPath.addPath(this.contents.get(i).buildPath());
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void collectNodes(List<TreeNode> ignored, List<TreeNode> nodes) {
        for (int i = 0; i < this.contents.size(); i++) {
            this.contents.get(i).collectNodes(ignored, nodes);
        }
    }

    @Override
    public void process(ListIterator<TreeNode> nodes) {
        while (nodes.hasPrevious() && nodes.previous() != this) {
        }
        while (nodes.hasPrevious()) {
            TreeNode content = nodes.previous();
            if (content instanceof PathProvider) {
                this.contents.add((PathProvider) content);
                nodes.remove();
            }
        }
    }

    @Override
    public Path buildPath() {
        this.resultPath.reset();
        if (this.mergeProps.isHidden()) {
            return this.resultPath;
        }
        switch (this.mergeProps.getMode()) {
            case MERGE:
                addAll();
                return this.resultPath;
            case UNION:
                combine(Path.Op.UNION);
                return this.resultPath;
            case REVERSE_DIFFERENCE:
                combine(Path.Op.REVERSE_DIFFERENCE);
                return this.resultPath;
            case INTERSECT:
                combine(Path.Op.INTERSECT);
                return this.resultPath;
            case XOR:
                combine(Path.Op.XOR);
                return this.resultPath;
            default:
                return this.resultPath;
        }
    }
}

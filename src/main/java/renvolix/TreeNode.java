package renvolix;

import java.util.List;

public interface TreeNode {
    String getLabel();

    void collectNodes(List<TreeNode> collection, List<TreeNode> selection);
}

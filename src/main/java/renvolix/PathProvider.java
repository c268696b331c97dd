package renvolix;

import android.graphics.Path;

interface PathProvider extends TreeNode {
   Path buildPath();
}

/*
 * Declares a callback that walks TreeNode items through a ListIterator, which also lets an
 * implementation change the list while walking it.
 */
package renvolix;

import java.util.ListIterator;

interface ItemProcessor {

    void process(ListIterator<TreeNode> items);
}

/*
 * Plain holder that ties a tag flow layout to its item list and a set of selected positions; it
 * has no methods.
 */
package renvolix;

import com.garrilia.story.widget.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagSelectionState {
    public TagFlowLayout layout;
    public HashSet selectedPositions;
    public List items;
}

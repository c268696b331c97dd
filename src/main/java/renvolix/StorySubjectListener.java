/*
 * Listener for story subject selection. The check and hover callbacks default to doing nothing, so
 * an implementer only has to handle selection.
 */
package renvolix;

import com.garrilia.story.bean.StorySubject;

public interface StorySubjectListener {

    void onSubjectSelected(StorySubject subject);

    default void onCheckedChanged(boolean isChecked) {

    }

    default void onHoverChanged(boolean hovered) {

    }
}

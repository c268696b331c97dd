/*
 * Keeps one process-wide list of stories and merges a story into it by id: an unknown id is
 * appended, and for a known one only the collect status is copied.
 */
package renvolix;

import com.garrilia.story.bean.Story;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class StoryCollectionUpdater {
    public static final ArrayList<Story> stories = new ArrayList<>();

    public static void addOrUpdate(Story story) {
        ArrayList arrayList = stories;
        Iterator iterator = arrayList.iterator();
        Story story2 = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Story story3 = (Story) next;
            if (story3.getId() == story.getId()) {
                story2 = (Story) next;
                break;
            }
        }
        if (story2 == null) {
            arrayList.add(story);
        } else {
            // Only the first match is updated, and its other fields keep their old values.
            story2.setCollectStatus(story.getCollectStatus());
        }
    }
}

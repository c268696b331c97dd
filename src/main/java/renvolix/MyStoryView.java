package renvolix;

import com.garrilia.story.bean.MyStoryData;

/**
 * View for a story page: save toggle, empty state and story info updates.
 */
public interface MyStoryView extends HostFragment {
    // Fills in defaults for the arguments whose bit is set in mask.
    static void updateStoryInfoWithDefaults(
       MyStoryView view,
       int code,
       String title,
       String path,
       long time,
       int count,
       MyStoryData data,
       int mask
    ) {
       // Bits 8 and 16 change nothing, so time and count always pass through as given. For
       // example, mask 5 sets code 2 and path "" but keeps the title.
       if ((mask & 1) != 0) {
          code = 2;
       }

       if ((mask & 2) != 0) {
          title = "";
       }

       if ((mask & 4) != 0) {
          path = "";
       }

       if ((mask & 32) != 0) {
          data = null;
       }

       view.updateStoryInfo(code, title, path, time, count, data);
    }

    void setSaveEnabled(boolean enabled);

    // Closes the loading state that a save in progress shows.
    void reset();

    void showEmptyState();

    void updateStoryInfo(int code, String title, String path, long time, int count, MyStoryData data);
 }

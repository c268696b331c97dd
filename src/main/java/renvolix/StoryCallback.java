package renvolix;

import java.util.ArrayList;

public interface StoryCallback extends BaseListener {
    public void onItemsLoaded(ArrayList items, boolean isEditable);

    public void onStart();

    public void onStop();

    public void onVisibilityChanged(boolean isVisible);

    public void onItemsChanged(ArrayList items, boolean isEditable);

}

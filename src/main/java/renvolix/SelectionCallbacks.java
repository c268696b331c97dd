package renvolix;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.bean.StorySubject;

public interface SelectionCallbacks extends BaseListener, HostFragment {
   default Unit onSelectionChanged(List<StorySubject> items, ArrayList<StoryCategory> addedItems) {
      return Unit.INSTANCE;
   }

   default Unit onItemsRemoved(List removedList) {
      return Unit.INSTANCE;
   }

   default Unit onItemsAdded(ArrayList<StoryCategory> itemList) {
      return Unit.INSTANCE;
   }

   void showContent();

   void showLoading();

   void showEmpty();

   void showError();

   void showNoNetwork();
}

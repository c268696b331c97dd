package renvolix;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface SelectionCallbacks extends BaseListener, HostFragment {
   default Unit onSelectionChanged(List items, ArrayList addedItems) {
      return Unit.INSTANCE;
   }

   default Unit onItemsRemoved(List removedList) {
      return Unit.INSTANCE;
   }

   default Unit onItemsAdded(ArrayList itemList) {
      return Unit.INSTANCE;
   }

   void showContent();

   void showLoading();

   void showEmpty();

   void showError();

   void showNoNetwork();
}

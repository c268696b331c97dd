package renvolix;

import java.util.ArrayList;
import java.util.List;

public interface SelectionCallbacks extends BaseListener {
   default UnitValue onSelectionChanged(List items, ArrayList addedItems) {
      return UnitValue.INSTANCE;
   }

   default UnitValue onItemsRemoved(List removedList) {
      return UnitValue.INSTANCE;
   }

   default UnitValue onItemsAdded(ArrayList itemList) {
      return UnitValue.INSTANCE;
   }
}

package renvolix;

import java.util.ArrayList;

public interface ItemListCallback<T extends ListItem> {

    void notifyItems(ArrayList items, boolean simpleType);

}

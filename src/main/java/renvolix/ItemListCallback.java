package renvolix;

import java.util.ArrayList;

public interface ItemListCallback<T> {

    void notifyItems(ArrayList items, boolean simpleType);

}

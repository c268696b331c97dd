package renvolix;

import java.util.ArrayList;
import java.util.List;

public class ListFactory {
    public static List<String> createPrimaryList() {
        return new ArrayList<>(2);
    }

    public static List<String> createSecondaryList() {
        return new ArrayList<>(2);
    }
}

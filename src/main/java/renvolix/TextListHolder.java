package renvolix;

import java.util.ArrayList;

public final class TextListHolder {
    public ArrayList items;
    public String title;
}

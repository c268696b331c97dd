package renvolix;

import java.util.List;

public interface TagSource {
    List<String> getTags();
}

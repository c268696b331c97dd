package renvolix;

import android.view.View;

import java.util.List;

public interface ViewCollector {

    void collectViews(String id, List<View> views);
}

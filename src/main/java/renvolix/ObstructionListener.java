package renvolix;

import android.view.View;

import java.util.List;

public interface ObstructionListener {

    void onObstructionsChanged(String sessionId, List<View> obstructions);

}

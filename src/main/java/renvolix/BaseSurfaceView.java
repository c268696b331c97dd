package renvolix;

import android.content.Context;
import android.view.SurfaceView;

public abstract class BaseSurfaceView extends SurfaceView {
    public BaseSurfaceView(Context context) {
        super(context);
    }
}

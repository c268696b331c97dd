package renvolix;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory2 {

    public VolumeObserver2 createObserver(Handler handler, Context context, VolumeRatio volumeRatio,
            VolumeListener2 listener) {
        return new VolumeObserver2(handler, context, volumeRatio, listener);

    }
}

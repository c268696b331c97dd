package renvolix;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory3
{
    public VolumeObserver3 createObserver(Handler handler, Context context, RatioCalculator calculator, VolumeListener3 listener) {
        return new VolumeObserver3(handler, context, calculator, listener);
    }
}

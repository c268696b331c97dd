package renvolix;

import android.view.View;
import com.garrilia.story.android.StringDecoder;

public abstract class AdSession5 {

    public static AdSession5 createSession(AdSessionConfiguration2 configuration, AdSessionContext2 context) {
        Checks.checkInitialized();
		kotlin.jvm.internal.Intrinsics.checkNotNull(configuration, com.garrilia.story.android.StringDecoder.decode(""));
		kotlin.jvm.internal.Intrinsics.checkNotNull(context, com.garrilia.story.android.StringDecoder.decode(""));
        return new AdSessionImpl2(configuration, context);
    }

    public abstract void start();

    public abstract void setAdView(View adView);

    public abstract void finish();

}

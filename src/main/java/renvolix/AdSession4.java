package renvolix;

import android.view.View;

import com.garrilia.story.android.StringDecoder;

public abstract class AdSession4 {

    public static AdSession4 create(AdSessionConfig config, AdContext context) {
        StringChecks.checkActivated();
        StringChecks.checkNotNull(config, StringDecoder.decode(""));
        StringChecks.checkNotNull(context, StringDecoder.decode(""));
        return new AdSessionImpl(config, context);
    }

    public abstract void start();

    public abstract void setAdView(View adView);

    public abstract void addFriendlyObstruction(
            View view, SessionContext2 purpose, String reason);

    public abstract void finish();

    public abstract void removeFriendlyObstruction(View friendlyObstruction);

    public abstract void clearObstructions();
}

package renvolix;

import android.view.View;

import com.garrilia.story.android.StringDecoder;

/**
 * 对Session的抽象。
 * <ul>
 *     <li> create，创建AdSession；</li>
 * </ul>
 *
 */
public abstract class AdSession2 {

    public static AdSession2 create(SessionConfig config,
                                    SessionContext context) {
        StringChecks.checkActivated();
        StringChecks.checkNotNull(config, StringDecoder.decode(""));
        StringChecks.checkNotNull(context, StringDecoder.decode(""));
        return new AdSession3(config, context);
    }

    public abstract String getSessionId();

    public abstract void start();

    public abstract void registerView(View view);

    public abstract void addObstruction(View friendView, ObstructionPurpose purpose, String reason);

    public abstract void sendError(EventType errorType, String message);

    public abstract void finish();

    public abstract void unregisterView(View view);
}

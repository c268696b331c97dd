package defPackage;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatsDefaultAction extends Lambda implements Function0 {

    public static final StatsDefaultAction INSTANCE = new StatsDefaultAction();

    StatsDefaultAction() {
        super(0);
    }

    public final void trackDefault() {
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public Object invoke() {
        trackDefault();
        return Unit.INSTANCE;
    }

}

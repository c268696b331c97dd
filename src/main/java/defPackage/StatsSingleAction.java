package defPackage;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatsSingleAction extends Lambda implements Function0 {

    public static final StatsSingleAction INSTANCE = new StatsSingleAction();

    StatsSingleAction() {
        super(0);
    }

    public final void trackSingle() {
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
    }

    @Override
    public Object invoke() {
        trackSingle();
        return Unit.INSTANCE;
    }
}

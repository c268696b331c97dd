package renvolix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetentionMillisProvider extends Lambda implements Function0 {
    public static final RetentionMillisProvider INSTANCE = new RetentionMillisProvider();

    RetentionMillisProvider() {
        super(0);
    }

    public final Long getRetentionMillis() {
        return SettingsStore.INSTANCE.getMinRetryDelay() * 86_400_000L;
    }

    @Override
    public Object invoke() {
        return getRetentionMillis();
    }
}

package renvolix;

import com.garrilia.story.android.StringDecoder;

final class Factory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final Factory INSTANCE = new Factory();

    public final ShowGuard create() {
        ShowGuard.Companion companion = ShowGuard.Companion;
        ShowGuard.setEnabled(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true));
        return new ShowGuard(null);
    }

    @Override
    public Object invoke() {
        return create();
    }

    Factory() {
        super(0);
    }
}

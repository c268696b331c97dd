package renvolix;

/**
 * Values made on first use, by kind. Kind 0 is the recommendation's short-term window
 * (StoryTermJsonBuilder.windowLength), in milliseconds: the retention window that the recommend
 * helper's copy reads (RetentionMillisProvider, the configured number of days).
 */
public final class LazyInitializers implements ZeroArgFunction<Object> {
    public final int kind;

    public LazyInitializers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return RetentionMillisProvider.INSTANCE.invoke();
            default:
                return null;
        }
    }
}

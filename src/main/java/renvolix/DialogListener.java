package renvolix;

/**
 * The lazy initializers of the story maker's shared holders: kind 28 creates the
 * StoryAssetManager, kind 29 the StoryContainer. Kind 25 is SetMealDialog's ready callback when the
 * interstitial's close shows it (AdInterHelper): it stores the flag that lets the 0.09 dialog show once.
 */
public final class DialogListener implements ZeroArgFunction {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                MmkvStore.putValue(Boolean.TRUE, "sp_key_ad_showed_009_dialog");
                return kotlin.Unit.INSTANCE;
            case 28:
                return new StoryAssetManager();
            default:
                return new StoryContainer();
        }
    }
}

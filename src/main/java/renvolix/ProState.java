package renvolix;

/**
 * The story maker screens' pro state (their bindings' proState and adFreeSwitch): on for a user
 * whose purchase removes the ads, as billing reports it; then no interstitial is shown before the
 * finished story.
 */
public final class ProState {
    public boolean isPro() {
        return SubHelper.INSTANCE.isRemoveAdVip();
    }

    public boolean isChecked() {
        return isPro();
    }
}

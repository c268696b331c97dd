package renvolix;

/**
 * Hears an effect menu: an item picked (confirmed when the user confirms or resets it, not on a
 * plain tap) and the apply-to-all switch.
 */
public interface EffectListener {
    void onItemChanged(EffectInfo item, boolean confirmed);

    void onToggled(boolean toggled);
}

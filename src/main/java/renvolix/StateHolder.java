package renvolix;

/**
 * The default state that AdUtils.getCurrentTheme answers when SharedHolder holds none; Branch touches
 * it before it initialises SharedHolder.
 */
public final class StateHolder {
    public static final DefaultState defaultState = new DefaultState();

    private StateHolder() {
    }
}

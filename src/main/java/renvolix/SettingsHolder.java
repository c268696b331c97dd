/*
 * Adds four mutable public fields to BaseSettings2, with no logic of its own.
 */
package renvolix;

import java.util.function.UnaryOperator;

public final class SettingsHolder extends BaseSettings2 {
    public OpaqueMarker config;
    public AcceptAllFilter listener;
    public SymlinkFileFilter state;
    public UnaryOperator transform;
}

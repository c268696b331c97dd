/*
 * Holds one TypedStream reference, set once at construction.
 */
package renvolix;

public final class ConfigHolder3 {
    public final TypedStream config;

    public ConfigHolder3(TypedStream configVo) {
        this.config = configVo;
    }
}

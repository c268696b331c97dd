package renvolix;

/**
 * One placement's entry in {@link org.brilaria.saturn.stark.base.ConfigCache}: its value, and its extra text
 * whose second segment the cache hands out.
 */
public interface ConfigEntry {
    String getValue();

    String getExtra();
}

package renvolix;

/** A cloud config key that a tag rule names (ConfigManager.getTagMap), by its name. */
public final class ConfigTag {
    public final String name;

    public ConfigTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigTag && name.equals(((ConfigTag) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

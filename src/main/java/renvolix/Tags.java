package renvolix;

/**
 * The cloud config's tag rules (cloud.SyncReceiver): a tag is found by its key's name; a rule of
 * the first level writes the key's value into its group when the group has none, one of the
 * second level clears its group.
 */
public final class Tags {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ConfigTag fromName(String name) {
            return new ConfigTag(name);
        }

        public int getFirstLevel() {
            return 1;
        }

        public int getSecondLevel() {
            return 2;
        }
    }
}

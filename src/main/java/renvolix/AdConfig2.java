/*
 * Holds an ad configuration of package names, channel, secret and app key, copied from a Builder
 * whose only setter fills the package names; the Builder's other package-private fields stay null
 * unless set from within the package.
 */
package renvolix;

public final class AdConfig2 {
    public String[] packageNames;
    public String channel;
    public String secret;
    public String appKey;

    public AdConfig2(Builder builder) {
        this.packageNames = builder.packageNames;
        this.channel = builder.channel;
        this.secret = builder.appKey;
        this.appKey = builder.secret;
    }
    public static class Builder {
        String[] packageNames;
        String secret;
        String appKey;
        String channel;

        /**
         * Keeps the varargs array itself, so a caller who passes an existing array shares it with
         * the built config.
         */
        public Builder setPackages(String... names) {
            this.packageNames = names;
            return this;
        }

        public AdConfig2 build() {
            return new AdConfig2(this);
        }
    }
}

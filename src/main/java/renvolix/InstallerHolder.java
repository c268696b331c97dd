package renvolix;

import com.garrilia.story.android.StringDecoder;

public class InstallerHolder {
    private Builder builder;

    private InstallerHolder(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.builder = builder;
    }

    public Installer getInstaller() {
        return builder.provider.getInstaller();
    }

    public static class Builder {
        private Installer.InstallerProvider provider;

        public Builder(Installer.InstallerProvider provider) {
            this.provider = provider;
        }

        public InstallerHolder build() {
            return new InstallerHolder(this);
        }
    }

    public static final class DefaultProvider implements Installer.InstallerProvider {
        @Override
        public Installer getInstaller() {
            return instance();
        }

        public DefaultInstaller instance() {
            return DefaultInstaller.getInstance();
        }
    }
}

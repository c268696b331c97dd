package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class ReleaseVerifier {
    private ReleaseVerifier() {
    }

    public static ReleaseVerifier create() {
        return new DefaultVerifier();
    }

    abstract void setReleased(boolean z);

    public abstract void checkNotReleased();

    private static class DefaultVerifier extends ReleaseVerifier {
        private volatile boolean isReleased;

        DefaultVerifier() {
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void checkNotReleased() {
            if (this.isReleased) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }
    }
}

package defPackage;

// Holds the flag that leaving a story detail page sets when the exit ad may show on the next
// screen that resumes.
public final class SettingsHost {

    public static final Companion Companion = new Companion();

    private static boolean exitFlag;

    public static final class Companion {

        private Companion() {
        }

        public final boolean getExitFlag() {
            return exitFlag;
        }

        public final void setExitFlag(boolean flag) {
            exitFlag = flag;
        }
    }
}

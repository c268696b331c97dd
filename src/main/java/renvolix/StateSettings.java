package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class StateSettings {
    public static final int getStoredMode() {
        int activeMode = Settings2.Companion.readInt(StringDecoder.decode(""), 0);
        int storedMode = 0;
        switch (activeMode) {
            case 1:
                storedMode = 1;
                break;
            case 2:
                storedMode = 2;
                break;
            case 3:
                storedMode = 3;
                break;
        }
        return storedMode;
    }

    public static final int getFlagState() {
        int flagStateStr = Settings2.Companion.readInt(StringDecoder.decode(""), 0);
        return flagStateStr == 0 ? 0 : flagStateStr == 1 ? 1 : 0;
    }
}

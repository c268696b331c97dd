package renvolix;

import android.webkit.ConsoleMessage;

/** Switch table that maps console message levels to case indices. */
public abstract class ConsoleLevelSwitchMap
{
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static
    {
        // Indexed by ordinal. Only ERROR maps to case 1; every other level stays 0, which falls to
        // the switch's default branch.
        int[] map = new int[ConsoleMessage.MessageLevel.values().length];
        map[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = map;
    }
}

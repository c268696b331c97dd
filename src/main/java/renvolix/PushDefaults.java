package renvolix;

import com.garrilia.story.android.R;

/** The push SDK's default notification config: its small icon (head, as RingBuffer configs hold it). */
public final class PushDefaults {
    public static final PushDefaults instance = new PushDefaults();
    public final int head = R.drawable.ic_notify;
}

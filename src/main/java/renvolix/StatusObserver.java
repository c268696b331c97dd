package renvolix;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Combines five listener interfaces so one object can be registered for all of them.
 */
public interface StatusObserver extends Player.EventListener, VideoListener, TextOutput, MetadataOutput, AudioListener {
}

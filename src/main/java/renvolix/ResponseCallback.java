/*
 * Receives request events, each keyed by an int index and an ExoPlayer MediaPeriodId and carrying
 * MediaLoadData. The events are start, success, retry, cancel, failure with its IOException and a
 * flag, and completion; all but retry and cancel also receive a HeaderMap.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.io.IOException;

public interface ResponseCallback {

  void onRequestStarted(int index, MediaPeriodId slot, HeaderMap headers, MediaLoadData data);

  void onRequestSucceeded(int index, MediaPeriodId slot, HeaderMap headers, MediaLoadData data);

  void onRetry(int index, MediaPeriodId slot, MediaLoadData data);

  void onCancel(int index, MediaPeriodId slot, MediaLoadData data);

  void onRequestFailed(int index, MediaPeriodId slot, HeaderMap headers, MediaLoadData data, IOException error, boolean flag);

  void onResponseCompleted(int index, MediaPeriodId slot, HeaderMap headers, MediaLoadData data);
}

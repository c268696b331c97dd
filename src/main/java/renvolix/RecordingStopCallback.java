/*
 * Task that stops audio recording for a draft-edit screen, then clears the screen's bottom
 * container when it gets a result. execute does nothing without the record-audio permission or
 * when the hook or pipeline is null. Otherwise it clears the running flags and waits for the
 * recorder thread to finish before dropping it, so recording has fully stopped when execute
 * returns.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingStopCallback extends AbstractTask {
    public final DraftEditActivity activity;

    public RecordingStopCallback(DraftEditActivity draftEditActivity) {
        this.activity = draftEditActivity;
    }

    @Override
    public final void onResult(boolean result) {
        this.activity.bottomContainer.clearView();
    }

    @Override
    public final void execute() {
        if (H5InterstitialAd.hasPermissions("android.permission.RECORD_AUDIO")) {
            DraftEditActivity draftEditActivity = this.activity;
            DraftEditHook draftEditHook = draftEditActivity.J;
            if (draftEditHook != null) {
                AudioPipeline audioPipeline = draftEditHook.audioPipeline;
                if (audioPipeline != null) {
                    AudioRecorder recorder = audioPipeline.recorder;
                    AtomicBoolean recording = audioPipeline.recording;
                    // When a recording is active, its flag is cleared first. Otherwise only the
                    // recorder is stopped, and only if one exists.
                    if (recording.get()) {
                        recording.set(false);
                        // In this branch the recorder is not null-checked, so an active recording
                        // requires a recorder.
                        recorder.running = false;
                        Thread thread = recorder.thread;
                        if (thread != null) {
                            try {
                                // join blocks the calling thread until the recorder loop exits. An
                                // interrupt is only printed, and the thread reference is still
                                // cleared.
                                thread.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        recorder.thread = null;
                    } else if (recorder != null) {
                        recorder.running = false;
                        Thread thread2 = recorder.thread;
                        if (thread2 != null) {
                            try {
                                thread2.join();
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                        recorder.thread = null;
                    }
                }
            }
        }
    }
}

// TaskRunnable11's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable11.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable11's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.view.CameraController;
import androidx.core.content.res.ResourcesCompat;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.veltatix.myvideo.view.e;
import com.garrilia.story.widget.StoryMusicWaveView;
import com.tiktok.appevents.TTAppEventLogger;

public final class TaskRunnable11LeftOut
        implements Runnable {
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                AudioFocusState focusState = ((AudioFocusListener) target).listener;
                // These are the AudioManager focus-change codes: -2 is a transient loss, -3 a
                // transient loss that may duck, -1 a full loss and 1 a gain. Any other value is
                // only logged.
                if ((argument == -3) || (argument == -2)) {
                    if (argument == -2) {
                        focusState.executeCommand(0);
                        focusState.setFocusState(2);
                    } else {
                        // A duckable loss changes the state but sends no command.
                        focusState.setFocusState(3);
                    }
                } else if (argument != -1) {
                    if (argument != 1) {
                        TextHelper.logMessage(38, argument, "Unknown focus change type: ", "AudioFocusManager");
                    } else {
                        // The state is set to 1 before command 1 runs. A transient loss does the
                        // reverse, running the command before setting the state.
                        focusState.setFocusState(1);
                        focusState.executeCommand(1);
                    }
                } else {
                    focusState.executeCommand(-1);
                    focusState.abandonFocus();
                }
                break;
            }
            case 2:
                BufferedAudioStream.d((BufferedAudioStream) target, argument);
                break;
            case 3:
                CameraController.c((CameraController) target, argument);
                break;
            case 6:
                MaxAdPlacer.a((MaxAdPlacer) target, argument);
                break;
            case 10:
                ResourcesCompat.FontCallback.b(((ResourcesCompat.FontCallback) target), argument);
                break;
                ((StoryMusicWaveView) target).binding.scrollView.scrollTo(argument, 0);
                break;
            case 13:
                TTAppEventLogger.a((TTAppEventLogger) target, argument);
                break;
            case 14:
                TakePictureRequest.e((TakePictureRequest) target, argument);
                break;
            case 15:
                com.applovin.impl.adview.a.q((com.applovin.impl.adview.a) target, argument);
                break;
            case 16:
                com.applovin.impl.sdk.j_2.b((com.applovin.impl.sdk.j_2.a) target, argument);
        }
    }
}

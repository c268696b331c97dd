package renvolix;

import android.content.Context;

import com.veltatix.myvideo.audio.RecordListener;
import com.veltatix.myvideo.audio.RecordManager;
import com.garrilia.story.android.StringDecoder;

public class AudioRecorder {
    private static final AudioRecorder instance = new AudioRecorder();
    RecordCallback callback;
    private RecordManager audioRecorder;
    private RecordListener recordListener = new RecordListener() {
        @Override
        public void onComplete(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AudioRecorder.this.callback.onAudioData(currentTimeMillis, str);
        }

        @Override
        public void onSamples(float[] fArr, int itemIndex, String str) {
            AudioRecorder.this.callback.onSamples(fArr, itemIndex, str);
        }

        @Override
        public void onPcmData(short[] sArr, int itemIndex) {
        }

        @Override
        public void onDuration(String str, long timestampUs) {
        }

        @Override
        public void onError(int type, String message) {
            AudioRecorder.this.callback.onError(message);
        }

        @Override
        public void onStart() {
            AudioRecorder.this.callback.onStart();
        }

        @Override
        public void onFailure(String str) {
            AudioRecorder.this.callback.onError(str);
        }

        @Override
        public void onProgress(int itemIndex) {
        }
    };

    public interface RecordCallback {
        void onAudioData(Long l, String str);

        void onError(String str);

        void onSamples(float[] fArr, int itemIndex, String str);

        void onStart();
    }

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return instance;
    }

    public AudioRecorder buildRecorder() {
        RecordManager.Config audioConfig = new RecordManager.Config(1, 44100, 16, 2);
        audioRecorder = RecordManager.getInstance().setConfig(audioConfig).setListener(recordListener).setMaxDuration(2147483647L).setCallbackInterval(200L).setOutputDir(PathUtils.getAudioRecordDir());

        return this;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        String filePath = System.currentTimeMillis() + StringDecoder.decode("");


        if (audioRecorder != null) {
            audioRecorder.setFileName(filePath)
                         .setRecordDuration((int) (TimeScale.getUnit(context) * 1000.0 * 1000.0));

            audioRecorder.start(context);
        }
    }

    public void stop() {
        if (audioRecorder != null) {
            audioRecorder.stop();
        }
    }
}

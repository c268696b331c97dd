package renvolix;

import android.text.TextUtils;

import com.meicam.sdk.NvsMediaFileConvertor;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.Hashtable;

public class MediaFileConverter implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
    private static MediaFileConverter instance;
    private NvsMediaFileConvertor convertor;
    private MeicamVideoClip clip;
    private ConvertCallback listener;
    private long taskId;
    private String outputPath;

    public interface ConvertCallback {
        void onProgress2(float progress);

        void onFinished(boolean success);

        void onCancelled();
    }

    private MediaFileConverter() {
    }

    public static MediaFileConverter getInstance() {
        if (instance == null) {
            instance = new MediaFileConverter();
        }
        return instance;
    }

    @Override
    public void notifyAudioMuteRage(long arg0, long arg1, long arg2) {
    }

    @Override
    public void onProgress(long taskId, float progress) {
        if (this.taskId != taskId) {
            return;
        }
        if (listener != null) {
            listener.onProgress2(progress * 100);
        }
    }

    @Override
    public void onFinish(long taskId, String arg1, String arg2, int result) {
        if (this.taskId != taskId) {
            return;
        }
        onConvertFinished(arg2, result == 0);
    }

    private void onConvertFinished(String path, boolean success) {
        if (success) {
            clip.setReverseFilePath(path);
        } else {
            clip.setReverseFilePath("");
        }
        clip.setConvertSuccess(success);
        releaseConvertor();
        if (listener != null) {
            listener.onFinished(success);
        }
    }

    private void releaseConvertor() {
        if (convertor != null) {
            convertor.release();
        }
        convertor = null;
    }

    public void convert(MeicamVideoClip clip) {
        this.clip = clip;
        if (convertor == null) {
            convertor = new NvsMediaFileConvertor();
        }

        String inputFilePath = clip.getObject().getFilePath();
        String sigFileExt = PathUtils.getFileExtension(inputFilePath);
        //转码存放路径
        StringBuilder builder = new StringBuilder();
        builder.append(PathUtils.getConvertDir());
        builder.append(File.separator);
        builder.append(StringDecoder.decode(""));
        builder.append(System.currentTimeMillis());
        builder.append(StringDecoder.decode(""));
        builder.append(sigFileExt);

        outputPath = builder.toString();
        convertor.setMeidaFileConvertorCallback(this, null);

        long duration = NvsStreamingContext.getInstance().getAVFileInfo(clip.getFilePath()).getDuration();

        Hashtable<String, Object> parameterTable = new Hashtable<>();
        parameterTable.put(StringDecoder.decode(""), true);
        if (DeviceMediaUtils.isSpecialDevice4k(inputFilePath)) {
            parameterTable.put(StringDecoder.decode(""), 1080);
            taskId = convertor.convertMeidaFile(inputFilePath, outputPath, true, 0, duration, parameterTable);
        } else {
            taskId =  convertor.convertMeidaFile(inputFilePath, outputPath, true, 0, duration, parameterTable);
        }
    }

    public void setListener(ConvertCallback listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (convertor == null) {
            return;
        }

        convertor.cancelTask(taskId);
        convertor = null;
        taskId = -1;
        if (!TextUtils.isEmpty(outputPath)) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }

        if (listener != null) {
            listener.onCancelled();
        }
    }

}

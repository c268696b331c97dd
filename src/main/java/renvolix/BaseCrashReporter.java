package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseCrashReporter implements CrashConfig {

    public static final String LOG_TAG = StringDecoder.decode("");

    private final Checker checker = CheckerFactory.create();

    public BaseCrashReporter() {
        loadConfig(StringDecoder.decode(""));
        Settings2.registerErrorListener(new Settings2.ErrorListener() {
            @Override
            public void onError(String error) {
                loadConfig(StringDecoder.decode(""));
            }
        }, StringDecoder.decode(""));
    }

    private void loadConfig(String path) {
        InputStream inputStream = Settings2.openStream(LOG_TAG);
        if (inputStream == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            try {
                checker.load(inputStream, path);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                StreamUtils.close(inputStream);
            }
        }
    }

    @Override
    public Checker getChecker() {
        return checker;
    }

}

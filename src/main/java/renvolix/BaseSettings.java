package renvolix;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class BaseSettings extends BaseSettings2 {
    public InputStreamSource settings;

    static {
        OpenOption[] options = FileOptions.options;
    }

    public BaseSettings() {
        Charset.defaultCharset();
        Charset.defaultCharset();
    }
}

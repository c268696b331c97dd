/*
 * Abstract BaseSettings2 subclass exposing a public settings source; its static block and
 * constructor read library and charset values without storing them.
 */
package renvolix;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class BaseSettings extends BaseSettings2 {
    public InputStreamSource settings;

    static {
        OpenOption[] options = org.apache.commons.io.file.PathUtils.EMPTY_OPEN_OPTION_ARRAY;
    }

    public BaseSettings() {
        Charset.defaultCharset();
        Charset.defaultCharset();
    }
}

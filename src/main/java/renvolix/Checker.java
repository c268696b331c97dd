package renvolix;

import java.io.IOException;
import java.io.InputStream;

public interface Checker {
    boolean load(InputStream inputStream, String path) throws IOException;
    boolean check(TagSource tagSource);
}

package renvolix;

import java.io.IOException;

public class ParseException2 extends IOException {
    public ParseException2(String message) {
        super(message);
    }
}

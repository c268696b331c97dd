package renvolix;

import com.garrilia.story.android.StringDecoder;

public class BridgeException extends RuntimeException {
    public BridgeException(Exception e) {
        super(StringDecoder.decode(""), e);
    }
}

package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class TrackEvent implements Serializable {

    public final HashMap<String, String> params;

    public TrackEvent(HashMap<String, String> map) {
        this.params = new HashMap<>(map);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + params.get(StringDecoder.decode(""))
                + StringDecoder.decode("") + params.get(StringDecoder.decode("")) + "}";
    }
}

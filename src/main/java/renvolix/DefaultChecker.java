package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

public class DefaultChecker implements Checker {

    @Override
    public boolean check(TagSource tagSource) {
        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + tagSource);
        for (String tag : tagSource.getTags()) {
            if (tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))
                    || tag.equals(StringDecoder.decode(""))) {
                return true;
            }

        }

        return false;
    }

    @Override
    public boolean load(InputStream reader, String configName) throws IOException {
        return true;
    }
}

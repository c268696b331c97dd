package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class BaseStoryTask extends AdViewBase {
    @Override
    final public boolean isRewarded() {
        return false;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("Pg==");
    }
}

package renvolix;

import android.graphics.Color;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BgColorProvider extends Lambda implements Function0 {
    public static final BgColorProvider INSTANCE = new BgColorProvider();

    BgColorProvider() {
        super(0);
    }

    public final Integer bgColor() {
        return Integer.valueOf(Color.parseColor(StringDecoder.decode("UzEqXVUQQ0Rf")));
    }

    @Override
    public Object invoke() {
        return bgColor();
    }
}

package renvolix;

import android.graphics.Color;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadColorProvider extends Lambda implements Function0 {
    public static final DownloadColorProvider INSTANCE = new DownloadColorProvider();

    DownloadColorProvider() {
        super(0);
    }

    public final Integer downloadColor() {
        return Integer.valueOf(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    public Object invoke() {
        return downloadColor();
    }
}

package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationTypeParser {
    public static final Easing fromName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        switch (name.hashCode()) {
            case -2115338803:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BounceIn;
                }
                break;
            case -1583866532:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.SineInOut;
                }
                break;
            case -1506312478:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuadInOut;
                }
                break;
            case -1396674452:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BackIn;
                }
                break;
            case -1360217956:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CircIn;
                }
                break;
            case -1309089796:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ExpoOut;
                }
                break;
            case -1289154889:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ExpoIn;
                }
                break;
            case -1281335025:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuartOut;
                }
                break;
            case -1205560482:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuintInOut;
                }
                break;
            case -1150987354:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BounceOut;
                }
                break;
            case -1102672091:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.Linear;
                }
                break;
            case -1055995901:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuintOut;
                }
                break;
            case -948833076:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuadIn;
                }
                break;
            case -902268782:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.SineIn;
                }
                break;
            case -645982151:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ElasticOut;
                }
                break;
            case -347228953:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BackOut;
                }
                break;
            case 108935076:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CubicOut;
                }
                break;
            case 384342295:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ExpoInOut;
                }
                break;
            case 650951815:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuadOut;
                }
                break;
            case 651403076:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuartIn;
                }
                break;
            case 658672080:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuintIn;
                }
                break;
            case 671898330:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ElasticIn;
                }
                break;
            case 763390226:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CircInOut;
                }
                break;
            case 782922423:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CircOut;
                }
                break;
            case 1111892495:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CubicIn;
                }
                break;
            case 1286873450:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.QuartInOut;
                }
                break;
            case 1314643778:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BackInOut;
                }
                break;
            case 1601611455:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.CubicInOut;
                }
                break;
            case 1975629332:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.ElasticInOut;
                }
                break;
            case 1996933697:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.BounceInOut;
                }
                break;
            case 2094444929:
                if (name.equals(StringDecoder.decode(""))) {
                    return Easing.SineOut;
                }
        }
        return Easing.Linear;
    }
}

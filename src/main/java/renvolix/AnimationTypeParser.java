package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationTypeParser {
    public static final TimeInterpolator2 fromName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        switch (name.hashCode()) {
            case -2115338803:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_2115338803;
                }
                break;
            case -1583866532:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1583866532;
                }
                break;
            case -1506312478:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1506312478;
                }
                break;
            case -1396674452:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1396674452;
                }
                break;
            case -1360217956:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1360217956;
                }
                break;
            case -1309089796:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1309089796;
                }
                break;
            case -1289154889:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1289154889;
                }
                break;
            case -1281335025:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1281335025;
                }
                break;
            case -1205560482:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1205560482;
                }
                break;
            case -1150987354:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1150987354;
                }
                break;
            case -1102672091:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.DEFAULT;
                }
                break;
            case -1055995901:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_1055995901;
                }
                break;
            case -948833076:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_948833076;
                }
                break;
            case -902268782:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_902268782;
                }
                break;
            case -645982151:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_645982151;
                }
                break;
            case -347228953:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_NEG_347228953;
                }
                break;
            case 108935076:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_108935076;
                }
                break;
            case 384342295:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_384342295;
                }
                break;
            case 650951815:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_650951815;
                }
                break;
            case 651403076:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_651403076;
                }
                break;
            case 658672080:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_658672080;
                }
                break;
            case 671898330:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_671898330;
                }
                break;
            case 763390226:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_763390226;
                }
                break;
            case 782922423:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_782922423;
                }
                break;
            case 1111892495:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1111892495;
                }
                break;
            case 1286873450:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1286873450;
                }
                break;
            case 1314643778:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1314643778;
                }
                break;
            case 1601611455:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1601611455;
                }
                break;
            case 1975629332:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1975629332;
                }
                break;
            case 1996933697:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_1996933697;
                }
                break;
            case 2094444929:
                if (name.equals(StringDecoder.decode(""))) {
                    return TimeInterpolator2.TYPE_2094444929;
                }
        }
        return TimeInterpolator2.DEFAULT;
    }
}

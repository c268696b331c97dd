package renvolix;

import com.veltatix.myvideo.bean.CountedName;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>Description: 动画参数定义<p>
 */
public final class AnimationNames {
    /**
     * 解析姿态动画名称
     * @param item 动画名称
     * @return CountedName
     */
    public static final CountedName createAnimation(String item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        switch (item.hashCode()) {
            case -2140773926:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_slide_right);
            case -2134726789:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_slippery_slide1);
            case -2134726788:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_slippery_slide2);
            case -2017232349:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_slide_down);
            case -2017004152:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_slide_left);
            case -1985003521:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_distorting_mirror);
            case -1947746480:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_split_up_and_down1);
            case -1947746479:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_split_up_and_down2);
            case -1676076756:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_puzzle2);
            case -1619940848:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_trisection2);
            case -1489953365:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_blinds1);
            case -1489953364:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_blinds2);
            case -1405566957:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_distorting_mirror2);
            case -1392985055:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_bounce1);
            case -1392985054:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_bounce2);
            case -873119041:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_fade_out);
            case -514192234:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_zoom_out);
            case -243945348:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_swing2);
            case -141157643:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_fade_in);
            case -137036775:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_wobble);
            case -119972698:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_zoom_spin);
            case -16587043:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_zoom_in);
            case 320444275:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_shake);
            case 324146271:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_whirl);
            case 348697086:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_fall_spin);
            case 362390891:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_rock_horizontal);
            case 407772790:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_swing);
            case 414004790:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_zoom1);
            case 414004791:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_zoom2);
            case 636323725:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_roll_right);
            case 733896044:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_smaller);
            case 929618221:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_divide_c2);
            case 1020562464:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_sway_in);
            case 1177457956:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_slide_down);
            case 1177686153:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_slide_left);
            case 1244788650:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_deform_right);
            case 1256879712:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_flip);
            case 1257217198:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_roll_in_out);
            case 1286897849:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_deform_left);
            case 1572671411:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_sway_out);
            case 1601901452:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_group_spin_attract);
            case 1623570333:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_out_slide_up);
            case 1670653565:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_rock_vertical);
            case 1903041723:
                if (!item.equals(StringDecoder.decode(""))) {
                    return null;
                }
                return new CountedName(item, R.string.animation_in_slide_right);
            default:
                return null;
        }
    }

    public static final String setDocumentSize(String item, int width, int height) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        try {
            Document document = XmlTextUtils.parseDocument(item);
            if (document == null) {
                return item;
            }
            NamedNodeMap namedNodeMap = document.getElementsByTagName(StringDecoder.decode("")).item(0).getAttributes();
            Node namedItem = namedNodeMap.getNamedItem(StringDecoder.decode(""));
            Node namedItem2 = namedNodeMap.getNamedItem(StringDecoder.decode(""));
            namedItem.setNodeValue(String.valueOf(width));
            namedItem2.setNodeValue(String.valueOf(height));
            String documentToString = XmlTextUtils.documentToString(document);
            return documentToString == null ? item : documentToString;
        } catch (Exception unused) {
            return item;
        }
    }

    /**
     * 获取所有姿态动画
     * @return 名称列表
     */
    public static final List<String> getAllAnimationNames() {
        List arrayList = new ArrayList(50);
        arrayList.addAll(getNamesForGroup(35));
        arrayList.addAll(getNamesForGroup(36));
        arrayList.addAll(getNamesForGroup(37));
        return (List) arrayList;
    }

    /**
     * 获取分组动画
     * @param group 分组id
     * @return 动画列表
     */
    public static final List<CountedName> getAnimationsByGroup(int group) {
        List<CountedName> arrayList = new ArrayList<>();
        for (String str : getNamesForGroup(group)) {
            CountedName createAnimation = createAnimation(str);
            if (createAnimation != null) {
                arrayList.add(createAnimation);
            }
        }
        return arrayList;
    }

    public static final List<String> getNamesForGroup(int i) {
        switch (i) {
            case 35:
                return CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 36:
                return CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 37:
                return CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            default:
                return CollectionsKt.emptyList();
        }
    }
}

/*
 * Supplies the curve-speed options for the draft editor. Three parallel seven-entry tables of
 * names, icons and curve strings are matched by index. A builder turns two typed arrays into a
 * Navigation level, and a loader copies titles and rotations from a comma-separated asset into
 * selected media items. The tables are filled once in the static initializer, so the string
 * resources must resolve when the class first loads.
 */
package renvolix;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.veltatix.base.bean.Navigation;
import com.veltatix.base.bean.menu.MenuItemBean;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.android.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class CurveSpeedUtils {

  /**
   * Index i of SPEED_NAMES, SPEED_ICONS and SPEED_CURVES describes the same option, so adding an
   * option means adding to all three at the same position.
   */
  public static final String[] SPEED_NAMES;
  public static final int[] SPEED_ICONS;
  public static final String[] SPEED_CURVES;

  static {
    String resourceString = AppUtils5.getResourceString(R.string.curve_speed_none);
    String resourceString2 = AppUtils5.getResourceString(R.string.curve_speed_montage);
    String resourceString3 = AppUtils5.getResourceString(R.string.curve_speed_hero);
    String resourceString4 = AppUtils5.getResourceString(R.string.curve_speed_cartridge);
    String resourceString5 = AppUtils5.getResourceString(R.string.curve_speed_jump);
    String resourceString6 = AppUtils5.getResourceString(R.string.curve_speed_in);
    SPEED_NAMES = new String[]{resourceString, resourceString2, resourceString3, resourceString4,
        resourceString5, resourceString6, AppUtils5.getResourceString(R.string.curve_speed_out)};
    SPEED_ICONS = new int[]{R.mipmap.icon_customize, R.mipmap.icon_curve_speed_montage,
        R.mipmap.icon_curve_speed_hero, R.mipmap.icon_curve_speed_cartridge,
        R.mipmap.icon_curve_speed_jump, R.mipmap.icon_curve_speed_in, R.mipmap.icon_curve_speed_out};
    // Curve strings are kept verbatim; entry 0 pairs with the curve_speed_none name and the
    // icon_customize icon.
    SPEED_CURVES = new String[]{"",
        "(0.0,0.86)(-938665.3,0.86)(938665.3,0.86)(2815996.0,0.86)(1877330.6,0.86)(5032019.5,0.86)(9464066.0,7.33)(7248043.0,7.33)(1.0882795E7,7.33)(1.3720251E7,0.48)(1.2301523E7,0.48)(1.5204032E7,0.48)(1.8171594E7,1.0)(1.6687813E7,1.0)(1.9736526E7,1.0)(2.2866392E7,1.0)(2.130146E7,1.0)(2.4431324E7,1.0)",
        "(0.0,1.0)(-553269.94,1.0)(553269.94,1.0)(1659809.8,1.05)(1106539.9,1.05)(3418176.0,1.05)(6934909.0,5.67)(5176542.5,5.67)(7934528.0,5.67)(9933767.0,0.41)(8934148.0,0.41)(1.0692514E7,0.41)(1.2210009E7,0.42)(1.1451261E7,0.42)(1.3233715E7,0.42)(1.5281128E7,5.61)(1.4257422E7,5.61)(1.729241E7,5.61)(2.1314974E7,1.05)(1.9303692E7,1.05)(2.1832114E7,1.05)(2.2866392E7,1.0)(2.2349252E7,1.0)(2.3383532E7,1.0)",
        "(0.0,5.67)(-3075990.5,5.67)(3075990.5,5.67)(9227971.0,5.61)(6151981.0,5.61)(9451193.0,5.61)(9897637.0,0.6)(9674415.0,0.6)(1.0837038E7,0.6)(1.271584E7,0.61)(1.1776439E7,0.61)(1.2944669E7,0.61)(1.3402326E7,5.48)(1.3173497E7,5.48)(1.6557014E7,5.48)(2.2866392E7,5.36)(1.9711704E7,5.36)(2.602108E7,5.36)",
        "(0.0,0.6)(-3106514.5,0.6)(3106514.5,0.6)(9319543.0,0.58)(6213029.0,0.58)(9909680.0,0.58)(1.1089954E7,5.61)(1.0499817E7,5.61)(1.1752352E7,5.61)(1.3077148E7,0.58)(1.241475E7,0.58)(1.6340229E7,0.58)(2.2866392E7,0.6)(1.960331E7,0.6)(2.6129474E7,0.6)",
        "(0.0,5.36)(-2817468.0,5.36)(2817468.0,5.36)(8452404.0,5.54)(5634936.0,5.54)(9909680.0,5.54)(1.2824233E7,0.99)(1.1366957E7,0.99)(1.617162E7,0.99)(2.2866392E7,1.0)(1.9519006E7,1.0)(2.6213778E7,1.0)",
        "(0.0,1.0)(-2961991.0,1.0)(2961991.0,1.0)(8885973.0,0.99)(5923982.0,0.99)(1.0427555E7,0.99)(1.3510718E7,5.67)(1.1969137E7,5.67)(1.6629276E7,5.67)(2.2866392E7,5.3)(1.9747834E7,5.3)(2.598495E7,5.3)"};
  }

  /**
   * The config array holds the title resource at 0, the back page's title at 1 and the level at 2,
   * then two entries per item. n items need at least 3 + 2n config entries.
   */
  public static Navigation createCurveSpeedConfig(DraftEditActivity activity, int itemsArrayId, int configArrayId) {
    TypedArray itemsArray = activity.getResources().obtainTypedArray(itemsArrayId);
    TypedArray configArray = activity.getResources().obtainTypedArray(configArrayId);
    Navigation level = new Navigation(configArray.getResourceId(0, -1), configArray.getResourceId(1, -1),
        configArray.getInt(2, 1));

    // after the three header entries, each item takes two consecutive entries
    int offset = 3;
    for (int index = 0; index < itemsArray.length(); ++index) {
      MenuItemBean item = new MenuItemBean(itemsArray.getResourceId(index, -1));
      item.setItemType(0);
      item.setIconRes(configArray.getResourceId(index + offset, -1));
      // Incrementing offset once per item, on top of index rising by one, gives a stride of two:
      // item 0 reads entries 3 and 4, item 1 reads 5 and 6, and item 2 reads 7 and 8.
      offset++;
      item.setSelectedIconRes(configArray.getResourceId(index + offset, -1));
      level.addItem(item);
    }

    // Recycling returns both arrays to the framework, so neither may be read after this; the
    // Navigation keeps only the resource ids copied out of them.
    itemsArray.recycle();
    configArray.recycle();
    return level;
  }

  public static void loadCurveSpeedFile(Context context, ArrayList items, String fileName) {
    // A null or empty name leaves every item untouched.
    if (TextUtils.isEmpty(fileName)) {
      return;
    }
    // The asset is decoded as GBK, so titles saved in another encoding decode wrongly; both
    // streams close when the block exits.
    try (InputStream stream = context.getAssets().open(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "GBK"))) {

      while (true) {
        String line = reader.readLine();
        if (line == null) {
          break;
        }

        // split drops trailing empty fields, so a line such as a.mp4,Beach, has two parts and is
        // skipped; parts past the third are ignored.
        String[] parts = line.split(",");
        if (parts.length < 3) {
          continue;
        }

        // Only selected items are compared, and the break stops at the first whose sourcePath
        // equals the first field. For example, the line a.mp4,Beach,90 gives the matching item the
        // title Beach and rotation 90, and a later line for the same path overwrites both.
        for (int index = 0; index < items.size(); ++index) {
          MediaItem2 item = (MediaItem2) items.get(index);
          if (item != null && item.selected) {
            String path = item.sourcePath;
            if (!TextUtils.isEmpty(path) && path.equals(parts[0])) {
              item.title = parts[1];
              item.rotation = Integer.parseInt(parts[2]);
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      // Any failure, such as a missing asset, a non-numeric rotation or a list element that is not
      // MediaItem2, ends reading there; updates from earlier lines remain.
      e.printStackTrace();
    }
  }
}

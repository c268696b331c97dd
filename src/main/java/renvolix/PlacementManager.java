package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad placements of the mediation strategy file that AppStrategyConfig names: each ad unit id
 * maps to its placement tag, and the file's other keys are numeric settings. Values read once are
 * kept until refreshPlacements replaces the instance and clears both maps.
 */
public final class PlacementManager {
    public static volatile PlacementManager instance;
    public static final ConcurrentHashMap configMap = new ConcurrentHashMap();
    public static final ConcurrentHashMap placementMap = new ConcurrentHashMap();
    public final String config;

    public PlacementManager(Context context, String fileName) {
        this.config = fileName;
    }

    public static PlacementManager getInstance() {
        if (instance == null) {
            synchronized (PlacementManager.class) {
                if (instance == null) {
                    instance = new PlacementManager(SdkContext.getContext(), AppStrategyConfig.getInstance().getStrategyFileName());
                }
            }
        }
        return instance;
    }

    /** The placement tag of an ad unit, or null when the strategy file has none for it. */
    public static String getPlacementTag(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }
        String tag = (String) placementMap.get(unitId);
        if (tag == null) {
            tag = AppUtils.getAssetProperty(getInstance().config, unitId, "");
            placementMap.put(unitId, tag == null ? "" : tag);
        }
        return TextUtils.isEmpty(tag) ? null : tag;
    }

    /**
     * The placement id that a unit's network adapter loads (BannerAdHolder puts it as "unit_id"):
     * the unit's own id, as the AdMob unit ids serve as placement ids (LogTag.getPlacementId).
     */
    public static String getPlacementId(String unitId) {
        return unitId;
    }

    /** A placement is on only when the strategy file gives its unit a tag. */
    public static boolean isEnabled(String unitId) {
        return !TextUtils.isEmpty(getPlacementTag(unitId));
    }

    /** The unit's ad type and its tag, or null when the unit has no tag. */
    public Pair<String, String> getPlacementInfo(String unitId) {
        String tag = getPlacementTag(unitId);
        if (tag == null) {
            return null;
        }
        String type = EventTypeParser.parseEventType(tag);
        return new Pair<>(type == null ? "" : type, tag);
    }

    /** The setting's text, or the default when the file leaves it out or empty. */
    private String getValue(String key, String defaultValue) {
        String value = (String) configMap.get(key);
        if (value == null) {
            value = AppUtils.getAssetProperty(this.config, key, "");
            configMap.put(key, value == null ? "" : value);
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getValue(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getValue(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    /**
     * The ad units that MAX initializes with, as the strategy file lists them, or null when it lists
     * none (CoreManager's copy reads them as ConfigStore4.getTagList).
     */
    public List<String> getUnitIds() {
        String rawUnits = getValue(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(rawUnits)) {
            return null;
        }
        List<String> units = new ArrayList<>();
        Collections.addAll(units, rawUnits.split(StringDecoder.decode("")));
        return units;
    }
}

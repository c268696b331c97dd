/*
 * Keeps, for each channel, a comma-separated list in MmkvStore of the template ids the user has
 * used, adding each id at most once. Only the new_templates and special_templates channels are
 * recorded, each under its own key.
 */
package renvolix;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import android.text.TextUtils;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

public abstract class TemplateUsageStore {

    static {
        GsonBuilder apply = new GsonBuilder();
        BaseApplication current = BaseApplication.instance;
        BaseApplication instance = BaseApplication.instance;
        apply.registerTypeAdapter(Story.class, new StoryJsonDeserializer(instance));
        apply.setLenient();
        apply.create();
        TypeToken.getParameterized(NetData.class, StoryData.class).getType();
    }

    /**
     * A null channel throws NullPointerException; any other channel name writes nothing.
     */
    public static void markTemplateUsed(long templateId, String channel) {
        if (channel.equals("new_templates")) {
            String usedTempIds = MmkvStore.getString("sp_key_latest_template_used_id");
            if (usedTempIds == null) {
                usedTempIds = "";
            }
            // An empty list becomes just the id, so 7 gives "7".
            if (TextUtils.isEmpty(usedTempIds)) {
                MmkvStore.putValue(usedTempIds + templateId, "sp_key_latest_template_used_id");
            } else if (!("," + usedTempIds + ",").contains("," + templateId + ",")) {
                MmkvStore.putValue(usedTempIds + ',' + templateId, "sp_key_latest_template_used_id");
            }
        } else if (channel.equals("special_templates")) {
            String usedTempIds = MmkvStore.getString("used_special_temp_id");
            if (usedTempIds == null) {
                usedTempIds = "";
            }
            if (TextUtils.isEmpty(usedTempIds)) {
                MmkvStore.putValue(usedTempIds + templateId, "used_special_temp_id");
            } else if (!("," + usedTempIds + ",").contains("," + templateId + ",")) {
                MmkvStore.putValue(usedTempIds + ',' + templateId, "used_special_temp_id");
            }
        }
    }
}

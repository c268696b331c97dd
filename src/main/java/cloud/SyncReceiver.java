/*
 * Applies configuration updates sent as broadcasts, dispatching on the intent action among three
 * decoded constants. One action merges stored values for each listed key with property values
 * carried in the intent, then pushes them into RemoteConfig and into ConfigManager group by group.
 * Another applies tagged values for a fallback key, and the third drops a group's cached
 * properties and clears it in ConfigManager.
 */
package cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilia.story.android.StringCodec;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ConfigManager;
import renvolix.ConfigTag;
import renvolix.Tags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SyncReceiver extends BroadcastReceiver {
    public static final AccessTag Access = new AccessTag((byte) 0);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intrinsics.areEqual(StringCodec.decode(""), action)) {
            String[] keys = intent.getStringArrayExtra(StringCodec.decode(""));
            // Without a key array there is nothing to merge, so the broadcast is ignored.
            if (keys == null) {
                return;
            }
            Serializable serializableExtra = intent.getSerializableExtra(StringCodec.decode(""));
            // Any other serializable type is treated as if no cached properties were sent.
            HashMap cachedProperties = serializableExtra instanceof HashMap ? (HashMap) serializableExtra : null;
            long deltaNow = intent.getLongExtra(StringCodec.decode(""), 0);
            Map groupQueue = new HashMap<>();
            Map allEntryMap = new HashMap<>();
            for (String key : keys) {
                ConfigStore configStore = ConfigStore.instance;
                // RemoteConfig.refreshEntries gets this unmodifiable view, while the copy below
                // receives the intent's overrides, so refreshEntries never sees them.
                Map entries = Collections.unmodifiableMap(ConfigStore.getValues(key, deltaNow));
                Map currentFiles = new HashMap<>(entries);
                if (cachedProperties != null) {
                    ArrayList tmp = (ArrayList) cachedProperties.get(key);
                    if (tmp != null) {
                        for (CacheEntry.PropertyValue pair : (ArrayList<CacheEntry.PropertyValue>) tmp) {
                            // Intent values replace stored ones of the same name; allEntryMap
                            // collects them across all keys, so a name sent for two keys keeps the
                            // later one.
                            currentFiles.put(pair.propertyName, pair.propertyValue);
                            allEntryMap.put(pair.propertyName, pair.propertyValue);
                        }
                    }
                }
                // Keys whose merged map is empty are not passed to ConfigManager.update.
                if (!currentFiles.isEmpty()) {
                    groupQueue.put(key, currentFiles);
                }
                RemoteConfig remoteConfig = RemoteConfig.instance;
                RemoteConfig.refreshEntries(entries);
            }
            RemoteConfig remoteConfig = RemoteConfig.instance;
            // This runs once, after every key is processed and before the ConfigManager updates
            // below.
            RemoteConfig.storeEntries(allEntryMap);
            for (Map.Entry entry : (Set<Map.Entry>) groupQueue.entrySet()) {
                String group = (String) entry.getKey();
                Map entries = (Map) entry.getValue();
                ConfigManager.update(group, entries);
            }
            return;
        }
        if (Intrinsics.areEqual(StringCodec.decode(""), action)) {
            applyCacheUpdates(intent);
            return;
        }
        if (Intrinsics.areEqual(StringCodec.decode(""), action)) {
            String group = intent.getStringExtra(StringCodec.decode(""));
            if (group == null) {
                // A missing group becomes an empty string, which skips the RemoteConfig cleanup
                // but is still passed to ConfigManager.clear.
                group = "";
            }
            RemoteConfig remoteConfig = RemoteConfig.instance;
            if (!TextUtils.isEmpty(group)) {
                RemoteConfig.missingFiles.remove(group);
                // Properties are reloaded only for a group that was cached.
                if (RemoteConfig.propertiesCache.get(group) != null) {
                    RemoteConfig.propertiesCache.remove(group);
                    RemoteConfig.reloadProperties(group);
                }
            }
            ConfigManager.clear(group);
        }
    }

    /**
     * Reads stored values for the fallback key at the intent's version and maps each name to a
     * ConfigTag. It acts only on tags found in ConfigManager's tag map, whose triple holds a
     * level, a group and a property key. First-level entries are written only when no local value
     * exists, second-level entries clear their group, and other levels are skipped. Each change is
     * reported with EventReporter.reportCode.
     */
    private static void applyCacheUpdates(Intent intent) {
        long version = intent.getLongExtra(StringCodec.decode(""), 0);
        String key = IdListEntry.getFallbackKey();
        ConfigStore configStore = ConfigStore.instance;
        Map entries = Collections.unmodifiableMap(ConfigStore.getValues(key, version));
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            ConfigTag tag = Tags.Companion.fromName(name);
            if (ConfigManager.getTagMap().containsKey(tag)) {
                Triple triple = (Triple) ConfigManager.getTagMap().get(tag);
                Integer first = triple != null ? (Integer) triple.getFirst() : null;
                int firstLevel = Tags.Companion.getFirstLevel();
                if (first != null && first == firstLevel) {
                    ConfigStore inst = ConfigStore.instance;
                    CharSequence localTvl = ConfigStore.getValue((String) triple.getThird());
                    boolean valNl;
                    // A null or empty local value counts as missing: an empty string lets the new
                    // value in, while "5" keeps the local one.
                    if (localTvl != null && localTvl.length() != 0) {
                        valNl = false;
                    } else {
                        valNl = true;
                    }
                    // only written when no local value exists yet
                    if (valNl) {
                        ConfigManager.update((String) triple.getSecond(), MapsKt.mapOf(TuplesKt.to(triple.getThird(), value)));
                        EventReporter reporter = EventReporter.INSTANCE;
                        // The detail joins the tag name and the new value.
                        EventReporter.reportCode(Tags.Companion.getFirstLevel(), (String) triple.getSecond(), name + "" + value);
                    }
                } else {
                    int cast = Tags.Companion.getSecondLevel();
                    if (first == null || first != cast) {
                        // A null level, or one matching neither level, skips this entry.
                        continue;
                    }
                    String key2 = (String) triple.getSecond();
                    ConfigManager.clear(key2);
                    EventReporter reporter2 = EventReporter.INSTANCE;
                    EventReporter.reportCode(Tags.Companion.getSecondLevel(), key2, "");
                }
            }
        }
    }

    public static final class AccessTag {
        private AccessTag() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public AccessTag(byte b) {
            this();
        }
    }
}

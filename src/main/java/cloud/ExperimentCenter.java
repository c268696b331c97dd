package cloud;

import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.ExperimentEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The stored experiments, loaded once from {@link ConfigStore}: a key that an ended experiment
 * holds is not read, and the first read of a key that a running experiment holds announces that
 * experiment's begin once (its flag is cleared and stored).
 */
public final class ExperimentCenter {

    public static final ExperimentCenter INSTANCE = new ExperimentCenter();

    private Set<ExperimentEntry> records;

    private ExperimentCenter() {
    }

    private synchronized Set<ExperimentEntry> snapshot() {
        if (records == null) {
            records = new HashSet<>(ConfigStore.loadItems());
        }
        return records;
    }

    public final boolean isActive(String key) {
        long now = System.currentTimeMillis();
        for (ExperimentEntry record : snapshot()) {
            if (record.tags.contains(key) && record.timestamp < now) {
                return true;
            }
        }
        return false;
    }

    public final void notifyTag(String key) {
        long now = System.currentTimeMillis();
        ArrayList<ExperimentEntry> begun = new ArrayList<>();
        for (ExperimentEntry record : snapshot()) {
            if (record.enabled && record.tags.contains(key) && record.timestamp >= now) {
                record.enabled = false;
                begun.add(record);
            }
        }
        if (begun.isEmpty()) {
            return;
        }
        ConfigStore.saveItems(begun, false);
        Context context = AppContext2.getContext();
        if (context == null) {
            return;
        }
        for (ExperimentEntry record : begun) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), record.firstKey);
            intent.putExtra(StringDecoder.decode(""), record.secondKey);
            intent.putExtra(StringDecoder.decode(""), record.thirdKey);
            try {
                context.sendBroadcast(intent);
            } catch (Throwable ignore) {
            }
        }
    }
}

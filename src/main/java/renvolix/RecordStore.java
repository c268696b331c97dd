package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;

public final class RecordStore {

    private final SharedPreferences prefs;

    private static RecordStore instance;

    private RecordStore(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode(""),
                Context.MODE_PRIVATE);
    }

    public static Record createRecord(DownloadInfo2 info) {
        return new Record(info);
    }

    public static Record createRecordFrom(String packageName, String key, int versionCode) {
        return new Record(packageName, key, versionCode);
    }

    public static RecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * save download info
     * @param record record
     */
    public synchronized void saveRecord(Record record) {
        String key = record.toKey();
        if (containsKey(key)) {
            return;
        }
        prefs.edit()
                .putString(key, key)
                .apply();
    }

    protected boolean containsKey(String key) {
        // check It's existence
        return prefs.contains(key);
    }

    /**
     * Determine if this update is missing
     * @param record record
     * @return true record missing
     */
    public synchronized boolean isMissing(Record record) {
        if (record == null) {
            return false;
        }
        return !containsKey(record.toKey());
    }

    /**
     * Delete record
     * @param record record
     */
    public synchronized void deleteRecord(Record record) {
        prefs.edit().remove(record.toKey())
                .apply();
    }


    public static class Record {
        public String packageName;

        public String key;

        public int versionCode;

        private Record(DownloadInfo2 info) {
            this.packageName = info.key;

            this.key = DownloadStore.computeSignature(info);

            this.versionCode = info.status;
        }

        private Record(String packageName, String key, int versionCode) {
            this.packageName = packageName;

            this.key = key;

            this.versionCode = versionCode;
        }

        private String toKey() {

            return packageName + StringDecoder.decode("") +
                    key + StringDecoder.decode("") +
                    versionCode;

        }
    }
}

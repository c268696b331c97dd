package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LocationReporter extends BaseRequest {
    public final CooldownChecker config;

    public LocationReporter(Context context, String path, CooldownChecker config) {
        super(context, path);
        this.config = config;
    }

    /**
     * Fills the station and position fields of object, and returns true only when the stored
     * longitude is positive. Nothing is collected in the first 5 seconds after first use.
     */
    public static boolean collectLocation(JSONObject object) throws JSONException {
        if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 5000) {
            Application context = AppHolder.instance.application;
            boolean checkHasLocationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
            // Double-checked creation. The permission result is used only at creation and at
            // refresh.
            if (LocationCache.instance == null) {
                synchronized (LocationCache.class) {
                    if (LocationCache.instance == null) {
                        LocationCache.instance = LocationCache.loadFromCache(context, checkHasLocationPermission, true);
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            long lastUpdate = LocationCache.instance.lastFixTime;
            Location location;
            // 900000 ms is 15 minutes, and inside that window no lookup happens. A clock set back
            // before lastUpdate forces one.
            if (currentTimeMillis >= lastUpdate && currentTimeMillis - lastUpdate <= 900000L) {
                location = null;
            } else {
                // Providers are tried in order: gps, passive, then network.
                location = LocationCache.getLocationFromProvider(context, "gps");
                if (location == null) {
                    location = LocationCache.getLocationFromProvider(context, "passive");
                }
                if (location == null) {
                    location = LocationCache.getLocationFromProvider(context, "network");
                }
            }
            if (location != null) {
                LocationCache.instance.longitude = location.getLongitude();
                LocationCache.instance.latitude = location.getLatitude();
                LocationCache.instance.altitude = location.getAltitude();
                LocationCache.instance.accuracy = location.getAccuracy();
                LocationCache.instance.timestamp = location.getTime();
            }
            LocationCache current = LocationCache.instance;
            if (currentTimeMillis < lastUpdate || currentTimeMillis - lastUpdate > 900000L) {
                current.collectCellAndWifi(context, checkHasLocationPermission, true);
            }
            // Set on every call past the delay, even when no location was found.
            LocationCache.instance.lastFixTime = System.currentTimeMillis();
            if (location != null) {
                LocationCache snapshot = LocationCache.instance;
                snapshot.getClass();
                File cacheFile = LocationCache.getCacheFile(context);
                // Writes go to a .tmp file that then replaces the cache file, so a failed write
                // leaves the old file. The temp file is deleted on error.
                String str = cacheFile.getAbsolutePath() + ".tmp";
                File file = new File(str);
                synchronized (LocationCache.class) {
                    // Level 9 raw deflate without a zlib header, so readers need a matching raw
                    // inflater. The data starts with a long timestamp.
                    Deflater deflater = new Deflater(9, true);
                    FileOutputStream fileOutputStream = null;
                    DataOutputStream dataOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(fileOutputStream, deflater);
                        dataOutputStream = new DataOutputStream(deflaterOutputStream);
                        dataOutputStream.writeLong(System.currentTimeMillis());
                        dataOutputStream.write(snapshot.toBytes());
                        dataOutputStream.flush();
                        // finish writes the compressed tail before the rename.
                        deflaterOutputStream.finish();
                        cacheFile.delete();
                        file.renameTo(cacheFile);
                        file.delete();
                    } catch (Exception ex) {
                        file.delete();
                    } finally {
                        if (dataOutputStream != null) {
                            try {
                                dataOutputStream.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e2) {
                            }
                        }
                        // A supplied Deflater is not ended by the stream, so it is freed here.
                        deflater.end();
                    }
                }
            }
            LocationCache cache = LocationCache.instance;
            if (cache != null) {
                object.put("cip", "");
                String stationJson = "";
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("stationLjd", cache.primaryCell);
                    jSONObject.put("stationLwd", cache.secondaryCell);
                    jSONObject.put("stationId", cache.tertiaryCell);
                    jSONObject.put("stationType", cache.networkType);
                    stationJson = jSONObject.toString();
                } catch (JSONException ex) {
                }
                object.put("sta", new JSONObject(stationJson));
                String positionJson = "";
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("ljd", cache.longitude);
                    jSONObject2.put("lwd", cache.latitude);
                    jSONObject2.put("ale", cache.altitude);
                    positionJson = jSONObject2.toString();
                } catch (JSONException ex) {
                }
                object.put("ps", new JSONObject(positionJson));
                if (cache.longitude > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int[] loadKeywordIds(FlatBufferBuilder builder) {
        Application context = AppHolder.instance.application;
        Map map = DownloadQuery.getAllPrefs(context, "loki_kws_pref");
        // Returns null, not an empty array, when no preferences are found.
        int size = map != null ? map.size() : 0;
        if (size <= 0) {
            return null;
        }
        int[] ids = new int[size];
        int i = 0;
        for (String key : (Set<String>) map.keySet()) {
            CharSequence value = (CharSequence) map.get(key);
            // Every value must be a non-null CharSequence.
            value.getClass();
            // Both strings are added before startTable, and the table stores only their offsets:
            // value in slot 1, key in slot 0.
            int keyOffset = builder.createString(key);
            int valueOffset = builder.createString(value);
            int flag = StringTable2.FLAG_DEFAULT;
            builder.startTable(2);
            builder.addOffset(1, valueOffset, 0);
            builder.addOffset(0, keyOffset, 0);
            ids[i] = builder.endTable();
            i++;
        }
        return ids;
    }

    @Override
    public final String getServerUrl() {
        String suffix = config.getSuffix();
        // A null suffix throws here instead of building a URL from it.
        suffix.getClass();
        return ToastUtils.joinUrl(baseUrl, suffix);
    }

    @Override
    public byte getVersion() {
        return 6;
    }

    @Override
    public final byte getMessageType() {
        return 101;
    }

    @Override
    public final void writeHeader(BufferedSink target) throws IOException {
        target.getClass();
        target.writeShort(0x2018);
    }

    @Override
    public final boolean isGzip() {
        return true;
    }

    @Override
    public final boolean isEncrypted() {
        return true;
    }

}

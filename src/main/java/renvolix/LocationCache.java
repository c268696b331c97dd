package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.StringDecoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationCache {
    public static final String GSM_KIND = StringDecoder.decode("");
    public static final String CDMA_KIND = StringDecoder.decode("");
    private static final long CACHE_TTL = 900000;
    private static final long MAX_TIME_DIFF_MS = 3600000;

    public double latitude;
    public double longitude;
    public double altitude;
    public double accuracy;
    public long timestamp;

    public String[] wifiIds;
    public String[] cellIds;

    String networkType = StringDecoder.decode("");

    int primaryCell = -1;
    int secondaryCell = -1;
    int tertiaryCell = -1;

    long lastFixTime = 0;

    static LocationCache instance;

    private LocationCache() {
    }

    static Location getLocationFromProvider(final Context context, final String provider) {
        boolean hasPermission = false;

        // 检查权限
        if (provider.equals(StringDecoder.decode("")) || provider.equals(StringDecoder.decode("")))
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)
                hasPermission = true;

        if (provider.equals(StringDecoder.decode("")))
            hasPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
            final LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
            boolean isEnabled;

            isEnabled = locationManager.isProviderEnabled(provider);

            if (isEnabled) {
                try {
                    final LocationManager locationManager2 = (LocationManager) SystemServices.getSystemService2(context, StringDecoder.decode(""));
                    return locationManager2.getLastKnownLocation(provider);
                } catch (final Exception ex) {
                    return null;
                }
            }
        }
        return null;
    }

    public static LocationCache getInstance(Context context) {
        return getInstanceWithLocation(context, null, true);
    }

    public static LocationCache getInstanceWithLocation(Context context, Location location, boolean z) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = loadFromCache(context, hasPermission, z);
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (location == null && (currentTimeMillis < instance.lastFixTime || currentTimeMillis - instance.lastFixTime > CACHE_TTL)) {
            location = queryLocation(context);
        }
        if (location != null) {
            instance.longitude = location.getLongitude();
            instance.latitude = location.getLatitude();
            instance.altitude = location.getAltitude();
            instance.accuracy = (double) location.getAccuracy();
            instance.timestamp = location.getTime();
        }
        if (currentTimeMillis < instance.lastFixTime || currentTimeMillis - instance.lastFixTime > CACHE_TTL) {
            instance.collectCellAndWifi(context, hasPermission, z);
        }
        instance.lastFixTime = System.currentTimeMillis();
        if (location != null) {
            instance.saveToCache(context);
        }
        return instance;
    }

    static LocationCache loadFromCache(Context context, boolean hasPermission, boolean allowWifiScan) {
        File cacheFile = getCacheFile(context);

        if (cacheFile.isFile()) {
            synchronized (LocationCache.class) {
                DataInputStream stream = null;
                try {
                    stream = new DataInputStream(new InflaterInputStream(new FileInputStream(cacheFile), new Inflater(true)));

                    long writeTime = stream.readLong();
                    long currentTime = System.currentTimeMillis();

                    if (!(currentTime < writeTime || currentTime - writeTime > MAX_TIME_DIFF_MS)) {

                        LocationCache cachedLocation = fromBytes(IoUtils.readStreamBytes(stream));

                        if (allowWifiScan ||
                                cachedLocation.wifiIds == null ||
                                cachedLocation.wifiIds.length <= 1) {
                            return cachedLocation;
                        }
                    }
                } catch (Exception ex) {

                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (Exception ex2) {

                    }

                }

            }

        }

        final LocationCache l = new LocationCache();
        l.collectCellAndWifi(context, hasPermission, allowWifiScan);
        return l;
    }

    public static LocationCache fromBytes(byte[] array) {
        LocationCache locCache = new LocationCache();

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(array, 0, array.length);
        parcel.setDataPosition(0);

        locCache.longitude = parcel.readDouble();
        locCache.latitude = parcel.readDouble();
        locCache.altitude = parcel.readDouble();
        locCache.accuracy = parcel.readDouble();

        int wifiCount = parcel.readInt();
        if (wifiCount > 0) {
            locCache.wifiIds = new String[wifiCount];
            parcel.readStringArray(locCache.wifiIds);


            if (locCache.wifiIds != null)
                for (String ssid : locCache.wifiIds) {
                    if (ssid == null) {
                        locCache.wifiIds = null;
                        break;
                    }
                }
        } else
            locCache.wifiIds = null;

        int cellCount = parcel.readInt();
        if (cellCount > 0) {
            locCache.cellIds = new String[cellCount];
            parcel.readStringArray(locCache.cellIds);


            if (locCache.cellIds != null)
                for (String cellid : locCache.cellIds) {
                    if (cellid == null) {
                        locCache.cellIds = null;
                        break;
                    }
                }

            if (
                    locCache.cellIds != null &&
                            locCache.cellIds.length > 1 &&
                            !TextUtils.isEmpty(locCache.cellIds[1])
            ) {

                String[] splitted = locCache.cellIds[1].split(StringDecoder.decode(""));

                if (
                        splitted != null && splitted.length > 1 &&
                                !TextUtils.isEmpty(splitted[0])
                ) {
                    if (splitted[0].equals(GSM_KIND)) {
                        locCache.networkType = GSM_KIND;

                        try {
                            locCache.tertiaryCell = Integer.parseInt(splitted[1]);
                        } catch (Exception ignored) {
                        }


                        splitted = locCache.cellIds[0].split(StringDecoder.decode(""));

                        if (splitted != null && splitted.length > 1) {
                            try {
                                locCache.primaryCell = Integer.parseInt(splitted[0]);
                                locCache.secondaryCell = Integer.parseInt(splitted[1]);
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (splitted[0].equals(CDMA_KIND)) {
                        locCache.networkType = CDMA_KIND;


                        if (splitted.length > 2) {
                            try {
                                locCache.primaryCell = Integer.parseInt(splitted[1]);
                                locCache.secondaryCell = Integer.parseInt(splitted[2]);
                            } catch (Exception ignored) {
                            }

                            splitted = locCache.cellIds[0].split(StringDecoder.decode(""));

                            if (splitted != null && splitted.length > 1) {
                                try {
                                    locCache.tertiaryCell = Integer.parseInt(splitted[1]);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
        } else
            locCache.cellIds = null;

        locCache.timestamp = parcel.readLong();
        parcel.recycle();

        return locCache;
    }

    static File getCacheFile(Context context) {
        final String hardwareName;
        if (!TextUtils.isEmpty(android.os.Build.HARDWARE))
            hardwareName = android.os.Build.HARDWARE.replaceAll(StringDecoder.decode(""), "");
        else
            hardwareName = "";

        return TextUtils.isEmpty(hardwareName) ? context.getFileStreamPath(StringDecoder.decode("")) : context.getFileStreamPath(hardwareName);
    }

    void collectCellAndWifi(final Context context, final boolean hasPermission, final boolean allowWifiScan) {
        if (!hasPermission) {
            return;
        }

        try {


            List<ScanResult> scanResults = null;
            if (allowWifiScan) {
                WifiManager wm = (WifiManager) context.getSystemService(StringDecoder.decode(""));
                if (wm != null) {
                    scanResults = wm.getScanResults();
                    if (scanResults != null) {
                        final int wifiCount = scanResults.size();
                        if (wifiCount > 0) {
                            wifiIds = new String[wifiCount];
                            int i = 0;
                            for (ScanResult scanResult : scanResults) {
                                wifiIds[i++] = scanResult.SSID + StringDecoder.decode("") + scanResult.BSSID;
                            }
                        }
                    }
                }
            } else if (NetworkUtils.isWifiConnected(context)) {
                wifiIds = new String[1];
                wifiIds[0] = NetworkUtils.getWifiInfo(context);
            } else {
                wifiIds = null;
            }

            final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null && tm.hasIccCard()) {
                final CellLocation cl = tm.getCellLocation();

                if (cl != null) {
                    List<CellInfo> cells = null;
                    try {
                        cells = tm.getAllCellInfo();
                    } catch (Exception ignored) {
                    }
                    if (cells != null) {
                        cells.size();
                    }

                    final List<String> cellList = new ArrayList<>(10);

                    // GSM
                    if (cl instanceof GsmCellLocation) {
                        final GsmCellLocation gsmCL = (GsmCellLocation) cl;
                        networkType = GSM_KIND;
                        primaryCell = gsmCL.getLac();
                        secondaryCell = gsmCL.getCid();
                        tertiaryCell = gsmCL.getPsc();
                        cellList.add(primaryCell + StringDecoder.decode("") + secondaryCell);
                        cellList.add(StringDecoder.decode("") + tertiaryCell);

                        // CDMA
                    } else if (cl instanceof CdmaCellLocation) {
                        final CdmaCellLocation cdmaCL = (CdmaCellLocation) cl;
                        networkType = CDMA_KIND;
                        primaryCell = cdmaCL.getBaseStationLatitude();
                        secondaryCell = cdmaCL.getBaseStationLongitude();
                        tertiaryCell = cdmaCL.getBaseStationId();
                        cellList.add(cdmaCL.getNetworkId() + StringDecoder.decode("") + tertiaryCell);
                        cellList.add(StringDecoder.decode("") + primaryCell + StringDecoder.decode("") + secondaryCell);
                    }

                    cellIds = new String[cellList.size()];
                    cellList.toArray(cellIds);
                }
            }

        } catch (Exception ignored) {
        }

    }

    private static Location queryLocation(Context context) {
        if (context == null) {
            return null;
        }

        Location location = getLocationFromProvider(context, StringDecoder.decode(""));
        if (location == null) {
            location = getLocationFromProvider(context, StringDecoder.decode(""));
        }
        if (location == null) {
            location = getLocationFromProvider(context, StringDecoder.decode(""));
        }

        return location;
    }

    private void saveToCache(Context context) {
        File outFile = getCacheFile(context);
        File tmpFile = new File(outFile.getAbsolutePath() + StringDecoder.decode(""));

        synchronized (LocationCache.class) {
            FileOutputStream fos = null;
            DataOutputStream out = null;
            Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);

            try {
                fos = new FileOutputStream(tmpFile);

                DeflaterOutputStream stream = new DeflaterOutputStream(fos, deflater);
                out = new DataOutputStream(stream);

                out.writeLong(System.currentTimeMillis());
                out.write(toBytes());
                out.flush();
                stream.finish();
                outFile.delete();
                tmpFile.renameTo(outFile);
                tmpFile.delete();

            } catch (Exception ex) {
                tmpFile.delete();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ignored) {
                }
                deflater.end();
            }

        }

    }

    public byte[] toBytes() {
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeDouble(altitude);
        parcel.writeDouble(accuracy);

        if (wifiIds != null) {
            parcel.writeInt(wifiIds.length);
            parcel.writeStringArray(wifiIds);
        } else {
            parcel.writeInt(0);
        }

        if (cellIds != null) {
            parcel.writeInt(cellIds.length);
            parcel.writeStringArray(cellIds);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeLong(timestamp);

        final byte[] array = parcel.marshall();
        parcel.recycle();
        return array;
    }

    public String toJsonLocation() {
        try {
            final JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), longitude);
            jo.put(StringDecoder.decode(""), latitude);
            jo.put(StringDecoder.decode(""), altitude);
            return jo.toString();
        } catch (JSONException ex) {
            return "";
        }
    }

    public String toJsonCells() {
        try {
            final JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), primaryCell);
            jo.put(StringDecoder.decode(""), secondaryCell);
            jo.put(StringDecoder.decode(""), tertiaryCell);
            jo.put(StringDecoder.decode(""), networkType);
            return jo.toString();
        } catch (JSONException ex) {
            return "";
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

}

package renvolix;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Locale;

/**
 * AdConfigLoader's "AC" request: posted, as its siblings "AU" (DeviceReportRequest) and "FU"
 * (AnalyticsRequest) are, to the path under the host that the loader's getSuffix gives. Its body is
 * the table head that those two share: the locale (slot 0), the time (2), the package name (7) and the
 * version code (8). RequestResult parses the answer.
 */
public final class NetModel extends LocationReporter {

    public NetModel(Context context, String path, AdConfigLoader loader) {
        super(context, path, loader);
    }

    @Override
    public final byte[] buildPayload() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int localeOffset = builder.createString(Locale.getDefault().toString());
        int packageNameOffset = builder.createString(this.context.getPackageName());
        int versionCode = AppUtils.getVersionCode();
        long currentTimeMillis = System.currentTimeMillis();
        builder.startTable(9);
        builder.addLong(2, currentTimeMillis, 0L);
        builder.addInt(8, versionCode, 0);
        builder.addOffset(7, packageNameOffset, 0);
        builder.addOffset(0, localeOffset, 0);
        builder.finish(builder.endTable());
        return DeviceUtils2.toByteArray(builder);
    }
}

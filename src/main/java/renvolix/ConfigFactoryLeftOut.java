// ConfigFactory's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ConfigFactory.java, with the lines that enclose them; the fields and constructors that
// they read are ConfigFactory's, which keeps its other roles. Left out of the build.
package renvolix;

import android.graphics.PointF;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;

public final class ConfigFactoryLeftOut implements VersionSource, Transformer2, PointParser, SerializerProvider, ValueSupplier,
        BodyConverter, RequestCodeSource, ListCopier, MinVersionSource, BaseUrlSource {
    public static final CipherSuite registerCipherSuite(ConfigFactory configFactory, final String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.cipherSuites.put(javaName, cipherSuite);
        return cipherSuite;
    }

    /**
     * Synchronized because a miss writes to the shared map. A name not found is retried with the
     * other prefix, so "TLS_X" falls back to "SSL_X" and the reverse. Whatever is found is cached
     * under the requested name, so later lookups return the same object.
     */
    public synchronized CipherSuite getCipherSuite(final String str) {
        String otherName;
        LinkedHashMap cipherSuites = CipherSuite.cipherSuites;
        CipherSuite result = (CipherSuite) cipherSuites.get(str);
        if (result == null) {
            String sslPrefix = "SSL_";
            // Look the suite up under the other protocol prefix
            if (StringPrefixes.startsWithFlag(str, "TLS_", false)) {
                // Both prefixes are four characters, so substring(4) strips either one.
                otherName = StringUtils3.replacePrefix(str.substring(4), sslPrefix);
            } else {
                if (StringPrefixes.startsWithFlag(str, sslPrefix, false)) {
                    otherName = StringUtils3.replacePrefix(str.substring(4), "TLS_");
                } else {
                    otherName = str;
                }
            }
            result = (CipherSuite) cipherSuites.get(otherName);
            if (result == null) {
                // A name unknown under both prefixes still gets a new suite, cached so repeated
                // calls return one object.
                result = new CipherSuite(str);
            }
            cipherSuites.put(str, result);
        }
        return result;
    }

    @Override
    public TypeAdapter2 getSerializer(ClassTypeAdapter adapter) {
        return DefaultAdapterHolder.DEFAULT;
    }

    /**
     * Token codes 1 and 3 go to parseValue. Code 7 reads two numbers as x and y, multiplies each
     * by scale, and skips any further values; [2, 3] with scale 2 gives (4, 6). Any other token
     * logs a warning and yields null.
     */
    @Override
    public Object readPoint(JsonReader2 reader, float scale) {
        int peek = reader.peekToken();
        if (peek == 1) {
            return JsonParserHelper.parseValue(reader, scale);
        } else {
            if (peek == 3) {
                return JsonParserHelper.parseValue(reader, scale);
            } else {
                if (peek == 7) {
                    PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return point;
                } else {
                    Logger2.warn("Cannot convert json to point. Next token is ".concat(CacheKeys2.tokenName(peek)));
                    return null;
                }
            }
        }
    }


    public static void uploadCrashReports() {
        if (com.facebook.internal.r0.x()) {
            return;
        }

        File reportDir = CrashReportStore.getReportDir();

        File[] files;
        // A missing directory and a failed listing (null) are both treated as no files.
        if (reportDir == null) {
            files = new File[0];
        } else {
            files = reportDir.listFiles(new FileFilter2(3));
            if (files == null) {
                files = new File[0];
            }
        }
        ArrayList items = new ArrayList(files.length);
        for (File f : files) {
            items.add(AdUtils.readLogFile(f));
        }

        ArrayList validReports = new ArrayList();
        for (Object next : items) {
            if (((CrashReport) next).isValid()) {
                validReports.add(next);
            }
        }

        // Valid reports are sorted before being cut down, so the first ones in this order are the
        // ones sent.
        List sortedReports = ListUtils.sortedCopy(new ComparatorHolder(4), validReports);
        JSONArray array = new JSONArray();
        // Send at most five reports
        Iterator iterator = AbstractDataEncoder.rangeTo(0, Math.min(sortedReports.size(), 5)).iterator();
        while (((IteratorHasNext) iterator).hasNext) {
            int nextInt = ((IteratorNext) iterator).nextInt();
            array.put(sortedReports.get(nextInt));
        }

        // The callback receives the whole sorted list, including reports beyond those put in the
        // array.
        CrashReportStore.uploadReports("crash_reports", array,
                new GraphRequestCallback(sortedReports, 1));
    }
}

// TemplateConfigUpdater's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TemplateConfigUpdater.java, with the lines that enclose them; the fields and constructors that
// they read are TemplateConfigUpdater's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.util.Log;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateConfigUpdaterLeftOut implements TaskCallback, Supplier {
    /**
     * length counts the id byte and the skipped byte as well, hence length - 2. Each call starts
     * from fresh tables, so entries never carry over between calls.
     */
    public static ColorTable readClut(SegmentBuffer buffer, int length) {
        int clutId = buffer.readBits(8);
        buffer.skipBits(8);
        int entryCount = length - 2;
        int[] colors = new int[]{0, -1, -16777216, -8421505};
        int[] colors2 = TemplateConfigUpdater.buildPalette16();
        int[] colors4 = TemplateConfigUpdater.buildPalette256();
        while (entryCount > 0) {
            int y;
            int cr;
            int cb;
            int alpha;
            int entryId = buffer.readBits(8);
            int entryData = buffer.readBits(8);
            // Flag 0x80 targets the 4-entry table, otherwise 0x40 targets the 16-entry one,
            // otherwise the 256-entry one. With both flags set, the 4-entry table wins.
            int[] cluts = ((entryData & 128) != 0 ? colors : ((entryData & 64) != 0 ? colors2 : colors4));
            // Bit 0 selects full 8-bit components (6 bytes with id and flags) or a packed
            // 6/4/4/2-bit form (4 bytes) that is widened by shifting.
            if ((entryData & 1) != 0) {
                y = buffer.readBits(8);
                cr = buffer.readBits(8);
                cb = buffer.readBits(8);
                alpha = buffer.readBits(8);
                entryCount -= 6;
            }
            else {
                y = buffer.readBits(6) << 2;
                cr = buffer.readBits(4) << 4;
                cb = buffer.readBits(4) << 4;
                alpha = buffer.readBits(2) << 6;
                entryCount -= 4;
            }
            // Y of 0 forces full transparency, because alpha 255 becomes 0 after the inversion
            // below.
            if (y == 0) {
                cr = 0;
                cb = 0;
                alpha = 255;
            }
            // YCrCb to RGB
            cr -= 128;
            cb -= 128;
            // With y = 128 and cr = cb = 128, both offsets become 0 and the result is gray 128,
            // 128, 128. Channels are clamped to 0-255 before packing.
            int g = (int)((double)y - 0.34414 * (double)cb - 0.71414 * (double)cr);
            int b = (int)((double)y + 1.772 * (double)cb);
            int r = (int)((double)y + 1.402 * (double)cr);
            if (entryId < cluts.length) {
                // The stored alpha is 255 minus the value read, so a read 0 means opaque. Ids past
                // the end of the chosen table are dropped.
                cluts[entryId] = TemplateConfigUpdater.argb((byte)(255 - (alpha & 255)), Util2.clamp(r, 0, 255), Util2.clamp(g, 0, 255), Util2.clamp(b, 0, 255));
            }
        }
        return new ColorTable(clutId, colors, colors2, colors4);
    }

    /**
     * Reads a 16-bit id, skips 4 bits, reads a 2-bit state and one flag, then skips 1 bit. State 1
     * skips a count of 16-bit entries. State 0 reads two blocks whose byte lengths are
     * subtitleRegionAddress and pageTimeOutSecs. Any other state gives empty blocks.
     */
    public static FrameHeader readFrameHeader(SegmentBuffer data) {
        byte[] partitions;
        int pageId = data.readBits(16);
        data.skipBits(4);
        int pageState = data.readBits(2);
        boolean bufferedPartition1 = data.readBit();
        data.skipBits(1);
        byte[] buffer2 = Util2.EMPTY_BYTES;
        if (pageState == 1) {
            data.skipBits(data.readBits(8) * 16);
            partitions = buffer2;
        }
        else if (pageState == 0) {
            int subtitleRegionAddress = data.readBits(16);
            int pageTimeOutSecs = data.readBits(16);
            if (subtitleRegionAddress > 0) {
                buffer2 = new byte[subtitleRegionAddress];
                data.readBytes(subtitleRegionAddress, buffer2);
            }
            if (pageTimeOutSecs > 0) {
                partitions = new byte[pageTimeOutSecs];
                data.readBytes(pageTimeOutSecs, partitions);
            }
            else {
                // With no second block, both fields refer to the same array.
                partitions = buffer2;
            }
        }
        else {
            partitions = buffer2;
        }
        return new FrameHeader(pageId, bufferedPartition1, buffer2, partitions);
    }

    /**
     * attempt 0 reports failure to listeners and stops. Otherwise the retry task runs after a
     * random delay of 0-3 seconds.
     */
    public void onVersionCheck(int attempt, long version) {
        int delay;
        if(attempt == 0) {
            this.notifyListeners(new CodedException("Unable to fetch the latest version of the template."));
            return;
        }

        delay = ((Random)this.random).nextInt(4);
        ((ScheduledExecutorService)this.scheduler).schedule(new WhenAllTask(this, attempt, version), delay, TimeUnit.SECONDS);
    }

    /**
     * Lines are joined until one contains '}', then cut to the span from the first '{' to the last
     * '}'. Text without such a pair is dropped. The buffer is cleared after every parse attempt,
     * whether or not it succeeds.
     */
    public void parseConfigUpdates(InputStream stream) throws IOException {
        String message = "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
        String line;
        while((line = reader.readLine()) != null) {
            message = message + line;
            if(!line.contains("}")) {
                continue;
            }

            int start = message.indexOf(123);
            int end = message.lastIndexOf(125);
            if(start >= 0 && end >= 0 && start < end) {
                message = message.substring(start, end + 1);
            }
            else {
                message = "";
            }

            if(message.isEmpty()) {
                continue;
            }

            try {
                JSONObject update = new JSONObject(message);
                boolean empty;
                // featureDisabled set to true signals fallbackInfo and stops reading.
                if(update.has("featureDisabled") && update.getBoolean("featureDisabled")) {
                    ((EventSink)this.fallbackInfo).onSignal(new CodedException("The server is temporarily unavailable. Try again in a few minutes."));
                    break;
                }
                // Read under the same lock as notifyListeners. With no listeners left, the stream
                // is abandoned.
                synchronized (this) {
                    empty = ((LinkedHashSet)this.listeners).isEmpty();
                }
                if(empty) {
                    break;
                }
                else if(update.has("latestTemplateVersionNumber")) {
                    long lastVersion = ((MetadataStore)((PrefsHolder)this.configManager).metadataStore).preferences.getLong("last_template_version", 0L);
                    long latestVersion = update.getLong("latestTemplateVersionNumber");
                    // Only a version above the stored one (0 when none is stored) starts a check,
                    // with 3 attempts.
                    if(latestVersion > lastVersion) {
                        this.onVersionCheck(3, latestVersion);
                    }
                }
            }
            catch(JSONException e) {
                // A bad message is reported to listeners, and the loop goes on with the next one.
                this.notifyListeners(new ConfigParseException("Unable to parse config update message.", e.getCause()));
                Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", ((Throwable)e));
            }
            message = "";
        }

        reader.close();
        stream.close();
    }

    public void fetchConfigUpdates() {
        HttpURLConnection httpConnection = (HttpURLConnection)this.connection;
        try {
            InputStream inputStream = httpConnection.getInputStream();
            this.parseConfigUpdates(inputStream);
            inputStream.close();
        }
        catch(IOException e) {
            // Read failures are logged, not rethrown. The connection is disconnected in every
            // case.
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", ((Throwable)e));
        }
        finally {
            httpConnection.disconnect();
        }
    }




    @Override
    public Object get() {
        Context context = ((Context)((ValueSupplier3)this.listeners).get());
        NetworkClient client = ((NetworkClient)((ValueSupplier3)this.connection).get());
        ConfigStore store = ((ConfigStore)((ValueSupplier3)this.configManager).get());
        TemplateCache cache = ((TemplateCache)((MultiRoleHolder)this.fileInfo).get());
        Executor executor = ((Executor)((ValueSupplier3)this.fallbackInfo).get());
        WorkerTask task = ((WorkerTask)((ValueSupplier3)this.scheduler).get());
        MultiTypeHelper multiTypeHelper = new MultiTypeHelper(25);
        ArrayPool arrayPool = new ArrayPool(24);
        TaskDependency dependency = ((TaskDependency)((ValueSupplier3)this.random).get());
        return new TemplateFetchTask(context, client, store, cache, executor, task, multiTypeHelper, arrayPool, dependency);
    }

    public TemplateConfigUpdaterLeftOut() {}

package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BatchDispatcher {

    private List<JsonPayload> records;
    private String appKey;
    private String mode;
    private String channel;

    public BatchDispatcher(List<JsonPayload> records, String appKey, String mode, String channel) {
        this.records = records;
        this.appKey = appKey;
        this.mode = mode;
        this.channel = channel;
    }

    // Splits the records into batches of 500, drops expired ones and sends each batch.
    private void sendBatches(List<JsonPayload> records, String appKey, String mode) {
        if (records.isEmpty()) {
            return;
        }
        List<JsonPayload> batch;
        long j;
        long currentTimeMillis;
        ArrayList arrayList;
        int size = (records.size() / 500) + 1;
        String uuid;
        for (int i = 0; i < size; i++) {
            int i2 = i * 500;
            batch = records.subList(i2, Math.min(records.size(), i2 + 500));
            uuid = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
            currentTimeMillis = System.currentTimeMillis();
            j = ValueReader.getExpiryDays(mode, appKey) * 86400000L;
            arrayList = new ArrayList();
            for (JsonPayload json : batch) {
                if (!ExpiryChecker2.isExpired(json.getTimestamp(), currentTimeMillis, j)) {
                    arrayList.add(json);
                }
            }
            if (arrayList.size() > 0) {
                new ReportSender(mode, appKey, channel, arrayList, uuid).send();
            } else {
                Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public void dispatch() {
        if (StringDecoder.decode("").equals(mode)) {
            List arrayList = new ArrayList();
            List arrayList2 = new ArrayList();
            List arrayList3 = new ArrayList();
            List arrayList4 = new ArrayList<>();
            for (JsonPayload json : records) {
                String type = json.getType();
                if (TextUtils.isEmpty(type) || StringDecoder.decode("").equals(type)) {
                    arrayList4.add(json);
                } else if (StringDecoder.decode("").equals(type)) {
                    arrayList.add(json);
                } else if (StringDecoder.decode("").equals(type)) {
                    arrayList2.add(json);
                } else if (StringDecoder.decode("").equals(type)) {
                    arrayList3.add(json);
                }
            }
            sendBatches(arrayList4, StringDecoder.decode(""), StringDecoder.decode(""));
            sendBatches(arrayList, StringDecoder.decode(""), StringDecoder.decode(""));
            sendBatches(arrayList2, StringDecoder.decode(""), StringDecoder.decode(""));
            sendBatches(arrayList3, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        sendBatches(records, mode, appKey);
    }
}

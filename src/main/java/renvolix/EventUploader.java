package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EventUploader {
    private static final int EVENT_COUNT = 500;
    private List<JsonItem> events;
    private String mode;
    private String appId;
    private String channel;

    public EventUploader(List<JsonItem> events, String appId, String mode, String channel) {
        this.events = events;
        this.appId = appId;
        this.mode = mode;
        this.channel = channel;
    }

    private void uploadBatches(List<JsonItem> eventsList, String appId, String category) {
        if (eventsList.isEmpty()) {
            return;
        }
        int eventCount = EVENT_COUNT;

        int batchCount = (eventsList.size() / eventCount) + 1;
        for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
            int fromIndex = batchIndex * eventCount;
            int toIndex = Math.min(eventsList.size(), fromIndex + eventCount);
            List<JsonItem> batchEvents = eventsList.subList(fromIndex, toIndex);
            String batchId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");

            long currentTime = System.currentTimeMillis();
            long expireThreshold = ConfigAccessor.getRetryCount(category, appId) * 86400000L;
            List<JsonItem> validItems = new ArrayList<>();
            for (JsonItem item : batchEvents) {
                long timestamp = item.getDescription();
                if (!ExpiryChecker.isExpired(timestamp, currentTime, expireThreshold)) {
                    validItems.add(item);
                }
            }
            if (validItems.size() > 0) {
                BatchSender handler = new BatchSender(category, appId, channel, validItems, batchId);
                handler.send();
            }else {
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public void upload() {
        if (StringDecoder.decode("").equals(mode)) {
            List<JsonItem> firstTypeList = new ArrayList<>();
            List<JsonItem> secondTypeList = new ArrayList<>();
            List<JsonItem> thirdTypeList = new ArrayList<>();
            List<JsonItem> defaultList = new ArrayList<>();

            for (JsonItem item : events) {
                String eventName = item.getName();
                if (TextUtils.isEmpty(eventName) || StringDecoder.decode("").equals(eventName)) {
                    defaultList.add(item);
                    continue;
                }
                if (StringDecoder.decode("").equals(eventName)) {
                    firstTypeList.add(item);
                    continue;
                }
                if (StringDecoder.decode("").equals(eventName)) {
                    secondTypeList.add(item);
                    continue;
                }
                if (StringDecoder.decode("").equals(eventName)) {
                    thirdTypeList.add(item);
                    continue;
                }
            }
            uploadBatches(defaultList, StringDecoder.decode(""), StringDecoder.decode(""));
            uploadBatches(firstTypeList, StringDecoder.decode(""), StringDecoder.decode(""));
            uploadBatches(secondTypeList, StringDecoder.decode(""), StringDecoder.decode(""));
            uploadBatches(thirdTypeList, StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            uploadBatches(events, this.mode, this.appId);
        }
    }
}

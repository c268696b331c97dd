package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Calendar;
import java.util.UUID;

public class Session {

    // 会话失效时长默认是30分钟，以毫秒为单位
    private long timeoutMs = 1000 * 60 * 30;

    // 30 秒
    private long minIntervalMs = 1000 * 30;

    private volatile boolean needsRenewal = false;

    private volatile long lastTouchTime = 0;

    private SessionRecord record = null;

    public String getId() {
        if (null == record) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        return record.id;
    }

    void touch(long dateMills) {
        if (null == record) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            record = new SessionRecord(dateMills);
            return;
        }

        record.update(dateMills);
    }

    public boolean isValid() {
        if (null == record) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        return record.valid;
    }

    public void reset() {
        record = null;
        lastTouchTime = 0;
        needsRenewal = false;
    }


    private class SessionRecord {
        // 会话唯一标识
        String id = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
        // 最近一次访问时间
        private long timestamp;

        boolean valid;

        SessionRecord(long dateMills) {
            // 由 uuid 与时间戳拼接而成
            this.id += StringDecoder.decode("") + dateMills;
            this.timestamp = dateMills;
            this.valid = true;
            needsRenewal = false;
        }

        private boolean isDifferentDay(long stamp1, long stamp2) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp1);
            final Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(stamp2);
            return (calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)) || (calendar.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR));
        }

        private void regenerate(long dateMills) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            id = UUID.randomUUID().toString();
            id = id.replace(StringDecoder.decode(""), "");
            id = id + StringDecoder.decode("") + dateMills;
            this.timestamp = dateMills;
            this.valid = true;
        }

        private boolean isTimedOut(long last, long now) {
            return now - last >= timeoutMs;
        }

        void update(long dateMills) {
            if (needsRenewal) {
                needsRenewal = false;
                regenerate(dateMills);
            } else {
                // 如果超时，则进行重建
                final boolean as = isTimedOut(timestamp, dateMills);
                // 或者跨天，则进行重建
                final boolean bs = isDifferentDay(timestamp, dateMills);
                if (as || bs) {
                    regenerate(dateMills);
                } else {
                    // 更新时间戳
                    timestamp = dateMills;
                    valid = false;
                }
            }
        }
    }
}

package renvolix;

import java.util.Calendar;
import java.util.UUID;

import com.garrilia.story.android.StringDecoder;

public class SessionTimer {
    private long timeoutMillis = 1800000L;
    private long intervalMillis = 30000L;
    private volatile boolean resetPending = false;
    private volatile long lastActive = 0;
    private SessionState state;

    public SessionTimer() {
        state = null;
    }

    public String getSessionId() {
        if (state == null) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        return state.sessionId;
    }

    void updateSession(long now) {
        if (state == null) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            state = new SessionState(now);
            return;
        }

        state.onActivity(now);
    }

    public boolean isRenewed() {
        if (state == null) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        return state.renewed;
    }

    class SessionState {
        String sessionId;
        private long lastTime;
        boolean renewed;

        SessionState(long now) {
            sessionId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
            sessionId = sessionId + StringDecoder.decode("") + now;
            lastTime = now;
            renewed = true;
            resetPending = false;
        }

        private boolean isDifferentDay(long last, long current) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTimeInMillis(last);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(current);
            return !(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
        }

        private void renewSession(long now) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            UUID ud;
            ud = UUID.randomUUID();
            sessionId = ud.toString();
            sessionId = sessionId.replace(StringDecoder.decode(""), "");
            sessionId = sessionId + StringDecoder.decode("") + now;
            lastTime = now;
            renewed = true;
        }

        private boolean isExpired(long last, long now) {
            return ((now - last) >= timeoutMillis);
        }

        void onActivity(long now) {
            if (resetPending) {
                resetPending = false;
                renewSession(now);
                return;
            }

            if (isExpired(lastTime, now)) {
                renewSession(now);
                return;
            }

            if (isDifferentDay(lastTime, now)) {
                renewSession(now);
                return;
            }

            // refresh active time
            lastTime = now;
            renewed = false;
        }
    }
}

package renvolix;

import android.os.Bundle;

public final class EventFilter implements EventRule {
    public final int type;

    public EventFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean matches(int eventId, Bundle extras) {
        switch(this.type) {
            case 0:
                return eventId == 67301749;
            case 1:
                if (eventId == 67301493 && "heartbeat".equals(extras.getString("name_s"))) {
                    return "alive".equals(extras.getString("action_s"));
                }

                return false;
            case 2:
                return eventId == 67297141;
            case 3:
                return eventId == 67301493 && !AppHolder.instance.isMainProcess() && "process_start".equals(extras.getString("name_s"));
            case 4:
                return eventId == 67301493 && AppHolder.instance.isMainProcess() && "process_start".equals(extras.getString("name_s"));
            default:
                return eventId == 84019829;
        }
    }

    @Override
    public boolean checkCondition() {
        switch(this.type) {
            case 0:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch availableBranch = SharedInstances2.defaults;
                boolean available = availableBranch.cache.isReady();
                if (available) {
                    CollectionUtils2.edit().putInt("", CollectionUtils2.prefs().getInt("", 0) + 1).apply();
                }

                return available;
            case 1:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch expiredBranch = SharedInstances2.defaults;
                boolean expired = expiredBranch.cache.isLive();
                if (expired) {
                    CollectionUtils2.edit().putInt("", CollectionUtils2.prefs().getInt("", 0) + 1).apply();
                }

                return expired;
            case 2:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch limitReached = SharedInstances2.defaults;
                boolean reached = limitReached.cache.isSeekable();
                if (reached) {
                    CollectionUtils2.edit().putInt("", CollectionUtils2.prefs().getInt("", 0) + 1).apply();
                }

                return reached;
            case 3:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch enabled = SharedInstances2.defaults;
                return enabled.cache.isLoading();
            case 4:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch ready = SharedInstances2.defaults;
                boolean ready1 = ready.cache.isPaused();
                if (ready1) {
                    CollectionUtils2.edit().putInt("", CollectionUtils2.prefs().getInt("", 0) + 1).apply();
                }

                return ready1;
            default:
                SharedInstances2.defaults.resetDailyIfNeeded();
                Branch pending = SharedInstances2.defaults;
                boolean pending1 = pending.cache.isEnded();
                if (pending1) {
                    CollectionUtils2.edit().putInt("", CollectionUtils2.prefs().getInt("", 0) + 1).apply();
                }

                return pending1;
        }
    }

    @Override
    public int getEventId() {
        switch(this.type) {
            case 0:
                return 67301749;
            case 1:
                return 67301493;
            case 2:
                return 67297141;
            case 3:
                return 67301493;
            case 4:
                return 67301493;
            default:
                return 84019829;
        }
    }
}

package renvolix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ElapsedTimer {

    private static final HashMap<String, Long> records = new HashMap<>(20);

    private static long lastPurge = System.currentTimeMillis();

    public synchronized static void recordTime(String id) {
        records.put(id, System.currentTimeMillis());
        purgeExpired();
    }

    public synchronized static long elapsedSince(String id) {
        long result = -1;
        if (records.containsKey(id)) {
            long originalTime = records.get(id);
            long now = System.currentTimeMillis();
            if (now >= originalTime) {
                return now - originalTime;
            }
        }
        purgeExpired();
        return result;
    }

    private synchronized static void purgeExpired() {
        if (System.currentTimeMillis() - lastPurge > TimeUnit.HOURS.toMillis(2)) {
            ExecutorHolder2.executor.execute(new Runnable() {
                public void run() {
                    long now = System.currentTimeMillis();
                    synchronized (ElapsedTimer.class) {
                        Iterator<Map.Entry<String, Long>> iterator = records.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Long> entry = iterator.next();
                            long timestamp = entry.getValue();
                            if (timestamp > now) {
                                iterator.remove();
                            } else if (now - timestamp > TimeUnit.HOURS.toMillis(6)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            });
            lastPurge = System.currentTimeMillis();
        }
    }
}

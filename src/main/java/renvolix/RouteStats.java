package renvolix;

import java.util.ArrayList;

/**
 * One route of a call as zeus.timing.TimingEventListener records it: its connect attempts, the
 * exchanges on its connection, and how long the connection was held (connectedTime, from
 * acquiredTime to release).
 */
public final class RouteStats {
    public byte networkType;
    public long acquiredTime;
    public long connectedTime;
    public final ArrayList attempts = new ArrayList();
    public final ArrayList exchanges = new ArrayList();
}

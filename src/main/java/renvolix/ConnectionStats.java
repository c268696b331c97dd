/*
 * Mutable record of connection timing values and the target address, with every field public and
 * written directly by callers; toString prints all five fields.
 */
package renvolix;

import java.net.InetSocketAddress;
import java.util.Random;

public final class ConnectionStats {
    public long dnsStart;
    public long connectStart;
    public InetSocketAddress address;
    public long startTime;
    public long endTime;

    @Override
    public final String toString() {
        // Reading the field makes sure RequestHolder is initialised
        Random random = RequestHolder.RANDOM;
        return "ConnectionStats{dnsStart=" + dnsStart + ", connectStart=" + connectStart
                + ", address=" + address + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}

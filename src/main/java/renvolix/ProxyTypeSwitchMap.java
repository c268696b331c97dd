package renvolix;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    // Maps each proxy type to its switch case index.
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        // Types with no entry here, such as SOCKS, stay 0 and match no case.
        int[] map = new int[Proxy.Type.values().length];
        map[Proxy.Type.DIRECT.ordinal()] = 1;
        map[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = map;
    }
}

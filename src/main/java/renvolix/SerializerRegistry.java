/*
 * Builds, once at class load, a registry InsCtx that maps three classes to message encoder
 * singletons. It is created with a second, empty map, the number 19 and ImageLoader.instance.
 */
package renvolix;

import java.util.HashMap;

public abstract class SerializerRegistry {
    public static final InsCtx registry;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        map.put(SerializerRegistry.class, MessagingClientEventEncoder2.INSTANCE);
        // Each remove keeps a class from appearing in both maps. map2 starts and stays empty, so
        // these removals change nothing.
        map2.remove(SerializerRegistry.class);
        map.put(MessageTypeA.class, MessagingClientEventEncoder.INSTANCE);
        map2.remove(MessageTypeA.class);
        map.put(MessageTypeB.class, MessagingClientEventEncoder3.INSTANCE);
        map2.remove(MessageTypeB.class);
        // Both maps are copied into new HashMaps, so later changes to the local maps would not
        // reach the registry.
        registry = new InsCtx(new HashMap(map), new HashMap(map2), 19, ImageLoader.instance);
    }
}

package renvolix;

import java.util.HashMap;

import org.hercules.prm.P2;
import org.hercules.prm.P3;
import org.hercules.prm.PermissionActivity;

public abstract class PermissionActivityResolver {
    public static final HashMap usedClasses = new HashMap();

    public static Class acquireUnusedClass() {
        Class[] classes = {PermissionActivity.class, P2.class, P3.class};
        for (int i = 0; i < 3; i++) {
            Class clazz = classes[i];
            if (!usedClasses.containsKey(clazz) || !(Boolean) usedClasses.get(clazz)) {
                usedClasses.put(clazz, Boolean.TRUE);
                return clazz;
            }
        }
        usedClasses.put(PermissionActivity.class, Boolean.TRUE);
        return PermissionActivity.class;
    }
}

package renvolix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds several roles under one decompiled name. Written so far: the deep copies of the editor's
 * timeline model (tracks and their draft forms), made through serialization, so the copy shares
 * nothing with the original; fields the model marks transient (the engine's objects) are not copied.
 */
public class BroadcastActionHolder {
    protected BroadcastActionHolder() {
    }

    public static Object deepClone(Serializable source) {
        return deepCopy(source);
    }

    public static Object deepCopy(Serializable source) {
        if (source == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("deep copy of " + source.getClass().getName(), e);
        }
    }
}

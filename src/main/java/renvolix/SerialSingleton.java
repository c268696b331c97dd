package renvolix;

import java.io.Serializable;

public final class SerialSingleton implements Serializable {
    private static final long serialVersionUID = 0;

    public SerialSingleton() {

    }

    public static final SerialSingleton INSTANCE = new SerialSingleton();

    private Object readResolve() {
        return kotlin.random.Random.Default;
    }
}

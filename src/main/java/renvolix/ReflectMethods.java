package renvolix;

import java.lang.reflect.Method;

public final class ReflectMethods {

    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public ReflectMethods(Method firstMethod, Method secondMethod, Method thirdMethod) {
            this.firstMethod = firstMethod;
            this.secondMethod = secondMethod;
            this.thirdMethod = thirdMethod;
        }
}

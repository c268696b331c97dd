package renvolix;

import kotlin.jvm.internal.Lambda;

public final class ClassValueCache extends ClassValue {
    public final InstanceCreator factory;

    public ClassValueCache(InstanceCreator creator) {
        this.factory = creator;
    }

    @Override
    public final Object computeValue(Class cls) {
        cls.getClass();
        return new ConfigHolder3((TypedStream) ((Lambda) (ParamFunction) this.factory.function).invoke(KClassFactory.createKClass(cls)));
    }
}

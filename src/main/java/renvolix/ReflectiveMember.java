package renvolix;

public abstract class ReflectiveMember extends kotlin.jvm.internal.PropertyReference {
    public ReflectiveMember(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}

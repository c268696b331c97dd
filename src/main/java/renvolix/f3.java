package renvolix;

public final class f3 implements kotlinx.coroutines.NotCompleted {
    public static final f3 b = new f3();

    public String toString() {
        return "Active";
    }
}

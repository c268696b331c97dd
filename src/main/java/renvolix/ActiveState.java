package renvolix;

public final class ActiveState implements kotlinx.coroutines.NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    public String toString() {
        return "Active";
    }
}

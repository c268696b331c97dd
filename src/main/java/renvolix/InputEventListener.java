package renvolix;

public interface InputEventListener {
    boolean onEvent(long value, int first, int second);
}

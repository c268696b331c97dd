package renvolix;

public interface Invalidatable {
    void invalidate();
}

package renvolix;

public interface PathListener {
    void onPath(String path);
}

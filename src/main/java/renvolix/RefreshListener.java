package renvolix;

public interface RefreshListener {
    void onRefresh();
}

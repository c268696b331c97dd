package renvolix;

/**
 * Callback that receives a tab item together with its position.
 */
public interface ResultListener {
    void onResult(TabItem item, int position);
}

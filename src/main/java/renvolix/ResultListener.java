/*
 * Callback that receives a tab layout tab together with its position.
 */
package renvolix;

public interface ResultListener {
    void onResult(com.google.android.material.tabs.TabLayout.Tab item, int position);
}

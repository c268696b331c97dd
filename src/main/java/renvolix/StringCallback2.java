/*
 * Callback that receives a single string value.
 */
package renvolix;

public interface StringCallback2 {
    void onValue(String str);
}

/*
 * Single-method callback that receives an AudioConfigResult through onResult.
 */
package renvolix;

public interface ResultCallback5 {
    void onResult(AudioConfigResult result);
}

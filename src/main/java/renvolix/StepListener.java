/*
 * Callback pair that gives onStart and onStop notifications for a step.
 */
package renvolix;

public interface StepListener {

    void onStart();

    void onStop();
}

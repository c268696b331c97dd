/*
 * Abstract CallbackAdapter2 whose subclasses must implement onResize, which receives the new width
 * and height.
 */
package renvolix;

public abstract class SizeChangeListener extends CallbackAdapter2 {

    public abstract void onResize(int width, int height);
}

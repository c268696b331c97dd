/*
 * Callback whose single method receives a MultiRoleAdapter, whatever T is.
 */
package renvolix;

public interface ResultListener2<T> {
    public void onResult(MultiRoleAdapter list);
}

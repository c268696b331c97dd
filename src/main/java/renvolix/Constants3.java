/*
 * Shared MultiTypeHelper instance built with 21.
 */
package renvolix;

public interface Constants3 {
   MultiTypeHelper POOL = new MultiTypeHelper(21);
}

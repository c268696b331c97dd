/*
 * Single-method callback that receives a SeekNode and an integer index.
 */
package renvolix;

public interface ItemCallback {
    void onItemChanged(SeekNode seekNode, int index);
}

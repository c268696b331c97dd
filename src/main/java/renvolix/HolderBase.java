package renvolix;

/**
 * The base that WebViewHolder2, the H5 page's bridge state, extends. Nothing in the tree calls a
 * member of it, so it holds none.
 */
public abstract class HolderBase {
}

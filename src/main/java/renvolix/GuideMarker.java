/*
 * Empty marker interface; it declares no methods and only tags types.
 */
package renvolix;

public interface GuideMarker {}

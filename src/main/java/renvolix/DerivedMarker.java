/*
 * Adds nothing to BaseMarker; it only marks implementers as this subtype.
 */
package renvolix;

public interface DerivedMarker extends BaseMarker {}

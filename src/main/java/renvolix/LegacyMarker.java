/*
 * Deprecated empty marker interface that declares no methods at all.
 */
package renvolix;

@Deprecated
public interface LegacyMarker
{
}

/*
 * Subtype of HostFragment that declares no methods of its own.
 */
package renvolix;

public interface ExtendedSource extends HostFragment {
}

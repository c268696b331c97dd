/*
 * Holds two untyped sets, pending and done, which both start empty, together with the
 * ComponentDefinition they belong to.
 */
package renvolix;

import java.util.HashSet;

public final class VisitTracker {

    public final HashSet pending = new HashSet();

    public final HashSet done = new HashSet();

    public final ComponentDefinition host;

    public VisitTracker(ComponentDefinition componentDefinition) {
        host = componentDefinition;
    }
}

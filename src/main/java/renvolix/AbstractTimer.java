/*
 * An empty abstract subclass of BaseTimer that adds no members.
 */
package renvolix;

public abstract class AbstractTimer extends BaseTimer {}

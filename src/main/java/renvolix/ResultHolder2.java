/*
 * Declares no members, so it serves only as a shared abstract supertype.
 */
package renvolix;

public abstract class ResultHolder2 {}

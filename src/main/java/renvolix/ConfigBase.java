/*
 * Abstract subtype of TextIndents that declares no members of its own.
 */
package renvolix;

public abstract class ConfigBase extends TextIndents {
}

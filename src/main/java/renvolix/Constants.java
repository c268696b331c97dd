/*
 * Interface holding one shared LogTag constant; interface fields are implicitly static and final.
 */
package renvolix;

public interface Constants {
    LogTag SHARED_FACTORY = new LogTag(18);
}

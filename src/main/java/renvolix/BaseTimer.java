package renvolix;

/**
 * The base of the analytics plug-in timers. EventDispatcher names AbstractTimer only as a class
 * (it is abstract and never created), so the base carries no members.
 */
public abstract class BaseTimer {
}

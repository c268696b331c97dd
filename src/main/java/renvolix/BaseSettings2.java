package renvolix;

/**
 * The common base of the option holders and sources (BaseSettings, InputStreamSource, SettingsHolder):
 * it holds nothing itself.
 */
public abstract class BaseSettings2 {
}

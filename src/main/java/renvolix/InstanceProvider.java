package renvolix;

/**
 * Makes a script bridge plugin from its class name (the plugin table's entry value), or gives
 * null when that class cannot be made.
 */
public interface InstanceProvider {
    PluginHandler createInstanceByName(String className);
}

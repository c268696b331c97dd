/*
 * Lazily creates one ProxyCache per Class and caches it through ClassValue.
 */
package renvolix;

public final class PerClassValue extends ClassValue<ProxyCache> {

    @Override
    public final ProxyCache computeValue(Class cls) {
        cls.getClass();
        return new ProxyCache();
    }
}

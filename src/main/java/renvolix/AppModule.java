/*
 * Wraps a ContextSource by passing it to the ProviderHolder constructor and adds nothing else.
 */
package renvolix;

public final class AppModule extends ProviderHolder {
    public AppModule(ContextSource source) {
        super(source);
    }


}

package renvolix;

public abstract class ProviderHolder implements ComponentHost.Callback {
    public final ComponentProvider provider;

    public ProviderHolder(ComponentProvider componentProvider) {
        this.provider = componentProvider;
    }
}

/*
 * Holds a ModelLoaderRegistry built from the given factory alongside an ObjectHolder2 created with
 * argument 14.
 */
package renvolix;

public final class ClientHolder {

    public final ObjectHolder2 cache;
    public final ModelLoaderRegistry client;

    public ClientHolder(LoaderFactory factory) {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(factory);
        this.cache = new ObjectHolder2(14);
        this.client = registry;
    }
}

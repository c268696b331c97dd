package renvolix;

/** The kinds of resource that ResourceManager finds by name, each in a folder of its own. */
public enum ResourceTypes {
    MODEL("model");

    public final String folder;

    ResourceTypes(String folder) {
        this.folder = folder;
    }
}

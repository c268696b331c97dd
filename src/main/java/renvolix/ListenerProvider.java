package renvolix;

public final class ListenerProvider implements DataSource.Factory {
    public final SharedDataSource source;

    public ListenerProvider(SharedDataSource sharedDataSource) {
        this.source = sharedDataSource;
    }

    @Override // renvolix.DataSource.Factory
    public final DataSource createDataSource() {
        return this.source;
    }
}

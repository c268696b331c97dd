package renvolix;

public final class LoaderFactory implements DataSource.RendererListener {
    @Override
    public final DataSource createDataSource() {
        // Each call returns a new BasicDataSource; none is cached or shared.
        return new BasicDataSource(false);
    }
}

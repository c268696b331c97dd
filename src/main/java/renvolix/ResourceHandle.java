package renvolix;

public interface ResourceHandle extends AutoCloseable {
}

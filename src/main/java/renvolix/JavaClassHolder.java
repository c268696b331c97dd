package renvolix;

public interface JavaClassHolder extends Service2 {
    Class<?> getJavaClass();
}

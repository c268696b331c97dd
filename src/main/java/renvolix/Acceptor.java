package renvolix;

public interface Acceptor<T> {
  void accept(Object value);
}

package renvolix;

public interface Holder<E> {
}

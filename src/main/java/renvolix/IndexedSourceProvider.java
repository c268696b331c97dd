package renvolix;

public interface IndexedSourceProvider<T> extends ElementSource<T> {
    ElementSource getNext(int index);

    ElementSource getPrevious(int index);
}

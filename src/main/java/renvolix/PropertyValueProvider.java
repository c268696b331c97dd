package renvolix;

public interface PropertyValueProvider<T, V> {
    Object getValue(Object t, FragmentField configArray);
}

package renvolix;

/**
 * A property that a class delegates, as its $$delegatedProperties list names it.
 */
public interface FragmentField {
}

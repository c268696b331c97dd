package renvolix;

/**
 * A delegated property, as a $$delegatedProperties list names it (the same kind of name as
 * FragmentField, which ViewBindingDelegate takes).
 */
public interface ConfigArray extends FragmentField {
}

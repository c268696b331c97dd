package renvolix;

/**
 * One row of the caption spacing list that EditOptionAdapter shows (its kind 1): the name shown and
 * the spacing value that selectByValue looks for.
 */
public final class OptionItem {
    public String name;
    public float value;
}

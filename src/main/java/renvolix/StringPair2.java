package renvolix;

public final class StringPair2 {

    public String key;

    public String value;
}

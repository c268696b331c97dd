package renvolix;

public enum LazyMode {
   SYNCHRONIZED,
    PUBLICATION,
    NONE;
}

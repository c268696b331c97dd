package renvolix;

public enum Orientation2 {
    horizontal,
    vertial;

    private Orientation2() {
    }
}

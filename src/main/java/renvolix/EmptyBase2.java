package renvolix;

public abstract class EmptyBase2 {
}

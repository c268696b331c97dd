package renvolix;

public final class NoOpHolder {
}

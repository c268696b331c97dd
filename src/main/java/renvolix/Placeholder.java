package renvolix;

public interface Placeholder {
}

package renvolix;

public interface Tagged {
}

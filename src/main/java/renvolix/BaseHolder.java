package renvolix;

public abstract class BaseHolder {
}

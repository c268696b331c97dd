package renvolix;

public abstract class BaseComponent2 {

    public BaseComponent2() {
    }
}

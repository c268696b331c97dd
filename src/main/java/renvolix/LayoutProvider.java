package renvolix;

public interface LayoutProvider {
    int getLayoutRes();
}

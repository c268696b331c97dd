package renvolix;

public interface Initializable {

    void initialize();
}

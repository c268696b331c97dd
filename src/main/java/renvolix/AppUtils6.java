package renvolix;

public class AppUtils6 {
}

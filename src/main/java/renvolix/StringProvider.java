package renvolix;

public interface StringProvider {
    String getString(String str, String str2);
}

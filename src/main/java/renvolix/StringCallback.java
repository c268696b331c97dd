package renvolix;

public interface StringCallback {
    void onMessage(String str);
}

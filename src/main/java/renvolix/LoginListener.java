package renvolix;


public interface LoginListener {
    void onCancel();

    void onAccountLoaded(Account2 account2);

    void onError(int i);

    void onFailure(int i, String str);

    void onStatusChanged(int i);
}

package renvolix;

interface SimpleCallback {
    void onCallback();
}

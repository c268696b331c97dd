package renvolix;

public interface CreatorCallback {
    void onError(int code, String message);

    void onSuccess(CutoutMaterial cutoutMaterial);
}

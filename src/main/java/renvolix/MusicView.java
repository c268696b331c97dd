package renvolix;

/**
 * The view that ClipMusicPresenter reports a music conversion to.
 */
public interface MusicView {

    void onConvertProgress(int progress);

    void onConvertSuccess(String path);

    void onConvertFailed();
}

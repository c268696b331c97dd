/*
 * Presenter holding an optional media file convertor, a fixed tag and a fixed ratio.
 */
package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;

public final class MusicClipPresenter extends BasePresenter3 {

    public NvsMediaFileConvertor convertor;


    public final String tag = "ClipMusicPresenter";
    public final float ratio = 0.1F;

}

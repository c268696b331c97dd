package renvolix;

import com.garrilia.story.bean.CropMedia;

public interface MediaCropListener {
    void onCropped(String mediaPath, CropMedia result);
}

/*
 * Media item with a fixed local path, a cover id and a name, reported as type 34.
 */
package renvolix;

import android.text.TextUtils;

import com.veltatix.engine.bean.BaseInfo;

public final class MediaInfo extends BaseInfo {

    public MediaInfo(String localPath, int coverId, String name){
        super();
        this.localPath = localPath;
        setCoverId(coverId);
        setName(name);
    }


    public String fileName;
    public final String localPath;


    @Override
    public final int getType() {
        return 34;
    }

    @Override
    public final int getCoverId() {
        // TextUtils.isEmpty treats null as empty, so the base class's cover id is returned.
        if (TextUtils.isEmpty(null)){
            return super.getCoverId();
        }
        return AppUtils3.getApplication().getResources().getIdentifier(null,
                "mipmap", AppUtils3.getApplication().getPackageName());
    }

}

package renvolix;

import android.content.Context;

import com.nox.UpdateHandler;
import com.garrilia.story.android.StringDecoder;

public class UpdateNotifier extends UpdateHandler {

    public UpdateNotifier(Context context) {
        super(context, StringDecoder.decode(""));
    }

    @Override
    public void handleUpdate(ApkInfo info) {
        ForegroundState.record(this.context, info, getLabel());
    }

    @Override
    protected boolean tryHandle(ApkInfo info) {
        boolean result = super.tryHandle(info);
        if (!result) {
            if (info != null && !info.isDownloadMode()) {
                DownloadStore.removeInfo(this.context, info.packageName);
            }
            UpdateNotifier3.showNoUpdateToast(this.context, info);
        }
        return result;
    }
}

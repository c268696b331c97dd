package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.apollo.downloadlibrary.DownloadReceiverHelper;

public class DownloadReceiver extends BroadcastReceiver {

    private DownloadReceiverHelper   receiverDelegate = new DownloadReceiverHelper();

    @Override
    public void onReceive(Context context, Intent intent) {
        receiverDelegate.onReceive(context, intent);
    }

}

/*
 * Media scanner callback that forwards the connection event and every scan-completed event to one
 * static notifier chosen by scanIndex: PrimaryScanCallback for 0 and SecondaryScanCallback for any
 * other value. The scanned path and Uri are ignored.
 */
package renvolix;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient 
    implements MediaScannerConnection.MediaScannerConnectionClient 
{

    public final int scanIndex;

    public MediaScanClient(
            final int scanIndex)
    {
        this.scanIndex = scanIndex;
    }

    @Override
    public final void onMediaScannerConnected()
    {
        switch (scanIndex)
        {
            case 0:
                PrimaryScanCallback.notifyScan();
                return;
            default:
                SecondaryScanCallback.notifyScan();
                return;
        }
    }

    @Override
    public final void onScanCompleted(final String s, final Uri uri)
    {
        switch (scanIndex)
        {
            case 0:
                PrimaryScanCallback.notifyScan();
                return;
            default:
                SecondaryScanCallback.notifyScan();
                return;
        }
    }
}

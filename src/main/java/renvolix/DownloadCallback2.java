package renvolix;

import com.garrilia.story.android.StringDecoder;

public interface DownloadCallback2 {
    
    void onComplete(com.liulishuo.okdownload.DownloadTask task, String filePath);
    
    void onError(com.liulishuo.okdownload.DownloadTask task, Exception exp, String errorCode);
    
    void onProgress(int progress);
    
    void onStart(com.liulishuo.okdownload.DownloadTask task);
    
    public static final class Defaults {
        
        public static void onError(DownloadCallback2 obj, com.liulishuo.okdownload.DownloadTask task, Exception realCause, String errorCode, int n, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            obj.onError(task, realCause, (n & 4) != 0 ? null : errorCode);
        }
    }
}

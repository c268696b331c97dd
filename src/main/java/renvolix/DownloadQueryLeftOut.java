// DownloadQuery's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DownloadQuery.java (issue 39), with the lines that enclose them; the fields and constructors that
// they read are DownloadQuery's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.SystemClock;

    public static final String weakCipherSuites[] = {"TLS_RSA", "CBC", "TEA", "SHA0", "MD2", "MD4", "RIPEMD", "NULL", "RC4", "DES", "DESX", "DES40", "RC2", "MD5", "ANON", "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"};
    /**
     * Counts the samples that are available at the current elapsedRealtime. The queue must be a
     * SampleBuffer, or the cast throws ClassCastException.
     */
    public static SampleCount countAvailableSamples(MediaRenderer queue) {
        long now = SystemClock.elapsedRealtime();
        int length = ((SampleBuffer) queue).samples.length;
        int count = 0;
        for (int i = 0; i < length; i++) {
            boolean matches = ((SampleBuffer) queue).isAvailable(i, now);
            if (matches) {
                ++count;
            }
        }
        SampleCount result = new SampleCount(1, 0, length, count);
        return result;
    }

}

/*
 * Immutable value describing one piece of a multi-piece download: the URL and local path in
 * progress, the bytes downloaded, the current piece index and the total piece count. equals and
 * hashCode cover all five fields. Two instances with the same values therefore act as the same key
 * in hash maps and sets.
 */
package renvolix;

public final class ParsedUrl {


    public final String downloadingUrl;
    public final String downloadingPath;
    public final long downloadedByte;
    public final int currentIndex;
    public final int totalPieceNum;

    /**
     * The argument order differs from the field order: piece index, URL, total count, path, bytes.
     * The URL and path must be non-null, because equals and hashCode call methods on them.
     */
    public ParsedUrl(int currentPieceIndex, String downloadingUrl, int totalPieceNum, String downloadingPath, long downloadedByte) {
        this.downloadingUrl = downloadingUrl;
        this.downloadingPath = downloadingPath;
        this.downloadedByte = downloadedByte;
        this.currentIndex = currentPieceIndex;
        this.totalPieceNum = totalPieceNum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ParsedUrl) {
            ParsedUrl that = (ParsedUrl) obj;
            if (this.downloadingUrl.equals(that.downloadingUrl)
                    && this.downloadingPath.equals(that.downloadingPath)
                    && downloadedByte == that.downloadedByte
                    && currentIndex == that.currentIndex
                    && totalPieceNum == that.totalPieceNum) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, so equal objects always get equal hashes.
        int result = downloadingUrl.hashCode();
        result = 31 * result + downloadingPath.hashCode();
        // Folds the 64-bit byte count into 32 bits by XORing its high and low halves, the same
        // result as Long.hashCode.
        result = 31 * result + (int) (downloadedByte ^ (downloadedByte >>> 32));
        result = 31 * result + currentIndex;
        result = 31 * result + totalPieceNum;
        return result;
    }

    @Override
    public final String toString() {
        // The output is labelled M3U8RemarkBean, not the class name, so searches in logs must use
        // that label.
        return "M3U8RemarkBean(downloadingUrl=" + downloadingUrl +
                ", downloadingPath=" + downloadingPath +
                ", downloadedByte=" + downloadedByte +
                ", currentIndex=" + currentIndex +
                ", totalPieceNum=" + totalPieceNum + ")";
    }
}

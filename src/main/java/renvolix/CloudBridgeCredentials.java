/*
 * Immutable triple of a dataset id, a bridge URL and an access key, compared field by field.
 * equals and hashCode call methods on every field, so a null field makes them throw
 * NullPointerException.
 */
package renvolix;

public final class CloudBridgeCredentials {
    public final String datasetId;
    public final String cloudBridgeUrl;
    public final String accessKey;

    public CloudBridgeCredentials(String datasetID, String cloudBridgeURL, String accessKey) {
        this.datasetId = datasetID;
        this.cloudBridgeUrl = cloudBridgeURL;
        this.accessKey = accessKey;
    }

    public String toString() {
        return "CloudBridgeCredentials(datasetID=" + datasetId + ", cloudBridgeURL=" + cloudBridgeUrl + ", accessKey=" + accessKey + ')';
    }

    public int hashCode() {
        // Multiplies the dataset id's hash by 31, folds in the URL through LogUtils.combineHash,
        // then adds the key's hash.
        int c = LogUtils.combineHash((datasetId.hashCode() * 31), 31, cloudBridgeUrl) + accessKey.hashCode();
        return c;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CloudBridgeCredentials) {
                CloudBridgeCredentials other = (CloudBridgeCredentials) obj;
                if (datasetId.equals(other.datasetId) && cloudBridgeUrl.equals(other.cloudBridgeUrl) && accessKey.equals(other.accessKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

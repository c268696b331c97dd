package renvolix;

import android.app.Application;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process facts for the cloud SDK. readId is the name of the process that runs this code, which
 * DeviceIdentifierBase.checkIdState compares with the process the SDK was started for (the fifth
 * argument of its init, "<package>:core" in the application). Only the role its built callers use
 * is written here.
 */
public final class InputStreamBase2 {
    private InputStreamBase2() {
    }

    public static String readId() {
        return Application.getProcessName();
    }

    /**
     * A download's pieces as the "threads_msg" column holds them, under the keys that
     * DownloadManager.createTask reads back; no pieces give "".
     */
    public static String serializeList(List<DownloadPiece> pieces) {
        if (pieces == null || pieces.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        try {
            for (DownloadPiece piece : pieces) {
                JSONObject object = new JSONObject();
                object.put("index", piece.index);
                object.put("currentByte", piece.position);
                object.put("status", piece.status);
                object.put("startPos", piece.start);
                object.put("endPos", piece.end);
                object.put("failedNum", piece.retryCount);
                object.put("retryAfter", piece.retryAfter);
                object.put("httpcode", piece.httpCode);
                array.put(object);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}

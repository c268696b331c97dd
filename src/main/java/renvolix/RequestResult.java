package renvolix;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import okio.BufferedSource;

/**
 * The ad-config request's result record (AdConfigLoader): its code and message start as -1 and ""
 * until the request fills them in. Its tracker (StoryTracker kind 4) reports them as the ad type
 * and placement that the config event carries.
 * It is the "AC" answer's parser (NetworkAdHelper's third argument), which reads the head that the
 * "AU" and "FU" answers share (ExperimentSyncTask, AppListSyncTask): after the short header, the root
 * table's name (slot 0) is the message and its result code (slot 1) the code; a nonzero code is a
 * failure (-1), else the answer holds nothing more (0).
 */
public final class RequestResult extends CachedDataLoader {
    public int resultCode;
    public String resultMessage;

    public RequestResult(Context context) {
        super(context);
    }

    public int getAdType() {
        return resultCode;
    }

    public String getPlacementId() {
        return resultMessage;
    }

    @Override
    public void readHeader(BufferedSource source) throws java.io.IOException {
        source.readShort();
    }

    @Override
    public Object parseBody(ByteBuffer buffer) {
        StringTable2 root = new StringTable2();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        root.position = buffer.position() + buffer.getInt(buffer.position());
        root.buffer = buffer;
        int nameOffset = root.offset(4);
        resultMessage = nameOffset != 0 ? root.readString(nameOffset + root.position) : "";
        int codeOffset = root.offset(6);
        resultCode = codeOffset != 0 ? root.buffer.getShort(codeOffset + root.position) : 0;
        return resultCode != 0 ? -1 : 0;
    }
}

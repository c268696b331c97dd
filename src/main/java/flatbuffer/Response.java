package flatbuffer;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The own-ads strategy response as a FlatBuffers table: result (1 when the strategies follow), code,
 * msg, logId and data, whose resultData is the strategies' JSON.
 */
public final class Response extends Table {

    public static Response getRootAsResponse(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        Response response = new Response();
        response.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return response;
    }

    public int result() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int code() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public String msg() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String logId() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ResponseData data() {
        int o = __offset(12);
        if (o == 0) {
            return null;
        }
        return new ResponseData().__assign(__indirect(o + bb_pos), bb);
    }
}

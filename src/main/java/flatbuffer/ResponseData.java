package flatbuffer;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** The data table of a strategy Response: resultData, the strategies' JSON. */
public final class ResponseData extends Table {

    public ResponseData __assign(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public String resultData() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}

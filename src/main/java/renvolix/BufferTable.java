package renvolix;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** A FlatBuffers table; the code that reads it sets its position and buffer. */
public class BufferTable extends Table {
    public int position;
    public ByteBuffer buffer;

    public int offset(int vtableOffset) {
        __reset(position, buffer);
        return __offset(vtableOffset);
    }

    public int fieldOffset(int vtableOffset) {
        return offset(vtableOffset);
    }

    public String readString(int o) {
        return __string(o);
    }

    public int indirect(int o) {
        return __indirect(o);
    }

    public int vectorStart(int o) {
        return __vector(o);
    }

    public int vectorLength(int o) {
        return __vector_len(o);
    }
}

package renvolix;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** A FlatBuffers table whose subclasses set its position and buffer as position and buffer. */
public class BufferTable extends Table {
    protected int position;
    protected ByteBuffer buffer;

    protected int offset(int vtableOffset) {
        __reset(position, buffer);
        return __offset(vtableOffset);
    }

    protected int fieldOffset(int vtableOffset) {
        return offset(vtableOffset);
    }

    protected String readString(int o) {
        return __string(o);
    }

    protected int indirect(int o) {
        return __indirect(o);
    }

    protected int vectorStart(int o) {
        return __vector(o);
    }

    protected int vectorLength(int o) {
        return __vector_len(o);
    }
}

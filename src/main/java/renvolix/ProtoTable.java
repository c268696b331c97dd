package renvolix;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** A FlatBuffers table whose subclasses set its position and buffer as offset and buffer. */
public class ProtoTable extends Table {
    protected int offset;
    protected ByteBuffer buffer;

    @Override
    protected int __offset(int vtableOffset) {
        __reset(offset, buffer);
        return super.__offset(vtableOffset);
    }
}

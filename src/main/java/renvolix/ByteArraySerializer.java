/*
 * Serializes byte arrays wrapped in ByteArrayHolder, with ByteArrayBuilder as the growable form
 * used while decoding. toBuilder starts a builder from a holder's bytes, readElement appends one
 * decoded byte for each index, and writeContent emits the leading bytes one at a time.
 */
package renvolix;

public final class ByteArraySerializer
        extends ByteArraySerializerBase
{
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteConstants.INSTANCE);
    
    public ByteArraySerializer(TypedStream element)
    {
        super(element);
    }
    
    @Override
    public final int collectionSize(Object value)
    {
        return ((ByteArrayHolder)value).data.length;
    }
    
    @Override
    public final void readElement(ValueReader decoder, int index, Object messageBuilder)
    {
        // The byte is stored at the builder's position, which then advances by one, so the buffer
        // must already have room at that index.
        byte element = decoder.readByteString(descriptor, index).readByte();
        Counter.increment((ByteArrayBuilder)messageBuilder);
        byte[] data = ((ByteArrayBuilder)messageBuilder).buffer;
        int idx = ((ByteArrayBuilder)messageBuilder).position;
        ((ByteArrayBuilder)messageBuilder).position = idx + 1;
        data[idx] = element;
    }
    
    @Override
    public final Object toBuilder(Object message)
    {
        ByteArrayBuilder builder = new ByteArrayBuilder();
        byte[] data = ((ByteArrayHolder)message).data;
        builder.buffer = data;
        // Position starts at the existing length so decoded bytes append after the held ones; a
        // 4-byte holder gives position 4.
        builder.position = data.length;
        builder.ensureCapacity(10);
        return builder;
    }
    
    @Override
    public final Object empty()
    {
        ByteArrayHolder data = new ByteArrayHolder(new byte[0]);
        return data;
    }
    
    @Override
    public final void writeContent(MessageFieldAccessor encoder, Object message, int index)
    {
        message = ((ByteArrayHolder)message).data;
        // index acts as an element count here: bytes 0 through index minus 1 are written, so it
        // must not exceed the array length.
        for(int i = 0; i < index; ++ i)
            encoder.getBuilder(descriptor, i)
                    .writeByte(((byte[])message)[i]);
    }
}

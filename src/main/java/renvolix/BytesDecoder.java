package renvolix;

public interface BytesDecoder<Data> {
    Class getDataClass();

    Object decode(byte[] bytes);
}

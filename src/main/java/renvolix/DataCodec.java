package renvolix;

public abstract class DataCodec extends ConfigResolver {
    public static String encodeData(String id, String input) {
        return ValueReader.getIconValue(id, input);
    }

    public static String decodeData(String id, String input) {
        return ValueReader.getUrlValue(id, input);
    }
}

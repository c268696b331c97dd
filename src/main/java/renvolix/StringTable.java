package renvolix;

import java.util.HashMap;

public abstract class StringTable {
    public static final String primaryKey = Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
    public static final HashMap table = new HashMap<>();

    static {
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
        table.put(Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")), Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode("")));
    }
}

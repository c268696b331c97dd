package ids.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.garrilia.story.android.StringDecoder;

/**
 * Read content provider id.
 */
public class ProviderReader {

    public static final int PROVIDER_TYPE_OAID = 0;
    public static final int PROVIDER_TYPE_VAID = 1;
    public static final int PROVIDER_TYPE_AAID = 2;
    public static final int PROVIDER_TYPE_AUTH = 4;

    public Context context;

    public ProviderReader(Context context) {
        this.context = context;
    }

    /**
     * This method reads and returns an id based on the specific type read.
     *
     * @param providerType Determine which provider to read according to this type
     * @return id string
     */
    public String queryId(int providerType, String packageName) {
        String id = null;
        Cursor cursor = null;
        String providerAdress;
        switch (providerType) {
            case PROVIDER_TYPE_AAID:
                providerAdress = StringDecoder.decode("") + packageName;
                break;
            case PROVIDER_TYPE_OAID:
                providerAdress = StringDecoder.decode("");
                break;
            case PROVIDER_TYPE_VAID:
                providerAdress = StringDecoder.decode("") + packageName;
                break;
            case PROVIDER_TYPE_AUTH:
                providerAdress = StringDecoder.decode("");
                break;
            default:
                return null;
        }
        try {
            cursor = context.getContentResolver().query(Uri.parse(providerAdress), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }
}

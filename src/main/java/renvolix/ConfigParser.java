/*
 * Reads a JSON config into three strings. When the first string equals a decoded constant, it also
 * reads three ints from a nested object. It then stores the first int through PrefsHelper3.
 * parseJson returns true only when all three nested ints were read.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser extends BaseJsonHolder {

  private int valueOne;
  private int valueTwo;
  private int valueThree;

  private String fieldOne;
  private String fieldTwo;
  private String fieldThree;

  /**
   * Returns false while fieldOne is null, because equals is called on the decoded constant and not
   * on the field.
   */
  public boolean isFlagged() {
    return StringDecoder.decode("").equals(fieldOne);
  }

  public ConfigParser(Context context, JSONObject object) {
    super(context, object);
  }

  @Override
  public String toString() {
    return super.toString();
  }

  @Override
  public boolean parseJson(JSONObject jsonObject) {

    boolean more = false;

    // A missing key or a wrong type stops parsing at that getter. Fields already set keep their
    // values, and more stays false. For example, a failure on the third int leaves valueOne set
    // but returns false.
    try {
      fieldOne = jsonObject.getString(StringDecoder.decode(""));
      fieldTwo = jsonObject.getString(StringDecoder.decode(""));
      fieldThree = jsonObject.getString(StringDecoder.decode(""));
      if (isFlagged()) {
        if (jsonObject.has(StringDecoder.decode(""))) {
          JSONObject specialAttrObj = jsonObject.getJSONObject(StringDecoder.decode(""));
          if (specialAttrObj != null) {
            valueOne = specialAttrObj.getInt(StringDecoder.decode(""));
            valueTwo = specialAttrObj.getInt(StringDecoder.decode(""));
            valueThree = specialAttrObj.getInt(StringDecoder.decode(""));
            more = true;
          }
        }
      }
    } catch (JSONException ignore) {
    }

    // This runs even after a parse error. When the nested object was absent, valueOne is written
    // as its default 0, or as whatever an earlier call on this instance left.
    PrefsHelper3.putInt(context,StringDecoder.decode(""),StringDecoder.decode(""),valueOne);
    return more;

  }

  public static final String TAG = StringDecoder.decode("");
}

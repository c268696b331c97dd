/*
 * Base for JSON values: the typed getters throw UnsupportedOperationException naming the subclass
 * unless overridden, and toString writes the element through a JsonWriter into a string.
 */
package renvolix;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
  public int getAsInt() {
    throw new UnsupportedOperationException(this.getClass().getSimpleName());
  }

  public final JsonObject getAsJsonObject() {
    if (this instanceof JsonObject) {
      return (JsonObject)this;
    } else {
      // Null comes back only if ErrorUtil.illegalState returns normally.
      ErrorUtil.illegalState(this, "Not a JSON Object: ");
      return null;
    }
  }

  public String getAsString() {
    throw new UnsupportedOperationException(this.getClass().getSimpleName());
  }

  @Override
  public final String toString() {
    try {
      StringWriter writer = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(writer);
      jsonWriter.g = true;
      DispatcherUtilsKt.write(jsonWriter, this);
      return writer.toString();
    } catch (IOException e) {
      LogUtil.handle(e);
      return null;
    }
  }
}

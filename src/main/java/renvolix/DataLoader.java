/*
 * Contract for opening a data object from a file, closing it again and reporting its class.
 */
package renvolix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface DataLoader<Data> {
  Object loadFromFile(File file) throws FileNotFoundException;

  void closeData(Object data) throws IOException;

  Class getDataClass();
}

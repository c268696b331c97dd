/*
 * Named processor that takes two raw lists of elements in one call.
 */
package renvolix;

import java.util.List;

public interface Processor {

  String getName();

  void process(List elements, List elements2);
}

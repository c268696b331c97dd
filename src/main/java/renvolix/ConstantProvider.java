/*
 * Supplies a fixed value: get returns what the constructor stored, a new plain Object for the
 * no-arg constructor.
 */
package renvolix;

import java.util.HashMap;

public final class ConstantProvider implements Supplier2 {
   public final Object value;

   public ConstantProvider() {
      this.value = new Object();
   }

   public ConstantProvider(Object value) {
      this.value = value;
   }

   public static AbstractPipelineStage convert(AppStateHolder state) {
      new AdLoader3(11);
      new HashMap<>();
      throw null;
   }

   /**
    * Ignores its argument and returns the shared Filter.INSTANCE.
    */
   public Filter consume(bh2 configuration) {
      return Filter.INSTANCE;
   }

	@Override
	public Object get() {
		return this.value;
	}
}

/*
 * Calls the delegate supplier only on the first get, caches its result, and returns the cached
 * value afterwards, using double-checked locking on the volatile flag.
 */
package renvolix;

import com.google.common.base.Supplier;
import java.util.Objects;

public final class MemoizedSupplier implements Supplier {
	 public volatile Supplier delegate;
	 public volatile boolean initialized;
	 public Object value;

	@Override
	public final Object get() {

		if (!initialized) {
			synchronized(this) {
				if (!initialized) {
					Supplier supplier = this.delegate;
					// The delegate must be set before the first get, or this throws
					// NullPointerException.
					Objects.requireNonNull(supplier);
					Object result = this.value = supplier.get();
					// The value is written before the volatile flag, so any thread that sees the
					// flag true also sees the value; the delegate is then cleared so it can be
					// collected.
					initialized = true;
					delegate= null;
					return result;
				}
			}
		}
		return value;
	}

	 @Override
	 public final String toString() {
		Object current = delegate;
		// A null delegate means the value is cached, so the text shows the value instead of the
		// delegate.
		if (current == null){
			Object value = this.value;
			String text = String.valueOf(value);
			 int length = text.length();

			current= CacheKeys2.concat(25+length,"<supplier that returned ", text, ">");
		}

		 String description = String.valueOf(current);
		 int length = description.length();

		 // 19 is the length of the fixed parts, "Suppliers.memoize(" plus ")", so the first
		 // argument is the exact length of the joined text.
		 return CacheKeys2.concat(19+length,"Suppliers.memoize(", description, ")");

	}
}

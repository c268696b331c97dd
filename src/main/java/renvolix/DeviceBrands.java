/*
 * Holds two fixed sets of lowercase brand names, filled once in the static initializer:
 * vendorBrands gets three entries and otherVendorBrands two.
 */
package renvolix;

import java.util.HashSet;

public abstract class DeviceBrands {
    public static final HashSet vendorBrands;
    public static final HashSet otherVendorBrands;

    static {
        HashSet vendorSet = new HashSet();
        vendorBrands = vendorSet;

        // Lookups are case-sensitive, so callers must lowercase the brand first.
        vendorSet.add("xiaomi");
        vendorBrands.add("redmi");
        vendorBrands.add("vivo");
        HashSet otherVendorSet = new HashSet();
        otherVendorBrands = otherVendorSet;
        otherVendorSet.add("realme");
        otherVendorBrands.add("oneplus");
    }
}

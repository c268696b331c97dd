/*
 * Decides whether the current user falls inside a percentage rollout. A CRC32 of the user id,
 * reduced to a seed from 1 to 100, is computed once and cached, so each user keeps the same seed,
 * and the user is included when the seed is at most the requested percentage.
 */
package renvolix;

import java.util.HashMap;
import java.util.zip.CRC32;

public abstract class SampleRangeUtil {
    /**
     * The only key ever used is "100", holding the one cached seed.
     */
    public static final HashMap<String, Integer> sidSeedCache = new HashMap<>(4);

    public static boolean isInSampleRange(int amount) {
        // Out-of-range input is clamped into 0 to 100 first.
        if (amount < 0) {
            amount = 0;
        }
        if (amount > 100) {
            amount = 100;
        }
        if (amount <= 100 && amount >= 0) {
            // A percentage of 0 always excludes the user.
            if (amount != 0) {
                int amountSeed = 0;
                Integer num = sidSeedCache.get("100");
                if (num == null) {
                    CRC32 crc32 = new CRC32();
                    crc32.update(AppUtils.getUserId().getBytes());
                    // A checksum of 250 gives 250 % 100 + 1 = 51, so the user is included for any
                    // amount of 51 or more.
                    amountSeed = ((int) (crc32.getValue() % ((long) 100))) + 1;
                    sidSeedCache.put("100", amountSeed);
                } else {
                    amountSeed = num;
                }
                if (amountSeed > 0 && amountSeed >= 0 && amountSeed <= amount) {
                    return true;
                }
            }
            return false;
        }
        Logger2.i(BufferUtils.concatInt(amount, "value must [0-100] and rangeStart must <= rangeEnd.rangeStart=0,rangeEnd="));
        return false;
    }
}

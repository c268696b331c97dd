package renvolix;

import java.util.Random;

/**
 * This abstract class provides base methods to generate random bits.
 * Extend this abstract class to convert a platform's RNG to something
 * that can generate a specific number of bits.
 */
public abstract class RandomBits extends kotlin.random.Random {
    /**
     * Every draw goes through this generator, so it fixes the sequence nextBits, nextInt and
     * nextLong return.
     */
    public abstract Random getRandom();

    /**
     * Generate a random unsigned int with the specified number of bits.
     *
     * @param numBits Number of bits (bits are supplied most significant to least significant).
     * @return a random {@code unsigned int} value with the specified number of bits.
     */
    @Override
    public final int nextBits(final int numBits) {
        // The mask is zero when numBits is zero
        return (getRandom().nextInt() >>> (32 - numBits)) & (-numBits >> 31);
    }

    /**
     * Gets the next random int.
     *
     * @return the random int
     */
    @Override
    public final int nextInt() {
        // Returns all 32 bits; nextBits(32) gives the same value, since its shift is 0 and its
        // mask all ones.
        return getRandom().nextInt();
    }

    /**
     * Gets the next random long.
     *
     * @return the random long
     */
    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public RandomBits() {
        super();
    }
}

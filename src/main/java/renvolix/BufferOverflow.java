/*
 * Three plain constants with no fields or behaviour; callers decide what each means.
 */
package renvolix;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}

/*
 * Mutable holder of four independent SlotValue references, each null until assigned.
 */
package renvolix;

public final class FourSlotHolder {
    public SlotValue slotA;
    public SlotValue slotB;
    public SlotValue slotC;
    public SlotValue slotD;
}

/*
 * Carries a fixed set of ad configuration values between components as an Android Parcelable: four
 * immutable lists, fourteen ints and four booleans. Instances come either from an AdConfigBuilder,
 * which fills some fields and fixes the rest to zero or false, or from a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. equals and hashCode
 * both cover every field, so two instances that round-trip through a Parcel compare equal when
 * their list elements come back as equal objects.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdConfigParcel implements Parcelable {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR;
    public final com.google.common.collect.ImmutableList firstList;
    public final int firstCount;
    public final com.google.common.collect.ImmutableList secondList;
    public final int secondCount;
    public final boolean flagU;
    public final int valueB;
    public final int valueC;
    public final int valueD;
    public final int valueE;
    public final int valueF;
    public final int valueG;
    public final int valueH;
    public final int valueI;
    public final int valueJ;
    public final int valueK;
    public final boolean flagL;
    public final com.google.common.collect.ImmutableList thirdList;
    public final int valueP;
    public final int valueQ;
    public final com.google.common.collect.ImmutableList fourthList;
    public final boolean flagV;
    public final boolean flagW;

    static {
        // Reads these statics so the list classes are initialized before the creator.
        ArrayBackedList emptyList = ArrayBackedList.EMPTY;
        // The Parcelable mechanism looks up this public static CREATOR field when rebuilding
        // instances from a Parcel; its value comes from CreatorFactory2 with the argument 1.
        CREATOR = new CreatorFactory2(1);
    }

    /**
     * Reads in a strict sequence: list, int, list, int, flag, ten ints, flag, list, two ints,
     * list, two flags. This must stay in step with writeToParcel; moving or adding a read here
     * without the matching write shifts every later field onto the wrong value.
     */
    public AdConfigParcel(Parcel parcel) {
        ArrayList firstRawList = new ArrayList();
        parcel.readList(firstRawList, null);
        // readList fills a fresh ArrayList, which ImmutableList.copyOf then snapshots; copyOf
        // throws NullPointerException if the parceled list held a null element.
        this.firstList = com.google.common.collect.ImmutableList.copyOf(firstRawList);
        this.firstCount = parcel.readInt();
        ArrayList secondRawList = new ArrayList();
        parcel.readList(secondRawList, null);
        this.secondList = com.google.common.collect.ImmutableList.copyOf(secondRawList);
        this.secondCount = parcel.readInt();
        int sdkInt = Util2.SDK_INT;
        // Booleans travel as ints: writeToParcel writes 1 or 0, and here any nonzero value reads
        // as true.
        this.flagU = parcel.readInt() != 0;
        this.valueB = parcel.readInt();
        this.valueC = parcel.readInt();
        this.valueD = parcel.readInt();
        this.valueE = parcel.readInt();
        this.valueF = parcel.readInt();
        this.valueG = parcel.readInt();
        this.valueH = parcel.readInt();
        this.valueI = parcel.readInt();
        this.valueJ = parcel.readInt();
        this.valueK = parcel.readInt();
        this.flagL = parcel.readInt() != 0;
        ArrayList thirdRawList = new ArrayList();
        parcel.readList(thirdRawList, null);
        this.thirdList = com.google.common.collect.ImmutableList.copyOf(thirdRawList);
        this.valueP = parcel.readInt();
        this.valueQ = parcel.readInt();
        ArrayList forthRawList = new ArrayList();
        parcel.readList(forthRawList, null);
        this.fourthList = com.google.common.collect.ImmutableList.copyOf(forthRawList);
        this.flagV = parcel.readInt() != 0;
        this.flagW = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdConfigParcel adConfigParcel = (AdConfigParcel) obj;
        // Compares all twenty-two fields, the lists by content through ImmutableList.equals; the
        // order differs from declaration order but no field is left out.
        return this.valueB == adConfigParcel.valueB && this.valueC == adConfigParcel.valueC
                && this.valueD == adConfigParcel.valueD && this.valueE == adConfigParcel.valueE && this.valueF == adConfigParcel.valueF
                && this.valueG == adConfigParcel.valueG && this.valueH == adConfigParcel.valueH && this.valueI == adConfigParcel.valueI
                && this.flagL == adConfigParcel.flagL && this.valueJ == adConfigParcel.valueJ && this.valueK == adConfigParcel.valueK
                && this.thirdList.equals(adConfigParcel.thirdList) && this.firstList.equals(adConfigParcel.firstList)
                && this.firstCount == adConfigParcel.firstCount && this.valueP == adConfigParcel.valueP
                && this.valueQ == adConfigParcel.valueQ && this.fourthList.equals(adConfigParcel.fourthList)
                && this.secondList.equals(adConfigParcel.secondList) && this.secondCount == adConfigParcel.secondCount
                && this.flagU == adConfigParcel.flagU && this.flagV == adConfigParcel.flagV
                && this.flagW == adConfigParcel.flagW;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares into a 31-based polynomial, so equal instances
        // hash equally; int overflow simply wraps. For example, with valueB 2 and valueC 3 the
        // start is (2 + 31) * 31 + 3 = 1026 before the next * 31.
        int result = (((((((((((((((((((((this.valueB + 31) * 31) + this.valueC) * 31) + this.valueD) * 31)
                + this.valueE) * 31) + this.valueF) * 31) + this.valueG) * 31) + this.valueH) * 31) + this.valueI) * 31)
                + (this.flagL ? 1 : 0)) * 31) + this.valueJ) * 31) + this.valueK) * 31;
        // List hashes are content-based, matching the content comparison in equals.
        int result2 = ((thirdList.hashCode() + result) * 31) + firstList.hashCode();
        int result3 = ((((((result2 * 31) + this.firstCount) * 31) + this.valueP) * 31) + this.valueQ) * 31;
        int result4 = ((fourthList.hashCode() + result3)*31) + this.secondList.hashCode();
        return ((((((result4 * 31) + this.secondCount) * 31) + (this.flagU ? 1 : 0)) * 31)
                + (this.flagV ? 1 : 0)) * 31 + (this.flagW ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the read order of the Parcel constructor, so the two must be
        // changed together.
        parcel.writeList(this.firstList);
        parcel.writeInt(this.firstCount);
        parcel.writeList(this.secondList);
        parcel.writeInt(this.secondCount);
        int sdkInt = Util2.SDK_INT;
        parcel.writeInt(this.flagU ? 1 : 0);
        parcel.writeInt(this.valueB);
        parcel.writeInt(this.valueC);
        parcel.writeInt(this.valueD);
        parcel.writeInt(this.valueE);
        parcel.writeInt(this.valueF);
        parcel.writeInt(this.valueG);
        parcel.writeInt(this.valueH);
        parcel.writeInt(this.valueI);
        parcel.writeInt(this.valueJ);
        parcel.writeInt(this.valueK);
        parcel.writeInt(this.flagL ? 1 : 0);
        parcel.writeList(this.thirdList);
        parcel.writeInt(this.valueP);
        parcel.writeInt(this.valueQ);
        parcel.writeList(this.fourthList);
        parcel.writeInt(this.flagV ? 1 : 0);
        parcel.writeInt(this.flagW ? 1 : 0);
    }

    /**
     * valueF through valueI, firstCount and flags U, V and W are set to zero or false whatever the
     * builder holds, so only the remaining fields reflect the builder. The lists are assigned by
     * reference, not rebuilt.
     */
    public AdConfigParcel(AdConfigBuilder builder) {
        this.valueB = builder.valueB;
        this.valueC = builder.valueC;
        this.valueD = builder.valueD;
        this.valueE = builder.valueE;
        this.valueF = 0;
        this.valueG = 0;
        this.valueH = 0;
        this.valueI = 0;
        this.valueJ = builder.valueJ;
        this.valueK = builder.valueK;
        this.flagL = builder.flagL;
        this.thirdList = builder.thirdList;
        this.firstList = builder.firstList;
        this.firstCount = 0;
        this.valueP = builder.valueP;
        this.valueQ = builder.valueQ;
        this.fourthList = builder.fourthList;
        this.secondList = builder.secondList;
        this.secondCount = builder.secondCount;
        this.flagU = false;
        this.flagV = false;
        this.flagW = false;
    }
}

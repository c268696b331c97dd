/*
 * Carries a keyframe animation as six per-property lists of KeyFrameAttribute plus two plain float
 * lists, and flattens it into an Android Parcel. writeToParcel and the Parcel constructor go
 * through the fields in the same fixed order. Each attribute list is framed by its count, so the
 * reader knows how many attributes to rebuild before the next list starts.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class KeyFrameAnimation(
    var scaleX: List<KeyFrameAttribute>,
    var scaleY: List<KeyFrameAttribute>,
    var translateX: List<KeyFrameAttribute>,
    var translateY: List<KeyFrameAttribute>,
    var rotate: List<KeyFrameAttribute>,
    var alpha: List<KeyFrameAttribute>,
    var size: List<Float>,
    var anchorPoint: List<Float>
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and moving either side
     * misaligns every later field. The !! throws if a float array comes back null.
     */
    constructor(parcel: Parcel) : this(
        readAttributeList(parcel),
        readAttributeList(parcel),
        readAttributeList(parcel),
        readAttributeList(parcel),
        readAttributeList(parcel),
        readAttributeList(parcel),
        parcel.createFloatArray()!!.toList(),
        parcel.createFloatArray()!!.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeAttributeList(parcel, scaleX, flags)
        writeAttributeList(parcel, scaleY, flags)
        writeAttributeList(parcel, translateX, flags)
        writeAttributeList(parcel, translateY, flags)
        writeAttributeList(parcel, rotate, flags)
        writeAttributeList(parcel, alpha, flags)
        // size and anchorPoint go out as raw float arrays, so an empty list round-trips as an
        // empty array.
        parcel.writeFloatArray(size.toFloatArray())
        parcel.writeFloatArray(anchorPoint.toFloatArray())
    }

    // Writes the count followed by each attribute, without a per-item null marker.
    private fun writeAttributeList(parcel: Parcel, list: List<KeyFrameAttribute>, flags: Int) {
        // The count lets readAttributeList size its list and know where to stop; for example, a
        // two-item list writes 2 and then two attribute bodies.
        parcel.writeInt(list.size)
        for (attribute in list) {
            // The body is written directly rather than through writeParcelable, so no class name
            // is stored and the reader must rebuild each item with KeyFrameAttribute.CREATOR.
            attribute.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyFrameAnimation> {
        override fun createFromParcel(parcel: Parcel): KeyFrameAnimation {
            return KeyFrameAnimation(parcel)
        }

        override fun newArray(size: Int): Array<KeyFrameAnimation?> {
            return arrayOfNulls(size)
        }

        /**
         * Lives in the companion because the Parcel constructor calls it while building the
         * arguments for this(...), before any instance exists. A count of 0 yields an empty list.
         */
        private fun readAttributeList(parcel: Parcel): List<KeyFrameAttribute> {
            val count = parcel.readInt()
            val list = ArrayList<KeyFrameAttribute>(count)
            for (index in 0 until count) {
                list.add(KeyFrameAttribute.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}

package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Transform(
    var a: Float,
    var b: Float,
    var c: Float,
    var d: Float,
    var x: Float,
    var y: Float,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(a)
        parcel.writeFloat(b)
        parcel.writeFloat(c)
        parcel.writeFloat(d)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    companion object CREATOR : Parcelable.Creator<Transform> {
        override fun createFromParcel(parcel: Parcel): Transform {
            return Transform(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<Transform?> {
            return arrayOfNulls(size)
        }
    }
}

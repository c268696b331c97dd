/*
 * Holds a 2D affine transform as a linear part a, b, c, d and an offset x, y, and parcels it as
 * six floats in a fixed order. reset restores the identity. rotate and translated each overwrite
 * only their own part and do not combine with the current values.
 */
package com.garrilia.story.bean

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.cos
import kotlin.math.sin

data class Matrix2D(
    var a: Float = 1f,
    var b: Float = 0f,
    var c: Float = 0f,
    var d: Float = 1f,
    var x: Float = 0f,
    var y: Float = 0f
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(a)
        dest.writeFloat(b)
        dest.writeFloat(c)
        dest.writeFloat(d)
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    companion object CREATOR : Parcelable.Creator<Matrix2D> {
        override fun createFromParcel(parcel: Parcel): Matrix2D {
            val a = parcel.readFloat()
            val b = parcel.readFloat()
            val c = parcel.readFloat()
            val d = parcel.readFloat()
            val x = parcel.readFloat()
            val y = parcel.readFloat()
            return Matrix2D(a, b, c, d, x, y)
        }

        override fun newArray(size: Int): Array<Matrix2D?> {
            return arrayOfNulls(size)
        }
    }

    fun reset() {
        a = 1f
        b = 0f
        c = 0f
        d = 1f
        x = 0f
        y = 0f
    }

    /**
     * Replaces a to d with a pure rotation, which drops any earlier scale or skew but keeps x and
     * y. The angle is in radians: pi/2 gives a = 0, b = 1, c = -1, d = 0, up to float rounding.
     */
    fun rotate(requiredAngle: Float) {
        val angle = requiredAngle.toDouble()
        val cos = cos(angle).toFloat()
        val sin = sin(angle).toFloat()
        a = cos
        b = sin
        c = -sin
        d = cos
    }

    fun translated(vector: PointF) {
        // Sets the offset to the vector rather than adding to it, so after two calls only the
        // second one counts.
        x = vector.x
        y = vector.y
    }
}

/*
 * Immutable value holding a rectangle's four edges and a rotation angle, all as floats.
 */
package com.garrilia.story.zennovik.data

data class PicInPicRect(val left: Float, val top: Float, val right: Float, val bottom: Float,val angle:Float, ){
    override fun toString(): String {
        return "PicInPicRect(left=$left, top=$top, right=$right, bottom=$bottom" +",angle=$angle" +
                ")"
    }

}

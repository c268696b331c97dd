/*
 * Holds one story template (clips, stickers, music, transitions, filters, effects, overlay clips,
 * canvas size and scalar settings) and copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form one wire format, so both must keep the same field order. Each
 * nullable list or value is written as a 0/1 presence int, then a count and its elements. Non-null
 * lists are written as just a count and elements. The reader calls each element type's own creator
 * in the same sequence, so adding a field means changing both methods at the same position.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryTemplate(
    var id: Long,
    var clips: List<Clip>,
    var imageStickers: ArrayList<ImageSticker>?,
    var music: Music?,
    var name: String,
    var ratio: Ratio,
    var textStickers: List<TextSticker>?,
    var transitions: List<Transition>,
    var version: String,
    var orderInfo: ArrayList<String>,
    var contentRatio: Float?,
    var filters: List<FilterInfo>?,
    var effects: List<FilterInfo>?,
    var overlayClips: List<OverlayClip>?,
    var canvasSize: List<Float>,
    val animTextStickers: List<AnimTextSticker>?
) : Parcelable {

    override fun toString(): String {
        // Prints only scalar fields and leaves out every list and music, so log lines stay short
        // even for templates with many clips.
        return "StoryTemplate(id:${id},name:${name},ratio:${ratio},version:${version},contentRatio:${contentRatio})"
    }

    override fun describeContents(): Int {
        // No flags are set because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The count comes first so the reader's repeat knows how many clips to read; an empty list
        // writes just 0.
        dest.writeInt(clips.size)
        for (clip in clips) {
            clip.writeToParcel(dest, flags)
        }
        // The property is a var, so it is copied to a local; the smart cast after the null check
        // then holds for the loop.
        val imageStickers = this.imageStickers
        // Presence flag: a null list writes a single 0 and nothing else, while two stickers write
        // 1, 2 and then both stickers.
        if (imageStickers == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(imageStickers.size)
            for (sticker in imageStickers) {
                sticker.writeToParcel(dest, flags)
            }
        }
        val music = this.music
        if (music == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            music.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        // Ratio is non-null, so it is written directly with no presence flag.
        ratio.writeToParcel(dest, flags)
        val textStickers = this.textStickers
        if (textStickers == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(textStickers.size)
            for (sticker in textStickers) {
                sticker.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(transitions.size)
        for (transition in transitions) {
            transition.writeToParcel(dest, flags)
        }
        dest.writeString(version)
        // writeStringList stores its own length, which createStringArrayList reads back on the
        // other side.
        dest.writeStringList(orderInfo)
        val contentRatio = this.contentRatio
        if (contentRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(contentRatio)
        }
        val filters = this.filters
        if (filters == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(filters.size)
            for (info in filters) {
                info.writeToParcel(dest, flags)
            }
        }
        val effects = this.effects
        if (effects == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(effects.size)
            for (info in effects) {
                info.writeToParcel(dest, flags)
            }
        }
        val overlayClips = this.overlayClips
        if (overlayClips == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(overlayClips.size)
            for (clip in overlayClips) {
                clip.writeToParcel(dest, flags)
            }
        }
        // canvasSize has no presence flag; for example, [1080f, 1920f] writes 2, 1080, 1920.
        dest.writeInt(canvasSize.size)
        canvasSize.forEach {
            dest.writeFloat(it)
        }
        // animTextStickers is a val, so the smart cast works without a local copy.
        if (animTextStickers == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(animTextStickers.size)
            for (sticker in animTextStickers) {
                sticker.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryTemplate> {
        /**
         * Reads must follow the exact write order; one misplaced read shifts every later value and
         * corrupts the rest of the template.
         */
        override fun createFromParcel(parcel: Parcel): StoryTemplate {
            val id = parcel.readLong()
            val clips = mutableListOf<Clip>()
            // A count of 0 leaves clips as an empty list rather than null.
            repeat(parcel.readInt()){
                clips.add(Clip.createFromParcel(parcel))
            }
            // A flag of 0 gives null, and any other value is followed by a count and that many
            // stickers.
            val imageStickers = if(parcel.readInt() == 0) {
                null
            } else {
                ArrayList<ImageSticker>().apply {
                    repeat(parcel.readInt()){
                        add(ImageSticker.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val music = if(parcel.readInt() == 0) {
                null
            } else Music.createFromParcel(parcel)
            // Throws NullPointerException if the parcel holds a null string here.
            val name = parcel.readString()!!
            val ratio = Ratio.createFromParcel(parcel)
            val textStickers = if(parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<TextSticker>().apply {
                    repeat(parcel.readInt()){
                        add(TextSticker.createFromParcel(parcel))
                    }
                }
            }
            val transitions = mutableListOf<Transition>()
            repeat(parcel.readInt()){
                transitions.add(Transition.createFromParcel(parcel))
            }
            val version = parcel.readString()!!
            // Throws NullPointerException if the stored list was null.
            val orderInfo = parcel.createStringArrayList()!!
            val contentRatio = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            }
            val filters = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<FilterInfo>().apply {
                    repeat(parcel.readInt()){
                        add(FilterInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val effects = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<FilterInfo>().apply {
                    repeat(parcel.readInt()){
                        add(FilterInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val overlayClips = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<OverlayClip>().apply {
                    repeat(parcel.readInt()){
                        add(OverlayClip.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val canvasSize = mutableListOf<Float>()
            repeat(parcel.readInt()){
                canvasSize.add(parcel.readFloat())
            }
            // This is the last field written, so it is also the last field read.
            val animTextStickers = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<AnimTextSticker>().apply {
                    repeat(parcel.readInt()){
                        add(AnimTextSticker.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return StoryTemplate(
                id,clips,imageStickers,music,name,ratio,textStickers,transitions,version,orderInfo,contentRatio ,filters ,effects ,overlayClips,canvasSize,animTextStickers
            )
        }

        override fun newArray(size: Int): Array<StoryTemplate?> {
            // Required by Parcelable.Creator; returns an array of nulls of the given length.
            return arrayOfNulls(size)
        }
    }
}

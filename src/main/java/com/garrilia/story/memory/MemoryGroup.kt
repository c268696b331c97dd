package com.garrilia.story.memory

/**
 * A memory: the photos of one day (id is the day's start in ms), shown as a card with the day as
 * title, the photo count as text and the first photo as cover; unread until the user opens it.
 */
class MemoryGroup(
    val id: Long,
    val title: String,
    val desc: String,
    val medias: List<MemoryMedia>,
    var isUnread: Boolean = true
) {
    val cover: String get() = medias[0].path
}

package renvolix

import com.garrilia.story.bean.Story

/** The topic that a template's show event reports: the texts of its tags, comma-separated; null with none. */
object StoryTopicHelper {
    @JvmStatic
    fun topicOf(story: Story): String? =
        story.tags?.mapNotNull { it.text }?.takeIf { it.isNotEmpty() }?.joinToString(",")
}

package renvolix

/**
 * The feed's follow-card list that TemplateFeedAdapter checks before it logs the follow card's show.
 * No file of the first commit fills one, so the adapter's stays null.
 */
class ChunkList : ArrayList<Any?>()

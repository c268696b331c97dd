package com.garrilia.story.bean

/**
 * The place of the for-you block in the template feed: the feed holds one of these where the
 * block goes, and the block shows the recommended stories the feed was given.
 */
class ForYouRecommend

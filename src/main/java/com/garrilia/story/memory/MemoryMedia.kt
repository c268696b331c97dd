package com.garrilia.story.memory

import android.net.Uri

/** One photo of a memory: its content uri, file path and MIME type. */
class MemoryMedia(val uri: Uri, val path: String, val mediaType: String)

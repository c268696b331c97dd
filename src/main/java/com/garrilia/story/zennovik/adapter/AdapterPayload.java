package com.garrilia.story.zennovik.adapter;

/**
 * The payloads with which the make-same media list rebinds a row in part: its swap marks, or its
 * clip state (duration, edit and lock marks).
 */
final class AdapterPayload {
    private static final int SWAP_STATE = 1;
    private static final int CLIP_STATE = 2;

    private AdapterPayload() {
    }

    static int swapState() {
        return SWAP_STATE;
    }

    static int clipState() {
        return CLIP_STATE;
    }
}

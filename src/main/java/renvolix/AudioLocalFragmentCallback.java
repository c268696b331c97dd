/*
 * Keeps the AudioLocalFragment given at construction in a public final field.
 */
package renvolix;

import com.garrilia.story.fragment.AudioLocalFragment;

public final class AudioLocalFragmentCallback implements Function5 {

    public final AudioLocalFragment fragment;

    public AudioLocalFragmentCallback(AudioLocalFragment audioLocalFragment) {
        fragment = audioLocalFragment;
    }
}

/*
 * Builds a shader-based transition by decoding a fixed encoded string with StringDecoder and
 * passing the result to the ShaderTransition superclass. When the class loads, the same literal is
 * also decoded into a static field, and one shared Companion instance is created.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class  StoryTransitionOne extends ShaderTransition {
    public static final class  Companion {
        /**
         * The only real constructor; other classes can reach it only through the marker overload
         * below.
         */
        private Companion() {
        }

        // Entry point used for the shared static instance.
        public Companion(DefaultConstructorMarker marker) {
            // The marker argument is ignored, so passing null works.
            this();
        }
    }

    /**
     * Built with a null marker during class initialization.
     */
    public static final Companion COMPANION = new Companion(null);

    public StoryTransitionOne() {
        // Each new instance decodes the literal again and hands the result straight to the
        // superclass.
        super(StringDecoder.decode("elJJTUUAU1RPBxcZFAYfCAAAFQICFRUAWylFSR03AB8QHhUaDAhQHxEdSXNQUklNRQBTVBocEBYdGwBFUxIZHx4cAkAtTQJPGhoIIRgdAgUIFxt5VE9SWVBSSU0QThoSAAAUUB4GGhUAFRgAEw1QAhsCAlIWBxxJc1BSSU1FAFNUGRMLCRsHCkVIGhMHAlkGFwpfRUkdNwAfFBkcDjkAWDAbAAAdS3hJTUUAU1RPUg8RABAEC0dTHAYVEQBSHwgGElMbGgY+HxsHCjFFCzcAHQsUSWNNRQBTVE9SWQYdAAlFTRIdAVpQelJJTUUAU1RPCXNQUklNRQBTVE9SWRwdHh1FVhYXW1IQHjEGAAxOFDcAHhYCUlRNEUULABoAHEI2QQQLYxwZBhweAxMEHQlFAVhPGxczHQQADE4UIAoKOh8dGwlMG3lUT1JZUFJJTUUAUxgABQlQBAwOUQAUGwYcHjMdBQIXAE5UGxcBBAcbCFdkWxMAGxcXIQgAFUwWBkNSFgUGLgIMThQgCgo6Hx0bCUwbeVRPUllQUklNRQBTGAAFCVAEDA5RAAERHAcVBFJUTQhJC1wIHRAeFSoCCU8BWAYcOh8fAAMCYxwYAABVAAAGChdFAAdGSXNQUklNRQBTVE9SWRceNisXQRQ3AB4WAlJUTRNFEEBHABwDBwUZS1IUFkNDV0BbUmdFAFNUT1JZUA9jTUUAU1RPUlk="));
    }
    /**
     * Decoded once during static initialization, so an exception from decode would surface on
     * first class load.
     */
    private static final String encodedData = StringDecoder.decode("elJJTUUAU1RPBxcZFAYfCAAAFQICFRUAWylFSR03AB8QHhUaDAhQHxEdSXNQUklNRQBTVBocEBYdGwBFUxIZHx4cAkAtTQJPGhoIIRgdAgUIFxt5VE9SWVBSSU0QThoSAAAUUB4GGhUAFRgAEw1QAhsCAlIWBxxJc1BSSU1FAFNUGRMLCRsHCkVIGhMHAlkGFwpfRUkdNwAfFBkcDjkAWDAbAAAdS3hJTUUAU1RPUg8RABAEC0dTHAYVEQBSHwgGElMbGgY+HxsHCjFFCzcAHQsUSWNNRQBTVE9SWQYdAAlFTRIdAVpQelJJTUUAU1RPCXNQUklNRQBTVE9SWRwdHh1FVhYXW1IQHjEGAAxOFDcAHhYCUlRNEUULABoAHEI2QQQLYxwZBhweAxMEHQlFAVhPGxczHQQADE4UIAoKOh8dGwlMG3lUT1JZUFJJTUUAUxgABQlQBAwOUQAUGwYcHjMdBQIXAE5UGxcBBAcbCFdkWxMAGxcXIQgAFUwWBkNSFgUGLgIMThQgCgo6Hx0bCUwbeVRPUllQUklNRQBTGAAFCVAEDA5RAAERHAcVBFJUTQhJC1wIHRAeFSoCCU8BWAYcOh8fAAMCYxwYAABVAAAGChdFAAdGSXNQUklNRQBTVE9SWRceNisXQRQ3AB4WAlJUTRNFEEBHABwDBwUZS1IUFkNDV0BbUmdFAFNUT1JZUA9jTUUAU1RPUlk=");
}

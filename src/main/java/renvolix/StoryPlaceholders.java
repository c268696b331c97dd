package renvolix;

public final class StoryPlaceholders extends NativeLibraryLoader {

    public static final StoryPlaceholders EMPTY = new StoryPlaceholders();

    public static final StoryPlaceholders DEFAULT = new StoryPlaceholders();
}

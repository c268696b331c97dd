package renvolix;

public interface StoryCallback5 {
}

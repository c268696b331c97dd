package renvolix;

/**
 * What builds the players and media sources of the video-list playbacks. Playbacks with equal
 * ConfigKeys share one creator, and the players each creator built are pooled per creator.
 */
public interface ExoCreator {
}

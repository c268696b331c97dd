package renvolix;

/**
 * The entry of a scene chain: it takes the chain's input frame as it is (the base filter's plain
 * texture shader) and hands it on to the nodes linked after it.
 */
public class LinkGroup extends TextureFilter {
}

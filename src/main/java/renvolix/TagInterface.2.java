package renvolix;

/**
 * Package-private marker interface with no members; visible only inside renvolix.
 */
interface TagInterface {
}

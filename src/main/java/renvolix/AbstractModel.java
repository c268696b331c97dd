package renvolix;

/**
 * Root of BaseModel's chain; it declares no members of its own.
 */
public abstract class AbstractModel {
}

/*
 * Empty abstract subclass of AbstractModel that adds no members.
 */
package renvolix;

public abstract class BaseModel extends AbstractModel {

}

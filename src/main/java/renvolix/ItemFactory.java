/*
 * Builds a Processor from a drawable callback and a layer builder.
 */
package renvolix;

public interface ItemFactory {

    Processor create(DrawableCallback callback, LayerBuilder builder);
}

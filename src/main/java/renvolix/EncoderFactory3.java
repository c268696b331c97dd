/*
 * Item factory that keeps the given page list adapter as its config and passes itself, along with
 * the callback and builder, to each FactoryProcessor it creates.
 */
package renvolix;

public final class EncoderFactory3 implements ItemFactory {
  public final KeyedCollection config;

  public EncoderFactory3(String prefix, PageListAdapter pageListAdapter) {
    config = pageListAdapter;
  }

  @Override
  public Processor create(DrawableCallback drawableCallback, LayerBuilder layerBuilder) {
    return new FactoryProcessor(drawableCallback, layerBuilder, this);
  }
}

// RingBuffer's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's RingBuffer.java, with the lines that enclose them; the fields and constructors that
// they read are RingBuffer's, which keeps its other roles. Left out of the build.
package renvolix;

   * Pops items with a time earlier than {@code time}.
  @Override
  public Renderer createRenderer() {
    return new MetaballsRenderer(
            (String) values, head, size, (AdLoader3) times);
  }

}

/*
 * A CodecBase subclass with a no-argument constructor and one that takes a message.
 */
package renvolix;

public final class StoryException3 extends CodecBase {

    public StoryException3() { }

    public StoryException3(String msg) {
        super(msg);
    }
}

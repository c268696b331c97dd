package renvolix;

import java.util.Random;

public final class RandomProvider extends RandomBits {
    public final ExecutorPool randomHolder = new ExecutorPool(2);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        obj.getClass();
        return (Random) obj;
    }
}

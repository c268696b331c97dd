package renvolix;

import java.util.concurrent.ThreadFactory;

 public final  class NamedThreadFactory3 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind){
            case 0:
                return  new Thread(new RunnableTask2(runnable, 0), "glide-active-resources");
        }
        return new Thread(runnable, "");
    }
}

package renvolix;

public abstract class ObserverAdapter {

    public void onStart() {
    }

    public void onEnd() {
    }
}

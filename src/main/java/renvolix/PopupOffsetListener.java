package renvolix;

public interface PopupOffsetListener {

    public void onOffsetChanged(int offset);

    public void onHeightChanged(int height);

}

package renvolix;

public interface PixelRegionCheck {

    boolean matches(int x, int y, int data, int row, int column);
}

package renvolix;

public interface VisibilityListener {
  public void onVisible();

  public void onHidden();
}

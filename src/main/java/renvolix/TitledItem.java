package renvolix;

public abstract class TitledItem implements JsonPayload2 {

    protected String title;

    public TitledItem() {
        title = "";
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

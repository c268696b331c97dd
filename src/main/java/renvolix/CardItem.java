package renvolix;

public abstract class CardItem implements JsonPayload2 {

    protected String title;
    protected String subtitle;
    protected String image;
    protected String color;
    protected String footer;

    public CardItem() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}

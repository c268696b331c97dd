package renvolix;

import android.view.View;

public class StoryCard extends BaseNativeAd {
    public static class Holder {}

    private String title;
    private String subtitle;
    private String iconUrl;
    private String body;
    private String footer;
    private String link;

    private Holder holder;
    private View.OnClickListener clickListener;
    private Double rating = 0d;

    /**
     * Creates the view for the native advertisement; none by default.
     *
     * @param context the ad context
     * @return the ad view, or {@code null}
     */
    @Override
    public View createView(AdContext context) {
        return null;
    }

    /**
     * Fills the view with data from the {@link StoryCard}.
     *
     * @param view    The view from {@link #createView(AdContext)}.
     */
    @Override
    public void bindView(View view) {
    }

    /**
     * Sets the rating for the {@link StoryCard}. Values outside 0-5 are ignored, null clears it.
     *
     * @param rating ad rating, 0-5.
     */
    public final void setRating(Double rating) {
        if (rating == null) {
            this.rating = null;
        } else if (rating >= 0 && rating <= 5) {
            this.rating = rating;
        }
    }

    /**
     * Sets the title text for {@link StoryCard}.
     *
     * @param title ad title text.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the subtitle text for {@link StoryCard}.
     *
     * @param body ad subtitle text.
     */
    public final void setSubtitle(String body) {
        this.subtitle = body;
    }

    /**
     * Sets the icon Url for the {@link StoryCard}.
     *
     * @param iconUrl Url string of the icon.
     */
    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Sets the body text for {@link StoryCard}.
     *
     * @param body ad body text.
     */
    public final void setBody(String body) {
        this.body = body;
    }

    /**
     * Creates the footer view; none by default.
     *
     * @return the footer view, or {@code null}
     */
    public View createFooterView() {
        return null;
    }

    /**
     * Sets the footer text for {@link StoryCard}.
     *
     * @param footer ad footer text.
     */
    public final void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Sets the link for the ad.
     *
     * @param link link of the ad.
     */
    public final void setLink(String link) {
        this.link = link;
    }

    /**
     * Indicate whether the entire {@link StoryCard} view is clickable.
     *
     * @return <code>true</code> if the entire {@link StoryCard} view is clickable.
     * Otherwise, <code>false</code>.
     */
    public boolean isClickable() {
        return true;
    }

    public float getRating() {
        return 0;
    }

    public String getBody() {
        return body;
    }

    public String getFooter() { return footer;}

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void release() {
        clickListener = null;
        holder = null;
    }
}

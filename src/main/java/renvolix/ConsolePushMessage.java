package renvolix;

/**
 * A push message's card as CardUtils.parseMessageCard reads it from the message content: its type and
 * card style (1 a big picture, 2 a small picture, 3 a command with its key and extra data), the texts
 * and images it shows, the link it opens and whether it shows as a weak notification.
 */
public class ConsolePushMessage {
    public int messageType;
    public int cardStyle;
    public int key;
    public String extra;
    public String icon;
    public String title;
    public String subTitle;
    public String description;
    public String bigImage;
    public String actionMain;
    public int weakNotification;
}

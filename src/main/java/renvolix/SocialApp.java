/*
 * Lists social apps by name, with OTHER for any app not among them.
 */
package renvolix;

public enum SocialApp {
    WHATSAPP,
    FACEBOOK,
    INSTAGRAM,
    TIKTOK,
    WECHAT,
    SNAPCHAT,
    OTHER
}

package renvolix;

public enum ShareTarget {

    WHATSAPP(),

    SHARE(),

    FAVORITES();


}

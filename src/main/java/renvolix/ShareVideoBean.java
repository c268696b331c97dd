package renvolix;

public final class ShareVideoBean {
    public final int icon;
    public ShareAppInfo extraData;
    public final SocialApp type;
    public final int text;

    public ShareVideoBean(final SocialApp type, final int icon, final int text) {
        this.type = type;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            sameFields: {
                if (o instanceof ShareVideoBean) {
                    final ShareVideoBean shareVideoBean = (ShareVideoBean)o;
                    if (this.type == shareVideoBean.type && this.icon == shareVideoBean.icon && this.text == shareVideoBean.text) {
                        break sameFields;
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.text) + (this.type.hashCode() * 31 + Integer.hashCode(this.icon)) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("ShareVideoBean(type=").append(this.type).append(", icon=").append(this.icon).append(", text=");
        append.append(this.text);
        append.append(")");
        return append.toString();
    }
}

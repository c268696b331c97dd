/*
 * Holds a ROM name and version whose text form is chosen by the final type field; the two-argument
 * constructor always selects type 2, while the one-argument one leaves both fields null until
 * assigned.
 */
package renvolix;

public final class RomInfo {

    public String name;

    public String version;

    @Override
    public String toString() {

        switch (type) {
            case 1:
                StringBuilder myInfoSb = new StringBuilder();
                myInfoSb.append("RomInfo{");
                myInfoSb.append("name=").append(name);
                myInfoSb.append(", version=");
                return StringFormatUtils.prependAppend(version, "}", myInfoSb);

            case 2:
                return CacheKeys2.concat(CommonUtils6.lengthOf(CommonUtils6.lengthOf(2, name), version), name, ", ", version);

            default:
                // Any type other than 1 or 2 falls back to Object's class-name-and-hash form.
                return super.toString();
        }
    }

    // 1 formats as "RomInfo{...}", 2 as "name, version"
    public final int type;

    public RomInfo(int type) {
        this.type = type;
    }

    public RomInfo(String name, String version) {
        this(2);
        this.name = name;
        this.version = version;

    }
}

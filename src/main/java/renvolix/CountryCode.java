package renvolix;

/**
 * A country of the phone sign-in list: ISO code, dialling code and display name. Lists of them
 * sort by name.
 */
public final class CountryCode implements Comparable<CountryCode> {
    public String isoCode;
    public int dialCode;
    public String name;

    @Override
    public int compareTo(CountryCode other) {
        return this.name.compareTo(other.name);
    }
}

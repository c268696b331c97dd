/*
 * Value object pairing a section with a field, with equality, hashing and text built from both.
 */
package renvolix;

public final class SectionFieldMapping {
    public final SectionType section;
    public final FieldType field;

    public SectionFieldMapping(SectionType section, FieldType field) {
        this.section = section;
        this.field = field;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionFieldMapping)) return false;
        SectionFieldMapping otherMapping = (SectionFieldMapping) other;
        // Both parts are compared with ==, so distinct instances that would be equal by equals do
        // not match.
        if (this.section != otherMapping.section) return false;
        return this.field == otherMapping.field;
    }

    @Override
    public final int hashCode() {
        SectionType type = this.section;
        // A null section hashes as 0, but field is dereferenced directly, so hashCode needs a
        // non-null field; for example, section hash 2 and field hash 5 give 2*31+5 = 67.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        return (this.field.hashCode() + result);
    }

    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}

/*
 * Scores one track format against selection parameters and a language; the constructor derives
 * flags, language match and role overlap, and compareWith ranks two candidates field by field.
 */
package renvolix;

public final class FormatCandidate implements Comparable {

    public final boolean isDefault;
    public final boolean hasAudioDescription;
    public final boolean isForced;
    public final int preferenceIndex;
    public final int preferenceScore;

    public final boolean isSelectionEligible;
    public final int roleFlagCount;
    public final int selectionScore;

    public final boolean isSupported;

    public FormatCandidate(MediaFormat3 format, SelectionParams params, int formatSupport, String language) {
        this.isSupported = TrackSupport.isFormatSupported(formatSupport, false);
        int selectionFlags = format.selectionFlags;
        int roleFlags = format.roleFlags;
        int effectiveSelectionFlags = selectionFlags & ~params.excludedSelectionFlags;
        this.isDefault = (effectiveSelectionFlags & 1) != 0;
        this.isForced = (effectiveSelectionFlags & 2) != 0;
        com.google.common.collect.ImmutableList preferredLanguages = params.preferredLanguages;
        // An empty preference list becomes a single empty string so the loop still scores the
        // format once.
        if (preferredLanguages.isEmpty()) {
            preferredLanguages = com.google.common.collect.ImmutableList.of("");
        }
        int index = Integer.MAX_VALUE;
        int score = 0;
        // The first language scoring above zero wins; with no match, index stays Integer.MAX_VALUE
        // and score stays 0.
        for (int i = 0; i < preferredLanguages.size(); i++) {
            int languageScore = TrackSupport.scoreLanguage(format, (String) preferredLanguages.get(i), params.languageWeight);
            if (languageScore > 0) {
                index = i;
                score = languageScore;
                break;
            }
        }
        this.preferenceIndex = index;
        this.preferenceScore = score;
        // Counts shared role bits: roleFlags 0b0110 with preferred 0b0011 overlap in one bit,
        // giving 1.
        this.roleFlagCount = Integer.bitCount(roleFlags & params.preferredRoleFlags);
        this.hasAudioDescription = (roleFlags & 1088) != 0;
        this.selectionScore = TrackSupport.scoreLanguage(format, language, TrackSupport.parseLanguage(language) == null);
        // Eligible by language match, by preferred roles when no languages are set, by the default
        // flag, or when forced with a positive language score.
        this.isSelectionEligible = score > 0 || (params.preferredLanguages.isEmpty() && this.roleFlagCount > 0) || this.isDefault || (this.isForced && this.selectionScore > 0);
    }

    public final int compareWith(FormatCandidate other) {
        // Fields enter the chain in listed order; isForced is compared by one of two orderings,
        // picked by whether any preferred language matched.
        l70 chain = l70.a.c(this.isSupported, other.isSupported).b(Integer.valueOf(this.preferenceIndex), Integer.valueOf(other.preferenceIndex), uh3.b).a(this.preferenceScore, other.preferenceScore).a(this.roleFlagCount, other.roleFlagCount).c(this.isDefault, other.isDefault).b(Boolean.valueOf(this.isForced), Boolean.valueOf(other.isForced), this.preferenceScore == 0 ? er2.b : uh3.b).a(this.selectionScore, other.selectionScore);
        // Audio description counts only when no preferred role bits matched.
        if (this.roleFlagCount == 0) {
            chain = chain.d(this.hasAudioDescription, other.hasAudioDescription);
        }
        return chain.e();
    }

    @Override
    public final int compareTo(Object o) {
        return compareWith((FormatCandidate) o);
    }
}

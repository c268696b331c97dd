/*
 * Predicate that dispatches on a kind code. Kinds 0 and 1 join this predicate with a second one
 * through two static Predicate helpers. Kind 2 hands a Class, the predicate and the tested value
 * to an IntentSanitizer.Builder helper.
 */
package renvolix;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CompositePredicate implements Predicate {

    private final Object target;
    private final Predicate predicate;
    // 0 and 1 combine two predicates, 2 checks against a target class
    private final int kind;

    /**
     * Fixes kind at 2, so target is a Class, as the cast in test requires.
     */
    public CompositePredicate(Class target, Predicate predicate) {
        this.kind = 2;
        this.target = target;
        this.predicate = predicate;
    }

    public boolean test(Object t) {
        switch(this.kind) {
            case 0:
                Predicate other = (Predicate)this.target;
                return Predicate.d(this.predicate, other, t);
            case 1:
                other = (Predicate)this.target;
                return Predicate.b(this.predicate, other, t);
            default:
                Class targetClass = (Class)this.target;
                return IntentSanitizer.Builder.e(targetClass, this.predicate, t);
        }
    }

    /**
     * Pass kind 0 or 1 here, because any other value reaches the default branch, which casts
     * target to Class.
     */
    public CompositePredicate(Predicate predicate, Predicate other, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.target = other;
    }
}

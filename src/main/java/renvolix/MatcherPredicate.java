/*
 * Predicate whose kind chooses how the stored target tests the argument. Kind 0 applies a
 * java.util.function.Predicate to a ClipData.Item, 1 checks equality with a ComponentName, and 2
 * and 3 call Predicate.c and Predicate.a. Any other kind passes a UriMatcher and a Uri to
 * UriMatcherCompat.a. A mismatched type throws ClassCastException.
 */
package renvolix;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatcherPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public MatcherPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object obj) {

        if(kind==0){
            java.util.function.Predicate pr = (java.util.function.Predicate) target;
            return pr.test((ClipData.Item) obj);
        }else if(kind==1){
            ComponentName t = (ComponentName) target;
            return t.equals((ComponentName) obj);
        }else if(kind==2){
            return Predicate.c(target, obj);
        }else if(kind==3){
            return Predicate.a((Predicate) target, obj);
        }
        UriMatcher tt = (UriMatcher) target;
        return UriMatcherCompat.a(tt, (Uri) obj);
    }
}

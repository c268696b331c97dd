/*
 * Glide request options whose equals first rejects any object that is not an EqualityBase and then
 * uses the base comparison.
 */
package renvolix;

public class EqualityBase extends com.bumptech.glide.request.BaseRequestOptions<EqualityBase> {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EqualityBase)) return false;
        return super.equals(other);
    }
}

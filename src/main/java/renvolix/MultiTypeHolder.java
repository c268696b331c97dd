package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;

import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateChildFragment;
import com.garrilia.story.fragment.template_list.BaseTempListFragment;
import com.garrilia.story.statistics.CommonStatistickKt;

/**
 * Behaviour depends on kind and on what target holds: a fragment, a Handler, a SparseBooleanArray,
 * a JsonBuffer, an EventTransport or a Context. Each method casts target to its own type, so
 * calling it on a holder with a different target fails.
 */
public class MultiTypeHolder implements ExposureListener<Object> {
    public final int kind;
    public Object target;
    public boolean flag;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Only kind 5 gets a main-looper Handler, which recycle() needs. Every other kind starts
        // with an empty SparseBooleanArray for add() and build().
        switch (kind) {
            case 5:
                this.target = new Handler(Looper.getMainLooper(), new MainThreadCallback(0));
                return;
            default:
                this.target = new SparseBooleanArray();
                return;
        }
    }

    public MultiTypeHolder(Object obj, boolean m, int n) {
        this.kind = n;
        this.target = obj;
        this.flag = m;
    }

    /**
     * Kind 3 wraps a JsonBuffer. The print methods never read flag.
     */
    public MultiTypeHolder(JsonBuffer buffer) {
        this.kind = 3;
        this.target = buffer;
        this.flag = true;
    }

    public MultiTypeHolder(int kind, boolean z) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        switch (this.kind) {
            // Kind 0 opens the template without the click throttle. Other kinds go through
            // ClickThrottle and ignore items that are neither Story nor PromotionInfo.
            case 0:
                if (obj instanceof Story) {
                    ((BaseTempListFragment) this.target).openTemplate(i, (Story) obj, this.flag);
                }
                break;
            default:
                TemplateChildFragment templateChildFragment = (TemplateChildFragment) this.target;
                if (ClickThrottle.canTrigger()) {
                    if (obj instanceof Story) {
                        templateChildFragment.openTemplateDetail(i, (Story) obj, this.flag);
                    } else if (obj instanceof PromotionInfo) {
                        Context context = templateChildFragment.getContext();
                        // A detached fragment has no context, so the click is neither logged nor
                        // acted on.
                        if (context != null) {
                            PromotionInfo promotionInfo = (PromotionInfo) obj;
                            CommonStatistickKt.logClick$default("feed_promotion", null, null, null, String.valueOf(promotionInfo.getBannerActivityId()), null, promotionInfo.getTitle(), null, null, null, null, null, null, null, null, 32686, null);
                            promotionInfo.gotoAction(context, "feed_promotion");
                        }
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Repeating a key keeps one entry, because SparseBooleanArray.append falls back to put for
     * keys not above the last one.
     */
    public void add(int i) {
        Checks.checkState(!this.flag);
        ((SparseBooleanArray) this.target).append(i, true);
    }

    public FlagSet build() {
        // build() seals the builder, so a second build() or a later add() fails the state check.
        Checks.checkState(!this.flag);
        this.flag = true;
        return new FlagSet((SparseBooleanArray) this.target);
    }

    public void enable() {
        this.flag = true;
    }

    public void disable() {
        this.flag = false;
    }

    /**
     * Bytes print as signed decimal, e.g. (byte) 0xFF prints -1.
     */
    public void printByte(byte b) {
        ((JsonBuffer) this.target).append(Long.toString(b));
    }

    /**
     * The char is written raw, with no quoting or escaping.
     */
    public void printChar(char c) {
        JsonBuffer buffer = (JsonBuffer) this.target;
        buffer.ensureCapacity(buffer.size, 1);
        char[] cArr = (char[]) buffer.chars;
        int i = buffer.size;
        buffer.size = i + 1;
        cArr[i] = c;
    }

    public void printInt(int i) {
        ((JsonBuffer) this.target).append(Integer.toString(i));
    }

    public void printLong(long j) {
        ((JsonBuffer) this.target).append(Long.toString(j));
    }

    public void print(String str) {
        ((JsonBuffer) this.target).append(str);
    }

    public void printShort(short s) {
        ((JsonBuffer) this.target).append(Integer.toString(s));
    }

    public void printQuoted(String str) {
        JsonBuffer buffer = (JsonBuffer) this.target;
        // Room is reserved for the string plus both quotes, e.g. "ab" written at size 0 fills
        // indices 0 to 3 and leaves size 4.
        buffer.ensureCapacity(buffer.size, str.length() + 2);
        char[] cArr = (char[]) buffer.chars;
        int start = buffer.size;
        int from = start + 1;
        cArr[start] = '\"';
        int length = str.length();
        str.getChars(0, length, cArr, from);
        int end = length + from;
        // The whole string was already copied unescaped. This scan only looks for a character that
        // needs escaping, and characters at or beyond the table length never do.
        for (int pos = from; pos < end; pos++) {
            char ch = cArr[pos];
            byte[] types = JsonEscapes.escapeTypes;
            if (ch < types.length && types[ch] != 0) {
                // rewrite the rest of the string from the first character that needs escaping
                int strLength = str.length();
                // pos - from maps the buffer position back to the string index. After that, pos
                // runs ahead of k by the extra characters escapes have written.
                for (int k = pos - from; k < strLength; k++) {
                    // Two slots per character cover a backslash pair. Type 1 sequences check their
                    // own length.
                    buffer.ensureCapacity(pos, 2);
                    char charAt = str.charAt(k);
                    byte[] types2 = JsonEscapes.escapeTypes;
                    int next;
                    if (charAt < types2.length) {
                        byte type = types2[charAt];
                        if (type != 0) {
                            if (type == 1) {
                                String escape = JsonEscapes.escapeSequences[charAt];
                                buffer.ensureCapacity(pos, escape.length());
                                char[] chars = (char[]) buffer.chars;
                                escape.getChars(0, escape.length(), chars, pos);
                                pos = buffer.size = escape.length() + pos;
                                continue;
                            }
                            // Any other non-zero type is written as a backslash followed by the
                            // type value as a char.
                            char[] chars = (char[]) buffer.chars;
                            chars[pos] = '\\';
                            chars[pos + 1] = (char) type;
                            pos += 2;
                            buffer.size = pos;
                            continue;
                        }
                        char[] chars = (char[]) buffer.chars;
                        next = pos + 1;
                        chars[pos] = charAt;
                    } else {
                        char[] chars = (char[]) buffer.chars;
                        next = pos + 1;
                        chars[pos] = charAt;
                    }
                    pos = next;
                }
                buffer.ensureCapacity(pos, 1);
                ((char[]) buffer.chars)[pos] = '\"';
                buffer.size = pos + 1;
                return;
            }
        }
        cArr[end] = '\"';
        buffer.size = end + 1;
    }

    /**
     * flag marks a recycle in progress. A nested call on the same thread, which the reentrant lock
     * lets through, or a call with z set, is posted to the handler instead. If resource.recycle()
     * throws, flag stays set and every later call is posted.
     */
    public synchronized void recycle(RecyclableResource resource, boolean z) {
        if (!this.flag && !z) {
            this.flag = true;
            resource.recycle();
            this.flag = false;
            return;
        }
        ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
    }

    public void onStart() {
    }

    public void onStop() {
    }
}

package renvolix;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import okhttp3.FormBody;

/**
 * One object standing for several helpers; kind picks the role. Kind 10 collects the form
 * parameters of an account request (OkHttp's FormBody.Builder); kind 25 reads the columns of the
 * download table's current row.
 */
public final class InstanceCreator {
    /** Guards the task map of the downloads (FileDownloadTask removes its entry under it). */
    public static final Object lock = new Object();

    public final int kind;
    public final FormBody.Builder form;
    public ContentResolver resolver;
    public Cursor cursor;

    public InstanceCreator(int kind) {
        this.kind = kind;
        this.form = kind == 10 ? new FormBody.Builder() : null;
    }

    public InstanceCreator(int kind, boolean unused) {
        this(kind);
    }

    public final void put(String name, String value) {
        this.form.add(name, value);
    }

    public final void add(String name, String value) {
        this.form.add(name, value);
    }

    public final FormBody build() {
        return this.form.build();
    }

    /** An empty column reads as null. */
    public final String getString(String column) {
        String value = this.cursor.getString(this.cursor.getColumnIndexOrThrow(column));
        return TextUtils.isEmpty(value) ? null : value;
    }

    public final Integer getInt(String column) {
        return this.cursor.getInt(this.cursor.getColumnIndexOrThrow(column));
    }

    public final Long getLong(String column) {
        return this.cursor.getLong(this.cursor.getColumnIndexOrThrow(column));
    }
}

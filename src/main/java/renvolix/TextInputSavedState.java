/*
 * Saved state for a text input view. Besides the parent state, it keeps the error text, whether
 * errors are enabled, and the hint, helper and placeholder text. writeToParcel and the parcel
 * constructor move these fields in the same order, so any added field must go in the same place in
 * both.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
  public CharSequence error;
  public boolean isErrorEnabled;
  public CharSequence hint;
  public CharSequence helperText;
  public CharSequence placeholderText;

  public TextInputSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    // The flag travels as an int, 1 for true and 0 for false; any other value reads as false.
    isErrorEnabled = parcel.readInt() == 1;
    hint = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    helperText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    placeholderText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TextInputLayout.SavedState");
    sb.append("{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" error=");
    sb.append(error);
    sb.append(" hint=");
    sb.append(hint);
    sb.append(" helperText=");
    sb.append(helperText);
    sb.append(" placeholderText=");
    sb.append(placeholderText);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parent state goes first because the parcel constructor's super call reads it first.
    super.writeToParcel(dest, flags);
    TextUtils.writeToParcel(error, dest, flags);
    dest.writeInt(isErrorEnabled ? 1 : 0);
    TextUtils.writeToParcel(hint, dest, flags);
    TextUtils.writeToParcel(helperText, dest, flags);
    TextUtils.writeToParcel(placeholderText, dest, flags);
  }

  /**
   * Only wraps the parent state; the text fields start null and the flag starts false.
   */
  public TextInputSavedState(Parcelable superState) {
    super(superState);
  }

  public static final Parcelable.Creator<TextInputSavedState> CREATOR =
      new SavedStateCreator(6);
}

/*
 * Wraps an IBinder in a Messenger so the client can travel through a Parcel, where only the binder
 * is written. Two instances are equal, and share a hash code, when their messengers wrap equal
 * binders. The CREATOR is built by CreatorFactory2 with 17.
 */
package renvolix;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerCompatClient implements Parcelable {
    public final Messenger messenger;

    public static final Creator<MessengerCompatClient> CREATOR = new CreatorFactory2(17);

    public MessengerCompatClient(IBinder target) {
        this.messenger = new Messenger(target);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }
        try {
            // An object of another type ends up in the ClassCastException handler and compares
            // unequal.
            MessengerCompatClient other = (MessengerCompatClient) otherObj;
            return this.messenger.getBinder().equals(other.messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the binder is written, so the creator must rebuild the Messenger from it.
        dest.writeStrongBinder(messenger.getBinder());
    }
}

/*
 * Client side of a Binder interface to the measurement service. Each call writes its arguments
 * into a data parcel in a fixed order and sends it under an integer transaction code. Calls that
 * expect an answer use zza and read the reply parcel, while one-way calls use zzb and read
 * nothing. The server reads fields in the same order, so argument order and codes must match it
 * exactly.
 */
package renvolix;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor names the remote interface this binder is expected to implement.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final byte[] getEventBytes(EventParams event, String name) throws RemoteException {
        // a_() supplies the outgoing parcel that each call fills.
        Parcel data = a_();
        zzbw.zza(data, event);
        data.writeString(name);
        Parcel reply = zza(9, data);
        // Fields must be read from the reply in the order the service wrote them, and the reply is
        // recycled only after reading is done.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void sendTimestamp(long timestamp, String first, String second, String third) throws RemoteException {
        Parcel data = a_();
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        // No reply is read, so the caller gets no result or data back from this call.
        zzb(10, data);
    }

    @Override
    public final void sendMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(6, data);
    }

    @Override
    public final List queryConditionalProperties(String first, String second, String third) throws RemoteException {
        Parcel data = a_();
        // The first argument is always sent as null.
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = zza(17, data);
        // Rebuilds the list of ConditionalProperty objects using its CREATOR.
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final String getMetadataString(AppMetadata metadata) {
        try {
            Parcel data = a_();
            zzbw.zza(data, metadata);
            Parcel reply = zza(11, data);
            String readString = reply.readString();
            reply.recycle();
            return readString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public final List queryUserProperties(String first, String second, String third, boolean flag) throws RemoteException {
        Parcel data = a_();
        // The first argument is always sent as null.
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        // zzbw.zza writes the boolean flag after the two strings, matching the server's read
        // order.
        zzbw.zza(data, flag);
        Parcel reply = zza(15, data);
        ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserProperty(UserProperty property, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, property);
        // The property goes first and the metadata second. Swapping them would make the server
        // misread both.
        zzbw.zza(data, metadata);
        zzb(2, data);
    }

    @Override
    public final List getUserProperties(String first, String second, boolean flag, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        data.writeString(first);
        data.writeString(second);
        zzbw.zza(data, flag);
        zzbw.zza(data, metadata);
        Parcel reply = zza(14, data);
        ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void sendEvent(EventParams event, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, event);
        zzbw.zza(data, metadata);
        zzb(1, data);
    }

    @Override
    public final List getConditionalProperties(String first, String second, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        data.writeString(first);
        data.writeString(second);
        // Both strings are sent as given here, unlike queryConditionalProperties.
        zzbw.zza(data, metadata);
        Parcel reply = zza(16, data);
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void submitMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(18, data);
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, property);
        zzbw.zza(data, metadata);
        zzb(12, data);
    }

    @Override
    public final void sendBundle(Bundle bundle, AppMetadata metadata) {
        try {
            Parcel data = a_();
            zzbw.zza(data, bundle);
            zzbw.zza(data, metadata);
            zzb(19, data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final List getEventData(Bundle bundle, AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        // This call writes metadata before the bundle, the reverse of sendBundle, so each order
        // must stay as it is.
        zzbw.zza(data, metadata);
        zzbw.zza(data, bundle);
        Parcel reply = zza(24, data);
        ArrayList result = reply.createTypedArrayList(EventData.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void reportMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(4, data);
    }

    @Override
    public final void syncMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(25, data);
    }

    @Override
    public final void updateMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(20, data);
    }

    @Override
    public final SafeBundleParcelable getSafeBundle(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        Parcel reply = zza(21, data);
        // The single result parcelable is read from the reply with SafeBundleParcelable.CREATOR.
        SafeBundleParcelable safeBundleParcelable = zzbw.zza(reply, SafeBundleParcelable.CREATOR);
        reply.recycle();
        return safeBundleParcelable;
    }

    @Override
    public final void notifyMetadata(AppMetadata metadata) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, metadata);
        zzb(26, data);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves
        // unchanged. The declared return type only lets callers write "throw".
        throw (T) thrown;
    }

}

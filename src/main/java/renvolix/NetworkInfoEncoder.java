/*
 * Encoder that writes a NetworkConnectionInfo to an ObjectEncoderContext as two named fields,
 * networkType and mobileSubtype, through the shared INSTANCE.
 */
package renvolix;

import java.io.IOException;

public final class NetworkInfoEncoder 
    implements ObjectEncoder 
{

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.ofName("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.ofName("mobileSubtype");

    @Override
    public final void encode(final Object value, final Object target)
        throws IOException
    {
        // The value is cast first to BaseEmptyMarker and then to NetworkConnectionInfo, so a value
        // of any other type throws ClassCastException here.
        BaseEmptyMarker marker = (BaseEmptyMarker) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        NetworkConnectionInfo info = (NetworkConnectionInfo) marker;
        NetworkType networkType = info.networkType;
        context.add(NETWORK_TYPE_KEY, networkType);
        context.add(MOBILE_SUBTYPE_KEY, info.mobileSubtype);
    }
}

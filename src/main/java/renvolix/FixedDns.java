package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

final class FixedDns implements okhttp3.Dns {
    private final List<InetAddress> addresses;
    private final String host;

    FixedDns(String host2, List<InetAddress> addresses2) {
        host = host2;
        addresses = addresses2;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (!host.equals(hostname)) {
            throw new UnknownHostException(StringDecoder.decode("") + hostname + StringDecoder.decode("") + host);
        }
        return addresses;
    }
}

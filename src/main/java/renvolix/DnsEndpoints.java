package renvolix;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

public interface DnsEndpoints {

  /**
   * Interface fields, so each URL is converted once, when the interface is initialised. Each is a
   * DNS-over-HTTPS resolver for that endpoint.
   */
  Dns googleDns = new DnsOverHttps.Builder().client(new OkHttpClient()).url(HttpUrl.get("https://dns.google/dns-query")).build();

  Dns cloudflareDns = new DnsOverHttps.Builder().client(new OkHttpClient()).url(HttpUrl.get("https://cloudflare-dns.com/dns-query")).build();
}

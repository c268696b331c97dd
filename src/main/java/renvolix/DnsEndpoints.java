package renvolix;

public interface DnsEndpoints {

  /**
   * Interface fields, so each URL is converted once, when the interface is initialised.
   */
  EndpointUrl googleDns = DispatcherUtilsKt.toUrl("https://dns.google/dns-query");

  EndpointUrl cloudflareDns = DispatcherUtilsKt.toUrl("https://cloudflare-dns.com/dns-query");
}

/*
 * Supplies client settings: server and ad endpoints, channel, client IDs, tags, version code and
 * name, and a brand flag.
 */
package renvolix;

import java.util.List;

public interface AppConfig2 {
   String getAdvertisementServerUrl();

   String getChannel();

   String getClientID();

   String getFakeIp();

   String getOldClientID();

   String getServerUrl();

   String getSimplifyServerUrl();

   List getTags();

   int getVersionCode();

   String getVersionName();

   boolean isBrandWithA();
}

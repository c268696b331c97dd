package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class Statistics {
    public static class Builder {
        Context context;
        SettingsBean basicParams;
        SettingsBean customParams;
        String pageName;

        public Builder(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            this.basicParams = new SettingsBean();
            this.customParams = new SettingsBean();
        }

        public Builder setParams(int paramType, String host) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + paramType);

            if (!UrlChecker.isTrustedHost(host)) {
                host = "";
            }
            SettingsBean params;
            switch (paramType) {
                case 1:
                    params = customParams;
                    break;

                case 0:
                    params = basicParams;
                    break;

                default:
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return this;
            }

            params.setHost(host);
            return this;
        }

        public Builder setPageName(String pageName) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            this.pageName = pageName;
            return this;
        }

        public void build() {
            if (context == null) {
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            Tracker tracker = new Tracker(StringDecoder.decode(""));

            tracker.setBaseParams(new SettingsBean(basicParams));
            tracker.setSessionParams(new SettingsBean(customParams));

            StatisticsCore.getInstance().init(context);
            TrackerEventDispatcher.getInstance().init(context);

            TrackerHolder.getInstance().setTracker(tracker);

            StatisticsCore.getInstance().setPageName(pageName);
        }

        public void commit(boolean immediate) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            SettingsBean sessionParams = new SettingsBean(customParams);
            SettingsBean extraConf = new SettingsBean(basicParams);

            Tracker tracker = TrackerHolder.getInstance().getTracker();
            if (tracker == null) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            tracker.setParamsAt(1, sessionParams);
            tracker.setParamsAt(0, extraConf);

            if (pageName != null) {
                StatisticsCore.getInstance().setPageName(pageName);
            }

            if (immediate) {
                StatisticsCore.getInstance().refresh(StringDecoder.decode(""));
            }
        }

        @Deprecated
        public Builder enableSession(boolean enabled) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));

            basicParams.getPolicy().setRedirects(enabled);
            customParams.getPolicy().setRedirects(enabled);

            return this;
        }

        @Deprecated
        public Builder enableLocation(boolean enabled) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            basicParams.getPolicy().setAllowOffline(enabled);
            customParams.getPolicy().setAllowOffline(enabled);
            return this;
        }

        @Deprecated
        public Builder enableNetwork(boolean enabled) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            basicParams.getPolicy().setSecure(enabled);
            customParams.getPolicy().setSecure(enabled);
            return this;
        }
    }
}

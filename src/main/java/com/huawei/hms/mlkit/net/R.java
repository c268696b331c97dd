package com.huawei.hms.mlkit.net;

public final class R {
    private R() {
    }

    public static final class array {

        public static int huawei_module_network_services = 2130903046;

        private array() {
        }
    }

    public static final class string {

        public static int networkkit_httpdns_domain = 2131887021;

        public static int spec_ip_0 = 2131887234;

        public static int spec_ip_1 = 2131887235;

        public static int spec_ip_2 = 2131887236;

        private string() {
        }
    }
}

package com.selvivia;

public final class R {

    public static final class color {
        public static int launch_background = 2131099800;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 2131234176;
        public static int launch_background = 2131231046;
        public static int selvivia_ic_nav_back = 2131234416;
        public static int ic_navigate_before_white_24dp = 2131234417;

        private drawable() {
        }
    }

    public static final class id {
        public static int scrollView = 2131365488;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_pridemonth = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951658;
        public static int catalog_free = 2131951670;
        public static int catalog_order_time = 2131951671;
        public static int catalog_price = 2131951672;
        public static int catalog_review = 2131951673;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951685;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951686;
        public static int default_web_client_id = 2131951734;
        public static int facebook_app_id = 2131951855;
        public static int facebook_client_token = 2131951856;
        public static int gcm_defaultSenderId = 2131951861;
        public static int google_api_key = 2131951862;
        public static int google_app_id = 2131951863;
        public static int google_crash_reporting_api_key = 2131951864;
        public static int google_storage_bucket = 2131951865;
        public static int message_file_extension_not_found = 2131955072;
        public static int notification_download_e_book_description = 2131955073;
        public static int notification_download_e_book_downloading_title = 2131955074;
        public static int notification_download_e_book_finished_title = 2131955075;
        public static int notification_download_e_book_name = 2131955076;
        public static int project_id = 2131952110;

        private string() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2132017503;
        public static int NormalTheme = 2132017530;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148232;

        private xml() {
        }
    }

    private R() {
    }
}

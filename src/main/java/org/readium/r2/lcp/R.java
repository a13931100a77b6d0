package org.readium.r2.lcp;

public final class R {
    private R() {
    }

    public static final class id {
        public static int r2_cancelButton = 2131362387;
        public static int r2_confirmButton = 2131362388;
        public static int r2_description = 2131362389;
        public static int r2_forgotButton = 2131362390;
        public static int r2_helpButton = 2131362391;
        public static int r2_hint = 2131362392;
        public static int r2_password = 2131362393;
        public static int r2_passwordLayout = 2131362394;
        public static int r2_title = 2131362395;

        private id() {
        }
    }

    public static final class layout {
        public static int readium_lcp_auth_dialog = 2131558580;

        private layout() {
        }
    }

    public static final class string {
        public static int readium_lcp_dialog_cancel = 2131952299;
        public static int readium_lcp_dialog_continue = 2131952300;
        public static int readium_lcp_dialog_forgotPassphrase = 2131952301;
        public static int readium_lcp_dialog_help = 2131952302;
        public static int readium_lcp_dialog_prompt = 2131952303;
        public static int readium_lcp_dialog_reason_invalidPassphrase = 2131952304;
        public static int readium_lcp_dialog_reason_passphraseNotFound = 2131952305;
        public static int readium_lcp_dialog_support = 2131952306;
        public static int readium_lcp_dialog_support_mail = 2131952307;
        public static int readium_lcp_dialog_support_phone = 2131952308;
        public static int readium_lcp_dialog_support_web = 2131952309;

        private string() {
        }
    }
}

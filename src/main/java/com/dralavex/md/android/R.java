package com.dralavex.md.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int text1=0x7f040000;
        public static final int text2=0x7f040001;
        public static final int text3=0x7f040002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int stats_custom_row=0x7f030001;
        public static final int stats_list_view=0x7f030002;
        public static final int unlockables_custom_row=0x7f030003;
        public static final int unlockables_list_view=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}

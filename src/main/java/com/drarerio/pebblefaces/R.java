package com.drarerio.pebblefaces;

public final class R {
    public static final class array {
        public static final int cereals_array=0x7f050005;
        public static final int drarerio_array=0x7f050009;
        public static final int groups_array=0x7f050000;
        public static final int gta_array=0x7f050007;
        public static final int halo_array=0x7f050003;
        public static final int logos_array=0x7f050006;
        public static final int marvel_array=0x7f050002;
        public static final int matrix_array=0x7f050004;
        public static final int minecraft_array=0x7f050008;
        public static final int starwars_array=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int drawer_shadow=0x7f020000;
        public static final int ic_drawer=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int loading=0x7f020003;
        public static final int oops=0x7f020004;
    }
    public static final class id {
        public static final int Framed=0x7f070003;
        public static final int action_about=0x7f070008;
        public static final int adlayout=0x7f070006;
        public static final int ads=0x7f070007;
        public static final int content_frame=0x7f070001;
        public static final int drawer_layout=0x7f070000;
        public static final int imageLoading1=0x7f070004;
        public static final int left_drawer=0x7f070002;
        public static final int webView=0x7f070005;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int drawer_list_item=0x7f030001;
        public static final int fragment_color=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f060000;
    }
    public static final class string {
        public static final int action_about=0x7f040003;
        public static final int app_name=0x7f040000;
        public static final int app_not_available=0x7f040004;
        public static final int drawer_close=0x7f040002;
        public static final int drawer_open=0x7f040001;
    }
}

package com.cocos.android;

public final class R {
    private R() {}

    /**
     * string class
     */
    public static final class string {
        private string() {}
        public static final int app_name = 2131427367;
        public static final int done = 2131427368;
        public static final int go = 2131427369;
        public static final int next = 2131427370;
        public static final int search = 2131427371;
        public static final int send = 2131427373;
    }

    /**
     * mipmap class
     */
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 2131361792;
    }
}

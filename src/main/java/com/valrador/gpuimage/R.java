package com.valrador.gpuimage;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_launcher = 0x7f0800ed;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f10003c;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f11000a;
        public static final int AppTheme = 0x7f11000b;

        private style() {
        }
    }
}

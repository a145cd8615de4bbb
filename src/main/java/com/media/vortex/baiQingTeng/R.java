package com.media.vortex.baiQingTeng;

public final class R {


    private R() {}

    public static final class drawable {

        public static int mob_media_video_action = 0x7f08056b;

        public static int mob_media_video_loading = 0x7f08056c;

        public static int mob_media_video_loading_anim = 0x7f08056d;

        public static int mob_media_video_play = 0x7f08056e;

        public static int mob_media_video_progress_layer = 0x7f08056f;


        private drawable() {}
    }
}

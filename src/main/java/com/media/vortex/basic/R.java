package com.media.vortex.basic;

public final class R {


    private R() {}

    public static final class attr {

        public static int vortexActionActiveTextColor = 0x7f0407a1;

        public static int vortexActionDefaultTextColor = 0x7f0407a2;

        public static int vortexActionText = 0x7f0407a3;

        public static int vortexActionTextSize = 0x7f0407a4;

        public static int vortexActionType = 0x7f0407a5;


        private attr() {}
    }

    public static final class drawable {

        public static int basic_progress_notify_download = 0x7f08006d;

        public static int basic_shape_notify_download_action = 0x7f08006e;

        public static int mob_common_action = 0x7f08053a;

        public static int mob_common_image_frame = 0x7f08053b;

        public static int mob_common_notify_action = 0x7f08053c;

        public static int mob_common_notify_frame = 0x7f08053d;

        public static int mob_common_play_start = 0x7f08053e;

        public static int mob_common_video_progress_layer = 0x7f08053f;

        public static int mob_mask_countdown_arrow_day = 0x7f080540;

        public static int mob_mask_countdown_arrow_night = 0x7f080541;

        public static int mob_material_retain_backdrop = 0x7f080542;

        public static int mob_material_retain_header = 0x7f080543;

        public static int mob_material_trial_action = 0x7f080544;

        public static int mob_material_trial_backdrop = 0x7f080545;

        public static int mob_material_trial_hand = 0x7f080546;

        public static int mob_material_trial_header = 0x7f080547;

        public static int mob_material_trial_install = 0x7f080548;

        public static int mob_media_action_progress_layer = 0x7f080549;

        public static int mob_media_close = 0x7f08054a;

        public static int mob_media_common_action_frame = 0x7f08054b;

        public static int mob_media_common_back = 0x7f08054c;

        public static int mob_media_common_dialog_frame = 0x7f08054d;

        public static int mob_media_common_loading = 0x7f08054f;

        public static int mob_media_improve_container = 0x7f080550;

        public static int mob_media_improve_retracted_action = 0x7f080551;

        public static int mob_media_improve_retracted_backdrop = 0x7f080552;

        public static int mob_media_improve_retracted_cover = 0x7f080553;

        public static int mob_media_improve_retracted_hand = 0x7f080554;

        public static int mob_media_improve_retracted_label = 0x7f080555;

        public static int mob_media_improve_tips_backdrop = 0x7f080556;

        public static int mob_media_improve_tips_cash = 0x7f080557;

        public static int mob_media_improve_tips_coin = 0x7f080558;

        public static int mob_media_improve_trial_action = 0x7f080559;

        public static int mob_media_improve_trial_backdrop = 0x7f08055a;

        public static int mob_media_improve_trial_cash = 0x7f08055b;

        public static int mob_media_improve_trial_circle_icon = 0x7f08055c;

        public static int mob_media_improve_trial_close = 0x7f08055d;

        public static int mob_media_improve_trial_icon = 0x7f08055e;

        public static int mob_media_improve_trial_light = 0x7f08055f;

        public static int mob_media_landing_page_loading = 0x7f080560;

        public static int mob_media_landing_page_progress = 0x7f080561;

        public static int mob_media_material_action_close = 0x7f080562;

        public static int mob_media_material_action_download = 0x7f080563;

        public static int mob_media_shape_toast = 0x7f080564;

        public static int mob_media_template_material_action_enable = 0x7f080565;

        public static int mob_media_template_material_action_normal = 0x7f080566;

        public static int mob_media_template_material_image = 0x7f080567;

        public static int mob_media_template_material_platform = 0x7f080568;

        public static int mob_media_template_material_splash_action = 0x7f080569;

        public static int mob_shape_material_action = 0x7f080570;

        public static int mob_shape_material_details = 0x7f080571;

        public static int mob_shape_material_divider = 0x7f080572;

        public static int mob_shape_material_information = 0x7f080573;

        public static int mob_shape_material_message = 0x7f080574;

        public static int mob_shape_material_trial = 0x7f080575;

        public static int mob_shape_material_trial_label = 0x7f080576;

        public static int vortex_logo_bqt = 0x7f08072a;

        public static int vortex_logo_csj = 0x7f08072b;

        public static int vortex_logo_hc = 0x7f08072c;

        public static int vortex_logo_hx = 0x7f08072d;

        public static int vortex_logo_ks = 0x7f08072e;

        public static int vortex_logo_ms = 0x7f08072f;

        public static int vortex_logo_yf = 0x7f080730;

        public static int vortex_logo_ylh = 0x7f080731;

        public static int vortex_logo_zy = 0x7f080732;

        public static int vortex_media_countdown = 0x7f080733;

        public static int vortex_media_improve_action = 0x7f080734;

        public static int vortex_media_improve_backdrop = 0x7f080735;

        public static int vortex_media_improve_cash = 0x7f080736;

        public static int vortex_media_improve_coin = 0x7f080737;

        public static int vortex_media_improve_finish = 0x7f080738;

        public static int vortex_media_improve_label = 0x7f080739;

        public static int vortex_media_improve_prompt = 0x7f08073a;

        public static int vortex_media_improve_reward_action = 0x7f08073b;

        public static int vortex_media_improve_reward_backdrop = 0x7f08073c;

        public static int vortex_media_improve_reward_frame = 0x7f08073d;

        public static int vortex_media_improve_reward_header = 0x7f08073e;

        public static int vortex_media_improve_reward_remit = 0x7f08073f;

        public static int vortex_media_improve_reward_remit_action = 0x7f080740;

        public static int vortex_media_improve_reward_remit_avatar = 0x7f080741;

        public static int vortex_media_improve_reward_remit_backdrop = 0x7f080742;

        public static int vortex_media_improve_reward_remit_type = 0x7f080743;

        public static int vortex_platform_adx = 0x7f080744;

        public static int vortex_platform_bqt = 0x7f080745;

        public static int vortex_platform_csj = 0x7f080746;

        public static int vortex_platform_csj_live = 0x7f080747;

        public static int vortex_platform_hc = 0x7f080748;

        public static int vortex_platform_hx = 0x7f080749;

        public static int vortex_platform_ks = 0x7f08074a;

        public static int vortex_platform_ms = 0x7f08074b;

        public static int vortex_platform_yf = 0x7f08074c;

        public static int vortex_platform_ylh = 0x7f08074d;

        public static int vortex_platform_zy = 0x7f08074e;

        public static int vortex_progress_layer = 0x7f08074f;

        public static int vortex_unlock_prompt = 0x7f080750;


        private drawable() {}
    }

    public static final class id {

        public static int Download = 0x7f0a0010;

        public static int DownloadPause = 0x7f0a0011;

        public static int Downloading = 0x7f0a0012;

        public static int Install = 0x7f0a001a;

        public static int Reward = 0x7f0a0026;

        public static int Trial = 0x7f0a0037;

        public static int action = 0x7f0a005e;

        public static int amount = 0x7f0a00a9;

        public static int animation = 0x7f0a00b1;

        public static int appIcon = 0x7f0a00be;

        public static int appName = 0x7f0a00c0;

        public static int area = 0x7f0a00f9;

        public static int behavior = 0x7f0a0131;

        public static int bu_notify_download_action = 0x7f0a0198;

        public static int close = 0x7f0a0210;

        public static int completed = 0x7f0a0242;

        public static int comportment = 0x7f0a0243;

        public static int container = 0x7f0a0248;

        public static int content = 0x7f0a024c;

        public static int cover = 0x7f0a0262;

        public static int description = 0x7f0a02a0;

        public static int details = 0x7f0a02ab;

        public static int developer = 0x7f0a02ac;

        public static int expanded = 0x7f0a046f;

        public static int function = 0x7f0a04d6;

        public static int guide = 0x7f0a04e7;

        public static int header = 0x7f0a04ef;

        public static int icon = 0x7f0a0533;

        public static int information = 0x7f0a0578;

        public static int iv_notify_download_icon = 0x7f0a05e2;

        public static int label = 0x7f0a08d6;

        public static int loading = 0x7f0a093b;

        public static int material = 0x7f0a0968;

        public static int materialAction = 0x7f0a0969;

        public static int materialActionTitle = 0x7f0a096a;

        public static int materialBackground = 0x7f0a096b;

        public static int materialClose = 0x7f0a096c;

        public static int materialCloseAction = 0x7f0a096d;

        public static int materialCloseTime = 0x7f0a096e;

        public static int materialContainer = 0x7f0a096f;

        public static int materialCountDown = 0x7f0a0970;

        public static int materialDescription = 0x7f0a0971;

        public static int materialIcon = 0x7f0a0972;

        public static int materialLoading = 0x7f0a0973;

        public static int materialPicture = 0x7f0a0974;

        public static int materialPictureResult = 0x7f0a0975;

        public static int materialPlatform = 0x7f0a0976;

        public static int materialResult = 0x7f0a0978;

        public static int materialTitle = 0x7f0a0979;

        public static int materialVideo = 0x7f0a097a;

        public static int mediaVideoPlayContainer = 0x7f0a0980;

        public static int message = 0x7f0a0984;

        public static int mob_content_mask = 0x7f0a099a;

        public static int mob_view_object_animation = 0x7f0a099b;

        public static int mob_youth_fast_click = 0x7f0a099c;

        public static int notification = 0x7f0a0adc;

        public static int notifyAction = 0x7f0a0ae3;

        public static int notifyIcon = 0x7f0a0ae4;

        public static int notifyLabel = 0x7f0a0ae5;

        public static int notifyPrompt = 0x7f0a0ae6;

        public static int notifyTitle = 0x7f0a0ae7;

        public static int others = 0x7f0a0af8;

        public static int pb_notify_download_progress = 0x7f0a0b0d;

        public static int permission = 0x7f0a0b14;

        public static int platform = 0x7f0a0b19;

        public static int popup = 0x7f0a0b1d;

        public static int popupIcon = 0x7f0a0b1e;

        public static int popupPrompt = 0x7f0a0b1f;

        public static int privacy = 0x7f0a0b27;

        public static int proceed = 0x7f0a0b2a;

        public static int progress = 0x7f0a0b2d;

        public static int prompt = 0x7f0a0b44;

        public static int promptCancel = 0x7f0a0b48;

        public static int promptConfirm = 0x7f0a0b49;

        public static int promptIcon = 0x7f0a0b4b;

        public static int promptMessage = 0x7f0a0b4c;

        public static int promptTips = 0x7f0a0b4d;

        public static int promptTitle = 0x7f0a0b4e;

        public static int remit = 0x7f0a0bbd;

        public static int remitAccount = 0x7f0a0bbe;

        public static int remitAccountAvatar = 0x7f0a0bbf;

        public static int remitAccountName = 0x7f0a0bc0;

        public static int remitAction = 0x7f0a0bc1;

        public static int remitAmount = 0x7f0a0bc2;

        public static int remitIcon = 0x7f0a0bc3;

        public static int remitTips = 0x7f0a0bc4;

        public static int remitType = 0x7f0a0bc5;

        public static int remitTypeAvatar = 0x7f0a0bc6;

        public static int remitUnit = 0x7f0a0bc8;

        public static int retain = 0x7f0a0bce;

        public static int retracted = 0x7f0a0bcf;

        public static int retractedAction = 0x7f0a0bd0;

        public static int retractedContent = 0x7f0a0bd1;

        public static int retractedHand = 0x7f0a0bd2;

        public static int retractedIcon = 0x7f0a0bd3;

        public static int retractedLabel = 0x7f0a0bd4;

        public static int reward = 0x7f0a0bd8;

        public static int rewardAction = 0x7f0a0bd9;

        public static int rewardAmount = 0x7f0a0bda;

        public static int rewardHeader = 0x7f0a0be4;

        public static int rewardIcon = 0x7f0a0be5;

        public static int rewardTips = 0x7f0a0bf2;

        public static int rewardUnit = 0x7f0a0bf4;

        public static int splashMediaContainer = 0x7f0a0d5f;

        public static int start = 0x7f0a0d73;

        public static int template = 0x7f0a0de4;

        public static int tips = 0x7f0a0e28;

        public static int title = 0x7f0a0e2a;

        public static int toastPromptValue = 0x7f0a0e3f;

        public static int tooltip = 0x7f0a0e47;

        public static int trial = 0x7f0a0e63;

        public static int trialAction = 0x7f0a0e64;

        public static int trialBrowse = 0x7f0a0e65;

        public static int trialInstall = 0x7f0a0e66;

        public static int trialLabel = 0x7f0a0e67;

        public static int trialTips = 0x7f0a0e68;

        public static int trialTitle = 0x7f0a0e69;

        public static int trialType = 0x7f0a0e6a;

        public static int tv_notify_download_desc = 0x7f0a0edc;

        public static int tv_notify_download_progress = 0x7f0a0edd;

        public static int tv_notify_download_title = 0x7f0a0ede;

        public static int unit = 0x7f0a0f30;

        public static int version = 0x7f0a0f48;

        public static int video = 0x7f0a0f4c;


        private id() {}
    }

    public static final class layout {

        public static int mob_material_retain = 0x7f0d02b0;

        public static int mob_material_trial_browse = 0x7f0d02b1;

        public static int mob_material_trial_install = 0x7f0d02b2;

        public static int mob_media_activity_splash = 0x7f0d02b3;

        public static int mob_media_activity_template_material_splash = 0x7f0d02b4;

        public static int mob_media_dialog_alert_prompt = 0x7f0d02b5;

        public static int mob_media_dialog_template_material = 0x7f0d02b6;

        public static int mob_media_popup_improve_tips = 0x7f0d02b7;

        public static int mob_media_popup_improve_trial = 0x7f0d02b8;

        public static int mob_media_video_player = 0x7f0d02b9;

        public static int mob_media_view_close = 0x7f0d02ba;

        public static int mob_media_view_toast = 0x7f0d02bb;

        public static int vortex_activity_browse = 0x7f0d039d;

        public static int vortex_activity_draw_feed = 0x7f0d039e;

        public static int vortex_activity_flow = 0x7f0d039f;

        public static int vortex_media_improve = 0x7f0d03a0;

        public static int vortex_media_improve_reward = 0x7f0d03a1;

        public static int vortex_view_countdown = 0x7f0d03a2;

        public static int vortex_view_unlock = 0x7f0d03a3;

        public static int youth_notify_download = 0x7f0d040b;


        private layout() {}
    }

    public static final class raw {

        public static int mob_coin_sound = 0x7f100008;


        private raw() {}
    }

    public static final class string {

        public static int mob_media_module_name = 0x7f1101f8;


        private string() {}
    }

    public static final class style {

        public static int AppBaseTheme = 0x7f12000b;

        public static int CustomDialogFragment = 0x7f1200f8;

        public static int Media_FullScreen = 0x7f12013c;


        private style() {}
    }

    public static final class styleable {

        public static int[] VortexActionView = {0x7f0407a1, 0x7f0407a2, 0x7f0407a3, 0x7f0407a4, 0x7f0407a5};

        public static int VortexActionView_vortexActionActiveTextColor = 0;

        public static int VortexActionView_vortexActionDefaultTextColor = 1;

        public static int VortexActionView_vortexActionText = 2;

        public static int VortexActionView_vortexActionTextSize = 3;

        public static int VortexActionView_vortexActionType = 4;


        private styleable() {}
    }

    public static final class xml {

        public static int mediation_provider = 0x7f14000b;


        private xml() {}
    }
}

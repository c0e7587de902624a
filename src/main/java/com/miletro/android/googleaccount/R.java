package com.miletro.android.googleaccount;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968708;
        public static final int circleCrop = 2130968776;
        public static final int colorScheme = 2130968823;
        public static final int font = 2130969014;
        public static final int fontProviderAuthority = 2130969016;
        public static final int fontProviderCerts = 2130969017;
        public static final int fontProviderFetchStrategy = 2130969018;
        public static final int fontProviderFetchTimeout = 2130969019;
        public static final int fontProviderPackage = 2130969020;
        public static final int fontProviderQuery = 2130969021;
        public static final int fontStyle = 2130969023;
        public static final int fontWeight = 2130969025;
        public static final int imageAspectRatio = 2130969068;
        public static final int imageAspectRatioAdjust = 2130969069;
        public static final int scopeUris = 2130969422;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099725;
        public static final int common_google_signin_btn_text_dark_default = 2131099726;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099727;
        public static final int common_google_signin_btn_text_dark_focused = 2131099728;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099729;
        public static final int common_google_signin_btn_text_light = 2131099730;
        public static final int common_google_signin_btn_text_light_default = 2131099731;
        public static final int common_google_signin_btn_text_light_disabled = 2131099732;
        public static final int common_google_signin_btn_text_light_focused = 2131099733;
        public static final int common_google_signin_btn_text_light_pressed = 2131099734;
        public static final int common_google_signin_btn_tint = 2131099735;
        public static final int notification_action_color_filter = 2131099969;
        public static final int notification_icon_bg_color = 2131099970;
        public static final int notification_material_background_media_default_color = 2131099971;
        public static final int primary_text_default_material_dark = 2131099978;
        public static final int ripple_material_light = 2131099988;
        public static final int secondary_text_default_material_dark = 2131099989;
        public static final int secondary_text_default_material_light = 2131099990;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165338;
        public static final int compat_button_inset_vertical_material = 2131165339;
        public static final int compat_button_padding_horizontal_material = 2131165340;
        public static final int compat_button_padding_vertical_material = 2131165341;
        public static final int compat_control_corner_material = 2131165342;
        public static final int notification_action_icon_size = 2131165782;
        public static final int notification_action_text_size = 2131165783;
        public static final int notification_big_circle_margin = 2131165784;
        public static final int notification_content_margin_start = 2131165785;
        public static final int notification_large_icon_height = 2131165786;
        public static final int notification_large_icon_width = 2131165787;
        public static final int notification_main_column_padding_top = 2131165788;
        public static final int notification_media_narrow_margin = 2131165789;
        public static final int notification_right_icon_size = 2131165790;
        public static final int notification_right_side_padding_top = 2131165791;
        public static final int notification_small_icon_background_padding = 2131165792;
        public static final int notification_small_icon_size_as_large = 2131165793;
        public static final int notification_subtext_size = 2131165794;
        public static final int notification_top_pad = 2131165795;
        public static final int notification_top_pad_large_text = 2131165796;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230882;
        public static final int common_google_signin_btn_icon_dark = 2131230883;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230884;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230885;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230886;
        public static final int common_google_signin_btn_icon_disabled = 2131230887;
        public static final int common_google_signin_btn_icon_light = 2131230888;
        public static final int common_google_signin_btn_icon_light_focused = 2131230889;
        public static final int common_google_signin_btn_icon_light_normal = 2131230890;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230891;
        public static final int common_google_signin_btn_text_dark = 2131230892;
        public static final int common_google_signin_btn_text_dark_focused = 2131230893;
        public static final int common_google_signin_btn_text_dark_normal = 2131230894;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230895;
        public static final int common_google_signin_btn_text_disabled = 2131230896;
        public static final int common_google_signin_btn_text_light = 2131230897;
        public static final int common_google_signin_btn_text_light_focused = 2131230898;
        public static final int common_google_signin_btn_text_light_normal = 2131230899;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230900;
        public static final int googleg_disabled_color_18 = 2131230907;
        public static final int googleg_standard_color_18 = 2131230908;
        public static final int notification_action_background = 2131231067;
        public static final int notification_bg = 2131231068;
        public static final int notification_bg_low = 2131231069;
        public static final int notification_bg_low_normal = 2131231070;
        public static final int notification_bg_low_pressed = 2131231071;
        public static final int notification_bg_normal = 2131231072;
        public static final int notification_bg_normal_pressed = 2131231073;
        public static final int notification_icon_background = 2131231074;
        public static final int notification_template_icon_bg = 2131231075;
        public static final int notification_template_icon_low_bg = 2131231076;
        public static final int notification_tile_bg = 2131231077;
        public static final int notify_panel_notification_icon_bg = 2131231078;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361846;
        public static final int action_container = 2131361858;
        public static final int action_divider = 2131361860;
        public static final int action_image = 2131361861;
        public static final int action_text = 2131361867;
        public static final int actions = 2131361868;
        public static final int adjust_height = 2131361894;
        public static final int adjust_width = 2131361895;
        public static final int async = 2131361934;
        public static final int auto = 2131361944;
        public static final int blocking = 2131361969;
        public static final int cancel_action = 2131362001;
        public static final int chronometer = 2131362040;
        public static final int dark = 2131362108;
        public static final int end_padder = 2131362185;
        public static final int forever = 2131362219;
        public static final int icon = 2131362328;
        public static final int icon_group = 2131362329;
        public static final int icon_only = 2131362330;
        public static final int info = 2131362350;
        public static final int italic = 2131362459;
        public static final int light = 2131362474;
        public static final int line1 = 2131362479;
        public static final int line3 = 2131362480;
        public static final int media_actions = 2131362523;
        public static final int none = 2131362593;
        public static final int normal = 2131362594;
        public static final int notification_background = 2131362600;
        public static final int notification_main_column = 2131362601;
        public static final int notification_main_column_container = 2131362602;
        public static final int right_icon = 2131362744;
        public static final int right_side = 2131362745;
        public static final int standard = 2131362826;
        public static final int status_bar_latest_event_content = 2131362833;
        public static final int text = 2131362874;
        public static final int text2 = 2131362875;
        public static final int time = 2131362938;
        public static final int title = 2131362939;
        public static final int wide = 2131363004;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427337;
        public static final int google_play_services_version = 2131427347;
        public static final int status_bar_notification_info_maxnum = 2131427382;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558677;
        public static final int notification_action_tombstone = 2131558678;
        public static final int notification_media_action = 2131558679;
        public static final int notification_media_cancel_action = 2131558680;
        public static final int notification_template_big_media = 2131558681;
        public static final int notification_template_big_media_custom = 2131558682;
        public static final int notification_template_big_media_narrow = 2131558683;
        public static final int notification_template_big_media_narrow_custom = 2131558684;
        public static final int notification_template_custom_big = 2131558685;
        public static final int notification_template_icon_group = 2131558686;
        public static final int notification_template_lines_media = 2131558687;
        public static final int notification_template_media = 2131558688;
        public static final int notification_template_media_custom = 2131558689;
        public static final int notification_template_part_chronometer = 2131558690;
        public static final int notification_template_part_time = 2131558691;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131886292;
        public static final int common_google_play_services_enable_text = 2131886293;
        public static final int common_google_play_services_enable_title = 2131886294;
        public static final int common_google_play_services_install_button = 2131886295;
        public static final int common_google_play_services_install_text = 2131886296;
        public static final int common_google_play_services_install_title = 2131886297;
        public static final int common_google_play_services_notification_channel_name = 2131886298;
        public static final int common_google_play_services_notification_ticker = 2131886299;
        public static final int common_google_play_services_unknown_issue = 2131886300;
        public static final int common_google_play_services_unsupported_text = 2131886301;
        public static final int common_google_play_services_update_button = 2131886302;
        public static final int common_google_play_services_update_text = 2131886303;
        public static final int common_google_play_services_update_title = 2131886304;
        public static final int common_google_play_services_updating_text = 2131886305;
        public static final int common_google_play_services_wear_update_text = 2131886306;
        public static final int common_open_on_phone = 2131886307;
        public static final int common_signin_button_text = 2131886308;
        public static final int common_signin_button_text_long = 2131886309;
        public static final int status_bar_notification_info_overflow = 2131886763;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952113;
        public static final int TextAppearance_Compat_Notification_Info = 2131952114;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952115;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952116;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952117;
        public static final int TextAppearance_Compat_Notification_Media = 2131952118;
        public static final int TextAppearance_Compat_Notification_Time = 2131952119;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952120;
        public static final int TextAppearance_Compat_Notification_Title = 2131952121;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952122;
        public static final int Widget_Compat_NotificationActionContainer = 2131952383;
        public static final int Widget_Compat_NotificationActionText = 2131952384;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = new int[]{
                2130969016,
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022
        };
        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969014,
                2130969023,
                2130969024,
                2130969025,
                2130969663
        };
        public static final int[] LoadingImageView = new int[]{
                2130968776,
                2130969068,
                2130969069
        };
        public static final int[] SignInButton = new int[]{
                2130968708,
                2130968823,
                2130969422
        };

        private styleable() {
        }
    }
}

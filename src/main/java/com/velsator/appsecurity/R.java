package com.velsator.appsecurity;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        public static final int mapType=0x7f010002;
        public static final int cameraBearing=0x7f010003;
        public static final int cameraTargetLat=0x7f010004;
        public static final int cameraTargetLng=0x7f010005;
        public static final int cameraTilt=0x7f010006;
        public static final int cameraZoom=0x7f010007;
        public static final int uiCompass=0x7f010008;
        public static final int uiRotateGestures=0x7f010009;
        public static final int uiScrollGestures=0x7f01000a;
        public static final int uiTiltGestures=0x7f01000b;
        public static final int uiZoomControls=0x7f01000c;
        public static final int uiZoomGestures=0x7f01000d;
        public static final int useViewLifecycle=0x7f01000e;
        public static final int zOrderOnTop=0x7f01000f;
    }
    public static final class array {
        public static final int nav_drawer_items=0x7f050000;
    }
    public static final class color {
        public static final int actionbar_background_color=0x7f060000;
        public static final int actionbar_text_color=0x7f060001;
        public static final int application_background_color=0x7f060002;
        public static final int application_foreground_back_color=0x7f060003;
        public static final int common_action_bar_splitter=0x7f060004;
        public static final int common_signin_btn_dark_text_default=0x7f060005;
        public static final int common_signin_btn_dark_text_disabled=0x7f060006;
        public static final int common_signin_btn_dark_text_focused=0x7f060007;
        public static final int common_signin_btn_dark_text_pressed=0x7f060008;
        public static final int common_signin_btn_default_background=0x7f060009;
        public static final int common_signin_btn_light_text_default=0x7f06000a;
        public static final int common_signin_btn_light_text_disabled=0x7f06000b;
        public static final int common_signin_btn_light_text_focused=0x7f06000c;
        public static final int common_signin_btn_light_text_pressed=0x7f06000d;
        public static final int common_signin_btn_text_dark=0x7f060019;
        public static final int common_signin_btn_text_light=0x7f06001a;
        public static final int counter_text_bg=0x7f06000e;
        public static final int counter_text_color=0x7f06000f;
        public static final int foreground_text_level1=0x7f060010;
        public static final int foreground_text_level2=0x7f060011;
        public static final int list_background=0x7f060012;
        public static final int list_background_pressed=0x7f060013;
        public static final int list_divider=0x7f060014;
        public static final int list_item_background=0x7f060015;
        public static final int list_item_background_pressed=0x7f060016;
        public static final int list_item_title=0x7f060017;
        public static final int white=0x7f060018;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070005;
        public static final int ad_app_height=0x7f070000;
        public static final int text_size_large=0x7f070001;
        public static final int text_size_medium=0x7f070002;
        public static final int text_size_small=0x7f070003;
        public static final int title_height=0x7f070004;
    }
    public static final class drawable {
        public static final int bitmap_actionbar_bg=0x7f020000;
        public static final int bitmap_lockscreen_bg=0x7f020001;
        public static final int bitmap_lockscreen_forebg=0x7f020002;
        public static final int common_signin_btn_icon_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_disabled_light=0x7f020007;
        public static final int common_signin_btn_icon_focus_dark=0x7f020008;
        public static final int common_signin_btn_icon_focus_light=0x7f020009;
        public static final int common_signin_btn_icon_light=0x7f02000a;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000b;
        public static final int common_signin_btn_icon_normal_light=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000e;
        public static final int common_signin_btn_text_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020012;
        public static final int common_signin_btn_text_disabled_light=0x7f020013;
        public static final int common_signin_btn_text_focus_dark=0x7f020014;
        public static final int common_signin_btn_text_focus_light=0x7f020015;
        public static final int common_signin_btn_text_light=0x7f020016;
        public static final int common_signin_btn_text_normal_dark=0x7f020017;
        public static final int common_signin_btn_text_normal_light=0x7f020018;
        public static final int common_signin_btn_text_pressed_dark=0x7f020019;
        public static final int common_signin_btn_text_pressed_light=0x7f02001a;
        public static final int ic_plusone_medium_off_client=0x7f02001b;
        public static final int ic_plusone_small_off_client=0x7f02001c;
        public static final int ic_plusone_standard_off_client=0x7f02001d;
        public static final int ic_plusone_tall_off_client=0x7f02001e;
        public static final int img_actionbar_bg=0x7f02001f;
        public static final int img_actionbar_logo=0x7f020020;
        public static final int img_actionbar_menusticker=0x7f020021;
        public static final int img_app_item_lockstatus=0x7f020022;
        public static final int img_app_item_lockstatus_off=0x7f020023;
        public static final int img_app_item_logopreview_bg=0x7f020024;
        public static final int img_launcher_logo=0x7f020025;
        public static final int img_lockscreen_bg=0x7f020026;
        public static final int img_lockscreen_forebg=0x7f020027;
        public static final int img_lockscreen_startbutton_bg=0x7f020028;
        public static final int img_scrollbarverticle_bg=0x7f020029;
        public static final int list_item_bg_normal=0x7f02002a;
        public static final int list_item_bg_pressed=0x7f02002b;
        public static final int list_selector=0x7f02002c;
        public static final int selector_app_item_bg=0x7f02002d;
        public static final int shape_lockscreen_keypadbutton_bg=0x7f02002e;
        public static final int shape_lockscreen_passinput_bg=0x7f02002f;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080009;
        public static final int action_settings=0x7f080027;
        public static final int action_uninstall=0x7f080028;
        public static final int appDes=0x7f08000e;
        public static final int appListAdsBannerWrapper=0x7f08000b;
        public static final int appName=0x7f08000d;
        public static final int applicationList=0x7f08000a;
        public static final int button_start_service=0x7f080000;
        public static final int clear=0x7f080021;
        public static final int contentWrapper=0x7f080011;
        public static final int contextScrollview=0x7f080010;
        public static final int drawer_layout=0x7f080006;
        public static final int eight=0x7f080019;
        public static final int five=0x7f08001c;
        public static final int four=0x7f08001b;
        public static final int frame_container=0x7f080007;
        public static final int hybrid=0x7f080001;
        public static final int icon=0x7f08000c;
        public static final int imglock=0x7f08000f;
        public static final int keypadTable=0x7f080016;
        public static final int list_slidermenu=0x7f080008;
        public static final int lockMessage=0x7f080015;
        public static final int lockScreenAdsBannerWrapper=0x7f080024;
        public static final int nine=0x7f08001a;
        public static final int none=0x7f080002;
        public static final int normal=0x7f080003;
        public static final int one=0x7f08001e;
        public static final int password=0x7f080017;
        public static final int satellite=0x7f080004;
        public static final int seven=0x7f080018;
        public static final int six=0x7f08001d;
        public static final int terrain=0x7f080005;
        public static final int textView1=0x7f080025;
        public static final int textViewCountDown=0x7f080026;
        public static final int three=0x7f080020;
        public static final int two=0x7f08001f;
        public static final int validatedAppIcon=0x7f080013;
        public static final int validatedAppName=0x7f080014;
        public static final int validatedAppWrapper=0x7f080012;
        public static final int verify=0x7f080023;
        public static final int zero=0x7f080022;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int application=0x7f030001;
        public static final int application_item=0x7f030002;
        public static final int lockscreen=0x7f030003;
        public static final int waiting_for_checking_service=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
        public static final int menu_main=0x7f0c0001;
    }
    public static final class string {
        public static final int action_search=0x7f0a0000;
        public static final int action_settings=0x7f0a0001;
        public static final int action_uninstall=0x7f0a0002;
        public static final int appLockerPreferenceActivityName=0x7f0a0003;
        public static final int app_name=0x7f0a0004;
        public static final int application_locked_message=0x7f0a0005;
        public static final int auth_client_needs_enabling_title=0x7f0a0006;
        public static final int auth_client_needs_installation_title=0x7f0a0007;
        public static final int auth_client_needs_update_title=0x7f0a0008;
        public static final int auth_client_play_services_err_notification_msg=0x7f0a0009;
        public static final int auth_client_requested_by_msg=0x7f0a000a;
        public static final int auth_client_using_bad_version_title=0x7f0a000b;
        public static final int chartTitle=0x7f0a000c;
        public static final int common_google_play_services_enable_button=0x7f0a000d;
        public static final int common_google_play_services_enable_text=0x7f0a000e;
        public static final int common_google_play_services_enable_title=0x7f0a000f;
        public static final int common_google_play_services_install_button=0x7f0a0010;
        public static final int common_google_play_services_install_text_phone=0x7f0a0011;
        public static final int common_google_play_services_install_text_tablet=0x7f0a0012;
        public static final int common_google_play_services_install_title=0x7f0a0013;
        public static final int common_google_play_services_invalid_account_text=0x7f0a0014;
        public static final int common_google_play_services_invalid_account_title=0x7f0a0015;
        public static final int common_google_play_services_network_error_text=0x7f0a0016;
        public static final int common_google_play_services_network_error_title=0x7f0a0017;
        public static final int common_google_play_services_unknown_issue=0x7f0a0018;
        public static final int common_google_play_services_unsupported_date_text=0x7f0a0019;
        public static final int common_google_play_services_unsupported_text=0x7f0a001a;
        public static final int common_google_play_services_unsupported_title=0x7f0a001b;
        public static final int common_google_play_services_update_button=0x7f0a001c;
        public static final int common_google_play_services_update_text=0x7f0a001d;
        public static final int common_google_play_services_update_title=0x7f0a001e;
        public static final int common_signin_button_text=0x7f0a001f;
        public static final int common_signin_button_text_long=0x7f0a0020;
        public static final int default_validatedapp_title=0x7f0a0021;
        public static final int desc_list_item_icon=0x7f0a0022;
        public static final int drawer_close=0x7f0a0023;
        public static final int drawer_open=0x7f0a0024;
        public static final int email_hint=0x7f0a0025;
        public static final int firstuse_setpassword_desc_message=0x7f0a0026;
        public static final int firstuse_setpassword_message=0x7f0a0027;
        public static final int firstuse_setpasswordreinput_desc_message=0x7f0a0028;
        public static final int hello_world=0x7f0a0029;
        public static final int lock_keypad_buttonlabel_0=0x7f0a002a;
        public static final int lock_keypad_buttonlabel_1=0x7f0a002b;
        public static final int lock_keypad_buttonlabel_2=0x7f0a002c;
        public static final int lock_keypad_buttonlabel_3=0x7f0a002d;
        public static final int lock_keypad_buttonlabel_4=0x7f0a002e;
        public static final int lock_keypad_buttonlabel_5=0x7f0a002f;
        public static final int lock_keypad_buttonlabel_6=0x7f0a0030;
        public static final int lock_keypad_buttonlabel_7=0x7f0a0031;
        public static final int lock_keypad_buttonlabel_8=0x7f0a0032;
        public static final int lock_keypad_buttonlabel_9=0x7f0a0033;
        public static final int lock_keypad_buttonlabel_clear=0x7f0a0034;
        public static final int lock_keypad_buttonlabel_ok=0x7f0a0035;
        public static final int password_again=0x7f0a0036;
        public static final int password_hint=0x7f0a0037;
        public static final int preference_fingerprint_enable=0x7f0a0038;
        public static final int preference_key_limit_quick_access=0x7f0a0039;
        public static final int preference_key_lock_firstopen_only=0x7f0a003a;
        public static final int preference_key_reverse_security=0x7f0a003b;
        public static final int preference_key_security_enabled=0x7f0a003c;
        public static final int preference_password=0x7f0a003d;
        public static final int search_hint=0x7f0a003e;
        public static final int service_running=0x7f0a003f;
        public static final int setting=0x7f0a0040;
        public static final int wizardsetup_starting_service_message=0x7f0a0041;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int AppTheme_MyActionBar=0x7f0b0002;
        public static final int Applock=0x7f0b0003;
        public static final int HomeButton=0x7f0b0004;
        public static final int KeyPadButtonTheme=0x7f0b0005;
        public static final int MyTheme_ActionBar_TitleTextStyle=0x7f0b0006;
        public static final int heading_text=0x7f0b0007;
    }
    public static final class styleable {
        /** Attributes for the ad size and unit ID.
         @see #AdsAttrs_adSize com.velsator.appsecurity:adSize
         @see #AdsAttrs_adUnitId com.velsator.appsecurity:adUnitId
        */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001
        };
        /** Attributes for configuring a map.
         @see #MapAttrs_cameraBearing
         @see #MapAttrs_cameraTargetLat
         @see #MapAttrs_cameraTargetLng
         @see #MapAttrs_cameraTilt
         @see #MapAttrs_cameraZoom
         @see #MapAttrs_mapType
         @see #MapAttrs_uiCompass
         @see #MapAttrs_uiRotateGestures
         @see #MapAttrs_uiScrollGestures
         @see #MapAttrs_uiTiltGestures
         @see #MapAttrs_uiZoomControls
         @see #MapAttrs_uiZoomGestures
         @see #MapAttrs_useViewLifecycle
         @see #MapAttrs_zOrderOnTop
        */
        public static final int[] MapAttrs={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#adUnitId
        */
        public static final int AdsAttrs_adUnitId = 1;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
          <p>This symbol is the offset where the {@link com.velsator.appsecurity.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr ref com.velsator.appsecurity.R.attr#mapType
        */
        public static final int MapAttrs_mapType = 0;
    }
    public static final class xml {
        public static final int device_admin_sample=0x7f040000;
        public static final int preferences=0x7f040001;
    }
}

package com.oblevik.union;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int mlxy_progress_anim=0x7f040000;
    }
    public static final class array {
        public static final int mlxy_friendly_tips=0x7f070001;
        public static final int mlxy_game_tips=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int tips_color=0x7f060000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int bpush_gray_logo=0x7f020001;
        public static final int bpush_list_item_bg=0x7f020002;
        public static final int bpush_message_prompt=0x7f020003;
        public static final int bpush_return_btn=0x7f020004;
        public static final int bpush_top_bg=0x7f020005;
        public static final int data=0x7f02000d;
        public static final int icon=0x7f020006;
        public static final int mlxy_bg=0x7f020007;
        public static final int mlxy_gname=0x7f020008;
        public static final int mlxy_my_progress=0x7f020009;
        public static final int mlxy_progress2=0x7f02000a;
        public static final int mlxy_progress3=0x7f02000b;
        public static final int simple_notification_icon=0x7f02000c;
    }
    public static final class id {
        public static final int bpush_download_icon=0x7f090000;
        public static final int bpush_download_progress=0x7f090004;
        public static final int bpush_media_list_from_text=0x7f09000a;
        public static final int bpush_media_list_img=0x7f090008;
        public static final int bpush_media_list_return_btn=0x7f090005;
        public static final int bpush_media_list_time_text=0x7f09000b;
        public static final int bpush_media_list_title=0x7f090009;
        public static final int bpush_media_none_layout=0x7f090006;
        public static final int bpush_progress_percent=0x7f090001;
        public static final int bpush_progress_text=0x7f090003;
        public static final int bpush_progress_title=0x7f090002;
        public static final int bpush_type_listview=0x7f090007;
        public static final int btn_yyb_show_notice=0x7f090037;
        public static final int fn_btn_360_antiaddiction=0x7f090031;
        public static final int fn_btn_360_realname=0x7f090030;
        public static final int fn_btn_360_share=0x7f090032;
        public static final int fn_btn_bbs=0x7f090027;
        public static final int fn_btn_changwan_nearbyUser=0x7f090044;
        public static final int fn_btn_exit=0x7f09002d;
        public static final int fn_btn_game_center=0x7f090026;
        public static final int fn_btn_gfan_loginGuest=0x7f090039;
        public static final int fn_btn_gfan_modifyUser=0x7f090038;
        public static final int fn_btn_hide_float=0x7f090029;
        public static final int fn_btn_log_test=0x7f09002c;
        public static final int fn_btn_login=0x7f090021;
        public static final int fn_btn_logout=0x7f09002a;
        public static final int fn_btn_momo_feed=0x7f090043;
        public static final int fn_btn_momo_feedshare=0x7f09003e;
        public static final int fn_btn_momo_friend_list=0x7f09003a;
        public static final int fn_btn_momo_friendshare=0x7f09003f;
        public static final int fn_btn_momo_hide_user_center_logo=0x7f090041;
        public static final int fn_btn_momo_share=0x7f09003d;
        public static final int fn_btn_momo_show_user_center=0x7f090042;
        public static final int fn_btn_momo_show_user_center_logo=0x7f090040;
        public static final int fn_btn_momo_userInfo_other=0x7f09003c;
        public static final int fn_btn_momo_userInfo_personal=0x7f09003b;
        public static final int fn_btn_pay=0x7f090022;
        public static final int fn_btn_show_float=0x7f090028;
        public static final int fn_btn_switch=0x7f09002b;
        public static final int fn_btn_tengxun_wxlogin=0x7f090034;
        public static final int fn_btn_uc_show_vip=0x7f090033;
        public static final int fn_btn_update=0x7f09002e;
        public static final int fn_btn_user_center=0x7f090025;
        public static final int fn_btn_yyb_share=0x7f090035;
        public static final int fn_btn_yyb_share_with_photo=0x7f090036;
        public static final int fn_edt_pay=0x7f090023;
        public static final int fn_edt_product_id=0x7f090024;
        public static final int fn_tv_msg_bottom=0x7f09002f;
        public static final int game_layout=0x7f090012;
        public static final int mlxy_bottom_layout=0x7f09000d;
        public static final int mlxy_cancel=0x7f090019;
        public static final int mlxy_canvas=0x7f090017;
        public static final int mlxy_comfirm=0x7f090018;
        public static final int mlxy_game_gl_surfaceview=0x7f090014;
        public static final int mlxy_game_tips=0x7f09001b;
        public static final int mlxy_imageView1=0x7f09001a;
        public static final int mlxy_imageview_game=0x7f090016;
        public static final int mlxy_imageview_splashview=0x7f09001c;
        public static final int mlxy_layout_back=0x7f09000c;
        public static final int mlxy_mem_info_text=0x7f090015;
        public static final int mlxy_notification_icon=0x7f09001d;
        public static final int mlxy_notification_text=0x7f09001f;
        public static final int mlxy_notification_time=0x7f090020;
        public static final int mlxy_notification_title=0x7f09001e;
        public static final int mlxy_progress_back=0x7f09000e;
        public static final int mlxy_splashview_main=0x7f090011;
        public static final int mlxy_textField=0x7f090013;
        public static final int mlxy_textview_loading_content=0x7f090010;
        public static final int mlxy_update_progress_bar=0x7f09000f;
    }
    public static final class layout {
        public static final int bpush_download_progress=0x7f030000;
        public static final int bpush_media_list=0x7f030001;
        public static final int bpush_media_list_item=0x7f030002;
        public static final int mlxy_act_main=0x7f030003;
        public static final int mlxy_game=0x7f030004;
        public static final int mlxy_pic_cut_activity=0x7f030005;
        public static final int mlxy_prepare_activity=0x7f030006;
        public static final int mlxy_view_imagesplay=0x7f030007;
        public static final int mlxy_view_splash=0x7f030008;
        public static final int notification_custom_builder=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int evdevan_demo_app_name=0x7f05003b;
        public static final int mlxy_building_package=0x7f05002f;
        public static final int mlxy_cancel=0x7f05000e;
        public static final int mlxy_cancel_btn_label=0x7f050033;
        public static final int mlxy_check_res=0x7f050028;
        public static final int mlxy_check_update=0x7f050005;
        public static final int mlxy_check_version=0x7f050006;
        public static final int mlxy_checking_res=0x7f050029;
        public static final int mlxy_confirm=0x7f050003;
        public static final int mlxy_continue=0x7f050012;
        public static final int mlxy_defrag_start=0x7f050030;
        public static final int mlxy_done=0x7f050035;
        public static final int mlxy_download_fatal_error=0x7f05000a;
        public static final int mlxy_download_res=0x7f050026;
        public static final int mlxy_download_res_dialog_msg=0x7f05002e;
        public static final int mlxy_downloading_metaxml=0x7f05002b;
        public static final int mlxy_downloading_res=0x7f050027;
        public static final int mlxy_exit=0x7f05000f;
        public static final int mlxy_exit_game=0x7f050002;
        public static final int mlxy_function_closed=0x7f050024;
        public static final int mlxy_game_init=0x7f050025;
        public static final int mlxy_get_assets_failed=0x7f05002d;
        public static final int mlxy_get_metaxml_failed=0x7f05002c;
        public static final int mlxy_input_tips=0x7f050036;
        public static final int mlxy_install_fatal_error=0x7f05000d;
        public static final int mlxy_install_tips=0x7f050001;
        public static final int mlxy_loading_and_wait=0x7f050034;
        public static final int mlxy_login_cancel=0x7f050021;
        public static final int mlxy_login_error=0x7f050020;
        public static final int mlxy_login_logout=0x7f050022;
        public static final int mlxy_message_get_orderid=0x7f050018;
        public static final int mlxy_message_get_remote_info=0x7f050019;
        public static final int mlxy_message_get_server_list=0x7f05001a;
        public static final int mlxy_message_start=0x7f05001b;
        public static final int mlxy_network_error=0x7f050014;
        public static final int mlxy_network_notify=0x7f050015;
        public static final int mlxy_new_version_msg=0x7f05001d;
        public static final int mlxy_new_version_title=0x7f05001c;
        public static final int mlxy_no_space_notify=0x7f050017;
        public static final int mlxy_not_now=0x7f050004;
        public static final int mlxy_notify_download_error=0x7f050009;
        public static final int mlxy_notify_recovery=0x7f050016;
        public static final int mlxy_restart=0x7f050010;
        public static final int mlxy_restart_game=0x7f050023;
        public static final int mlxy_sdk_init_failed=0x7f050007;
        public static final int mlxy_send_btn_label=0x7f050032;
        public static final int mlxy_setting=0x7f050011;
        public static final int mlxy_setting_network=0x7f050013;
        public static final int mlxy_sim_card_not_exist=0x7f050031;
        public static final int mlxy_unziping_package=0x7f05002a;
        public static final int mlxy_update_apk=0x7f05001e;
        public static final int mlxy_update_fatal_error=0x7f05000c;
        public static final int mlxy_update_main_resouce=0x7f050037;
        public static final int mlxy_update_main_resouce_already_update=0x7f05003a;
        public static final int mlxy_update_main_resouce_later=0x7f050039;
        public static final int mlxy_update_main_resouce_now=0x7f050038;
        public static final int mlxy_update_res=0x7f050008;
        public static final int mlxy_verify_failed=0x7f05000b;
        public static final int mlxy_waiting=0x7f05001f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}

package com.selvetor.union;

/** 自动生成资源id,__不要改__ */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int data=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int no=0x7f020003;
    }
    public static final class id {
        public static final int btn_360_antiaddiction=0x7f060014;
        public static final int btn_360_realname=0x7f060013;
        public static final int btn_bbs=0x7f06000a;
        public static final int btn_changwan_nearbyUser=0x7f060023;
        public static final int btn_exit=0x7f060010;
        public static final int btn_game_center=0x7f060009;
        public static final int btn_gfan_loginGuest=0x7f060018;
        public static final int btn_gfan_modifyUser=0x7f060017;
        public static final int btn_hide_float=0x7f06000c;
        public static final int btn_log_test=0x7f06000f;
        public static final int btn_login=0x7f060005;
        public static final int btn_logout=0x7f06000d;
        public static final int btn_momo_feed=0x7f060022;
        public static final int btn_momo_feedshare=0x7f06001d;
        public static final int btn_momo_friend_list=0x7f060019;
        public static final int btn_momo_friendshare=0x7f06001e;
        public static final int btn_momo_hide_user_center_logo=0x7f060020;
        public static final int btn_momo_share=0x7f06001c;
        public static final int btn_momo_show_user_center=0x7f060021;
        public static final int btn_momo_show_user_center_logo=0x7f06001f;
        public static final int btn_momo_userInfo_other=0x7f06001b;
        public static final int btn_momo_userInfo_personal=0x7f06001a;
        public static final int btn_pause=0x7f060002;
        public static final int btn_pay=0x7f060006;
        public static final int btn_show_float=0x7f06000b;
        public static final int btn_start=0x7f060001;
        public static final int btn_switch=0x7f06000e;
        public static final int btn_tengxun_wxlogin=0x7f060016;
        public static final int btn_uc_show_vip=0x7f060015;
        public static final int btn_update=0x7f060011;
        public static final int btn_user_center=0x7f060008;
        public static final int edt_pay=0x7f060007;
        public static final int llRoot=0x7f060003;
        public static final int tv_msg_bottom=0x7f060012;
        public static final int tv_resouce_name=0x7f060000;
        public static final int update_progress=0x7f060004;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int main=0x7f030001;
        public static final int softupdate_progress=0x7f030002;
    }
    public static final class string {
        public static final int action_settings=0x7f040001;
        public static final int app_name=0x7f040000;
        public static final int errcode_cancel=0x7f04000b;
        public static final int errcode_deny=0x7f04000c;
        public static final int errcode_success=0x7f04000a;
        public static final int errcode_unknown=0x7f04000d;
        public static final int evdevan_demo_app_name=0x7f04000e;
        public static final int hello_world=0x7f040002;
        public static final int soft_update_cancel=0x7f040009;
        public static final int soft_update_info=0x7f040005;
        public static final int soft_update_later=0x7f040007;
        public static final int soft_update_no=0x7f040003;
        public static final int soft_update_title=0x7f040004;
        public static final int soft_update_updatebtn=0x7f040006;
        public static final int soft_updating=0x7f040008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}

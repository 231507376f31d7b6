package com.dorvetia.kkjd;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ambulance=0x7f020000;
        public static final int background=0x7f020001;
        public static final int btn_switch_off=0x7f020002;
        public static final int btn_switch_on=0x7f020003;
        public static final int cameraicons=0x7f020004;
        public static final int carbon1=0x7f020005;
        public static final int discoball=0x7f020006;
        public static final int firetruck=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int more=0x7f020009;
        public static final int polic=0x7f02000a;
        public static final int power=0x7f02000b;
        public static final int switchpng=0x7f02000c;
        public static final int touch2=0x7f02000d;
        public static final int towtruck=0x7f02000e;
    }
    public static final class id {
        public static final int adView=0x7f0a0009;
        public static final int af_banner=0x7f0a0013;
        public static final int af_bg1=0x7f0a000b;
        public static final int af_bg2=0x7f0a000a;
        public static final int af_close1=0x7f0a000f;
        public static final int af_close2=0x7f0a0014;
        public static final int af_desc=0x7f0a0011;
        public static final int af_emo=0x7f0a000d;
        public static final int af_emo_rl=0x7f0a000e;
        public static final int af_icon=0x7f0a000c;
        public static final int af_publisher=0x7f0a0012;
        public static final int af_title=0x7f0a0010;
        public static final int btnSwitch=0x7f0a0005;
        public static final int imageButton1=0x7f0a0006;
        public static final int imageButton2=0x7f0a001c;
        public static final int imageButton3=0x7f0a001a;
        public static final int imageButton4=0x7f0a001b;
        public static final int imageButton5=0x7f0a0017;
        public static final int imageButton6=0x7f0a0019;
        public static final int item1=0x7f0a001e;
        public static final int mainline=0x7f0a0008;
        public static final int moreimgbtn=0x7f0a0018;
        public static final int psirenlayout=0x7f0a0015;
        public static final int scrlight=0x7f0a001d;
        public static final int textView1=0x7f0a0000;
        public static final int textView2=0x7f0a0001;
        public static final int textView4=0x7f0a0003;
        public static final int textView5=0x7f0a0004;
        public static final int textView6=0x7f0a0002;
        public static final int toggleButton1=0x7f0a0007;
        public static final int wdbtn=0x7f0a0016;
    }
    public static final class layout {
        public static final int aboutdialog=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int af_notification_type1=0x7f030002;
        public static final int af_notification_type2=0x7f030003;
        public static final int ambulance=0x7f030004;
        public static final int constrc=0x7f030005;
        public static final int firetruck=0x7f030006;
        public static final int keyguardwidget=0x7f030007;
        public static final int more=0x7f030008;
        public static final int policesiren=0x7f030009;
        public static final int screenlight=0x7f03000a;
        public static final int widget=0x7f03000b;
    }
    public static final class menu {
        public static final int mymenu=0x7f090000;
    }
    public static final class raw {
        public static final int ambulance=0x7f050000;
        public static final int beep=0x7f050001;
        public static final int disco=0x7f050002;
        public static final int firetruck=0x7f050003;
        public static final int flash=0x7f050004;
        public static final int policesiren2=0x7f050005;
        public static final int truck=0x7f050006;
    }
    public static final class string {
        public static final int Develop=0x7f070008;
        public static final int app_name=0x7f070000;
        public static final int labelasli=0x7f070003;
        public static final int menuabout=0x7f070005;
        public static final int mute=0x7f070007;
        public static final int soheilen=0x7f070004;
        public static final int switchdesign=0x7f070009;
        public static final int switchdesigner=0x7f07000a;
        public static final int otherprog=0x7f070002;
        public static final int programs=0x7f070001;
        public static final int soli=0x7f070006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int widgetinfo=0x7f040000;
    }
}

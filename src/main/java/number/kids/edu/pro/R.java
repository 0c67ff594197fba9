package number.kids.edu.pro;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int DrawLineStyle=0x7f020000;
        public static final int LanguageCodes=0x7f020001;
        public static final int LanguageNames=0x7f020002;
        public static final int SpeechLangNames=0x7f020003;
        public static final int SpeechLangPaths=0x7f020004;
        public static final int SpeechLangPos=0x7f020005;
        public static final int cards_data=0x7f020006;
        public static final int cards_data2=0x7f020007;
        public static final int cards_data2_c08_b=0x7f020008;
        public static final int cards_data_c08=0x7f020009;
        public static final int demo_colors=0x7f02000a;
        public static final int demo_colors_expanded=0x7f02000b;
        public static final int drawview_paint_colors=0x7f02000c;
        public static final int puzzle_word_data=0x7f02000d;
    }
    public static final class anim {
        public static final int accelerate_decelerate_interpolator=0x7f010000;
        public static final int accelerate_interpolator=0x7f010001;
        public static final int alpha=0x7f010002;
        public static final int decelerate_interpolator=0x7f010003;
        public static final int dialog_enter=0x7f010004;
        public static final int dialog_enter3=0x7f010005;
        public static final int dialog_exit=0x7f010006;
        public static final int dialog_exit2=0x7f010007;
        public static final int dialog_exit3=0x7f010008;
        public static final int fade_in=0x7f010009;
        public static final int fade_in_fast=0x7f01000a;
        public static final int fade_out=0x7f01000b;
        public static final int fade_out_fast=0x7f01000c;
        public static final int from_middle=0x7f01000d;
        public static final int grow_fade_in_center=0x7f01000e;
        public static final int grow_fade_out_center=0x7f01000f;
        public static final int hint=0x7f010010;
        public static final int move_to_right=0x7f010011;
        public static final int point_move=0x7f010012;
        public static final int puzzle_mode_selected=0x7f010013;
        public static final int shirk_fade_in_center=0x7f010014;
        public static final int shrink_fade_out_center=0x7f010015;
        public static final int slide_in_left=0x7f010016;
        public static final int slide_in_left2=0x7f010017;
        public static final int slide_in_right=0x7f010018;
        public static final int slide_in_right2=0x7f010019;
        public static final int slide_in_up=0x7f01001a;
        public static final int slide_out_down=0x7f01001b;
        public static final int slide_out_left=0x7f01001c;
        public static final int slide_out_left2=0x7f01001d;
        public static final int slide_out_right=0x7f01001e;
        public static final int slide_out_right2=0x7f01001f;
        public static final int slide_out_up=0x7f010020;
        public static final int text_in_left=0x7f010021;
        public static final int to_middle=0x7f010022;
        public static final int translate=0x7f010023;
        public static final int vm_finish_0=0x7f010024;
        public static final int vm_finish_1=0x7f010025;
        public static final int vm_finish_2=0x7f010026;
        public static final int vm_finish_3=0x7f010027;
        public static final int vm_finishx=0x7f010028;
        public static final int zoomin=0x7f010029;
        public static final int zoomout=0x7f01002a;
    }
    public static final class attr {
        public static final int NormalText=0x7f030000;
        public static final int PhText=0x7f030001;
        public static final int Phonetic_TextColor=0x7f030002;
        public static final int Phonetic_TextSize=0x7f030003;
        public static final int PinYinText=0x7f030004;
        public static final int PinYin_TextColor=0x7f030005;
        public static final int PinYin_TextSize=0x7f030006;
        public static final int ShowMode=0x7f030007;
        public static final int TextColor=0x7f030008;
        public static final int TextSize=0x7f030009;
        public static final int animationDuration=0x7f03000a;
        public static final int closedHandle=0x7f03000b;
        public static final int content=0x7f03000c;
        public static final int cpb_background_progressbar_color=0x7f03000d;
        public static final int cpb_background_progressbar_width=0x7f03000e;
        public static final int cpb_progress=0x7f03000f;
        public static final int cpb_progressbar_color=0x7f030010;
        public static final int cpb_progressbar_width=0x7f030011;
        public static final int customAbsSpinnerStyle=0x7f030012;
        public static final int decreaseButton=0x7f030013;
        public static final int ecoGalleryStyle=0x7f030014;
        public static final int entries=0x7f030015;
        public static final int gravity=0x7f030016;
        public static final int handle=0x7f030017;
        public static final int idleTimeout=0x7f030018;
        public static final int increaseButton=0x7f030019;
        public static final int linearFlying=0x7f03001a;
        public static final int minTextSize=0x7f03001b;
        public static final int numColumns=0x7f03001c;
        public static final int openedHandle=0x7f03001d;
        public static final int position=0x7f03001e;
        public static final int precision=0x7f03001f;
        public static final int sizeToFit=0x7f030020;
        public static final int spacing=0x7f030021;
        public static final int spectrum_autoPadding=0x7f030022;
        public static final int spectrum_closeOnSelected=0x7f030023;
        public static final int spectrum_colors=0x7f030024;
        public static final int spectrum_columnCount=0x7f030025;
        public static final int spectrum_outlineWidth=0x7f030026;
        public static final int transitionDrawable=0x7f030027;
        public static final int transitionDrawableLength=0x7f030028;
        public static final int transitionTextColorDown=0x7f030029;
        public static final int transitionTextColorUp=0x7f03002a;
        public static final int unselectedAlpha=0x7f03002b;
        public static final int verticalSpacing=0x7f03002c;
        public static final int weight=0x7f03002d;
    }
    public static final class bool {
        public static final int Fun2_AlignBottom=0x7f040000;
    }
    public static final class color {
        public static final int DKGRAY=0x7f050000;
        public static final int blue=0x7f050001;
        public static final int blur=0x7f050002;
        public static final int blur2=0x7f050003;
        public static final int colorAccent=0x7f050004;
        public static final int colorPrimary=0x7f050005;
        public static final int colorPrimaryDark=0x7f050006;
        public static final int holo_blue_bright=0x7f050007;
        public static final int holo_blue_dark=0x7f050008;
        public static final int holo_blue_light=0x7f050009;
        public static final int holo_gray_bright=0x7f05000a;
        public static final int holo_gray_light=0x7f05000b;
        public static final int holo_green_dark=0x7f05000c;
        public static final int holo_green_light=0x7f05000d;
        public static final int holo_orange_dark=0x7f05000e;
        public static final int holo_orange_light=0x7f05000f;
        public static final int holo_purple=0x7f050010;
        public static final int holo_red_dark=0x7f050011;
        public static final int holo_red_light=0x7f050012;
        public static final int lightblue=0x7f050013;
        public static final int lightgray=0x7f050014;
        public static final int lightgreen=0x7f050015;
        public static final int lightgreen2=0x7f050016;
        public static final int lightyellow=0x7f050017;
        public static final int md_amber_100=0x7f050018;
        public static final int md_amber_200=0x7f050019;
        public static final int md_amber_300=0x7f05001a;
        public static final int md_amber_400=0x7f05001b;
        public static final int md_amber_50=0x7f05001c;
        public static final int md_amber_500=0x7f05001d;
        public static final int md_amber_600=0x7f05001e;
        public static final int md_amber_700=0x7f05001f;
        public static final int md_amber_800=0x7f050020;
        public static final int md_amber_900=0x7f050021;
        public static final int md_amber_a100=0x7f050022;
        public static final int md_amber_a200=0x7f050023;
        public static final int md_amber_a400=0x7f050024;
        public static final int md_amber_a700=0x7f050025;
        public static final int md_black=0x7f050026;
        public static final int md_blue_100=0x7f050027;
        public static final int md_blue_200=0x7f050028;
        public static final int md_blue_300=0x7f050029;
        public static final int md_blue_400=0x7f05002a;
        public static final int md_blue_50=0x7f05002b;
        public static final int md_blue_500=0x7f05002c;
        public static final int md_blue_600=0x7f05002d;
        public static final int md_blue_700=0x7f05002e;
        public static final int md_blue_800=0x7f05002f;
        public static final int md_blue_900=0x7f050030;
        public static final int md_blue_a100=0x7f050031;
        public static final int md_blue_a200=0x7f050032;
        public static final int md_blue_a400=0x7f050033;
        public static final int md_blue_a700=0x7f050034;
        public static final int md_blue_grey_100=0x7f050035;
        public static final int md_blue_grey_200=0x7f050036;
        public static final int md_blue_grey_300=0x7f050037;
        public static final int md_blue_grey_400=0x7f050038;
        public static final int md_blue_grey_50=0x7f050039;
        public static final int md_blue_grey_500=0x7f05003a;
        public static final int md_blue_grey_600=0x7f05003b;
        public static final int md_blue_grey_700=0x7f05003c;
        public static final int md_blue_grey_800=0x7f05003d;
        public static final int md_blue_grey_900=0x7f05003e;
        public static final int md_brown_100=0x7f05003f;
        public static final int md_brown_200=0x7f050040;
        public static final int md_brown_300=0x7f050041;
        public static final int md_brown_400=0x7f050042;
        public static final int md_brown_50=0x7f050043;
        public static final int md_brown_500=0x7f050044;
        public static final int md_brown_600=0x7f050045;
        public static final int md_brown_700=0x7f050046;
        public static final int md_brown_800=0x7f050047;
        public static final int md_brown_900=0x7f050048;
        public static final int md_cyan_100=0x7f050049;
        public static final int md_cyan_200=0x7f05004a;
        public static final int md_cyan_300=0x7f05004b;
        public static final int md_cyan_400=0x7f05004c;
        public static final int md_cyan_50=0x7f05004d;
        public static final int md_cyan_500=0x7f05004e;
        public static final int md_cyan_600=0x7f05004f;
        public static final int md_cyan_700=0x7f050050;
        public static final int md_cyan_800=0x7f050051;
        public static final int md_cyan_900=0x7f050052;
        public static final int md_cyan_a100=0x7f050053;
        public static final int md_cyan_a200=0x7f050054;
        public static final int md_cyan_a400=0x7f050055;
        public static final int md_cyan_a700=0x7f050056;
        public static final int md_deep_orange_100=0x7f050057;
        public static final int md_deep_orange_200=0x7f050058;
        public static final int md_deep_orange_300=0x7f050059;
        public static final int md_deep_orange_400=0x7f05005a;
        public static final int md_deep_orange_50=0x7f05005b;
        public static final int md_deep_orange_500=0x7f05005c;
        public static final int md_deep_orange_600=0x7f05005d;
        public static final int md_deep_orange_700=0x7f05005e;
        public static final int md_deep_orange_800=0x7f05005f;
        public static final int md_deep_orange_900=0x7f050060;
        public static final int md_deep_orange_a100=0x7f050061;
        public static final int md_deep_orange_a200=0x7f050062;
        public static final int md_deep_orange_a400=0x7f050063;
        public static final int md_deep_orange_a700=0x7f050064;
        public static final int md_deep_purple_100=0x7f050065;
        public static final int md_deep_purple_200=0x7f050066;
        public static final int md_deep_purple_300=0x7f050067;
        public static final int md_deep_purple_400=0x7f050068;
        public static final int md_deep_purple_50=0x7f050069;
        public static final int md_deep_purple_500=0x7f05006a;
        public static final int md_deep_purple_600=0x7f05006b;
        public static final int md_deep_purple_700=0x7f05006c;
        public static final int md_deep_purple_800=0x7f05006d;
        public static final int md_deep_purple_900=0x7f05006e;
        public static final int md_deep_purple_a100=0x7f05006f;
        public static final int md_deep_purple_a200=0x7f050070;
        public static final int md_deep_purple_a400=0x7f050071;
        public static final int md_deep_purple_a700=0x7f050072;
        public static final int md_green_100=0x7f050073;
        public static final int md_green_200=0x7f050074;
        public static final int md_green_300=0x7f050075;
        public static final int md_green_400=0x7f050076;
        public static final int md_green_50=0x7f050077;
        public static final int md_green_500=0x7f050078;
        public static final int md_green_600=0x7f050079;
        public static final int md_green_700=0x7f05007a;
        public static final int md_green_800=0x7f05007b;
        public static final int md_green_900=0x7f05007c;
        public static final int md_green_a100=0x7f05007d;
        public static final int md_green_a200=0x7f05007e;
        public static final int md_green_a400=0x7f05007f;
        public static final int md_green_a700=0x7f050080;
        public static final int md_grey_100=0x7f050081;
        public static final int md_grey_200=0x7f050082;
        public static final int md_grey_300=0x7f050083;
        public static final int md_grey_400=0x7f050084;
        public static final int md_grey_50=0x7f050085;
        public static final int md_grey_500=0x7f050086;
        public static final int md_grey_600=0x7f050087;
        public static final int md_grey_700=0x7f050088;
        public static final int md_grey_800=0x7f050089;
        public static final int md_grey_900=0x7f05008a;
        public static final int md_indigo_100=0x7f05008b;
        public static final int md_indigo_200=0x7f05008c;
        public static final int md_indigo_300=0x7f05008d;
        public static final int md_indigo_400=0x7f05008e;
        public static final int md_indigo_50=0x7f05008f;
        public static final int md_indigo_500=0x7f050090;
        public static final int md_indigo_600=0x7f050091;
        public static final int md_indigo_700=0x7f050092;
        public static final int md_indigo_800=0x7f050093;
        public static final int md_indigo_900=0x7f050094;
        public static final int md_indigo_a100=0x7f050095;
        public static final int md_indigo_a200=0x7f050096;
        public static final int md_indigo_a400=0x7f050097;
        public static final int md_indigo_a700=0x7f050098;
        public static final int md_light_blue_100=0x7f050099;
        public static final int md_light_blue_200=0x7f05009a;
        public static final int md_light_blue_300=0x7f05009b;
        public static final int md_light_blue_400=0x7f05009c;
        public static final int md_light_blue_50=0x7f05009d;
        public static final int md_light_blue_500=0x7f05009e;
        public static final int md_light_blue_600=0x7f05009f;
        public static final int md_light_blue_700=0x7f0500a0;
        public static final int md_light_blue_800=0x7f0500a1;
        public static final int md_light_blue_900=0x7f0500a2;
        public static final int md_light_blue_a100=0x7f0500a3;
        public static final int md_light_blue_a200=0x7f0500a4;
        public static final int md_light_blue_a400=0x7f0500a5;
        public static final int md_light_blue_a700=0x7f0500a6;
        public static final int md_light_green_100=0x7f0500a7;
        public static final int md_light_green_200=0x7f0500a8;
        public static final int md_light_green_300=0x7f0500a9;
        public static final int md_light_green_400=0x7f0500aa;
        public static final int md_light_green_50=0x7f0500ab;
        public static final int md_light_green_500=0x7f0500ac;
        public static final int md_light_green_600=0x7f0500ad;
        public static final int md_light_green_700=0x7f0500ae;
        public static final int md_light_green_800=0x7f0500af;
        public static final int md_light_green_900=0x7f0500b0;
        public static final int md_light_green_a100=0x7f0500b1;
        public static final int md_light_green_a200=0x7f0500b2;
        public static final int md_light_green_a400=0x7f0500b3;
        public static final int md_light_green_a700=0x7f0500b4;
        public static final int md_lime_100=0x7f0500b5;
        public static final int md_lime_200=0x7f0500b6;
        public static final int md_lime_300=0x7f0500b7;
        public static final int md_lime_400=0x7f0500b8;
        public static final int md_lime_50=0x7f0500b9;
        public static final int md_lime_500=0x7f0500ba;
        public static final int md_lime_600=0x7f0500bb;
        public static final int md_lime_700=0x7f0500bc;
        public static final int md_lime_800=0x7f0500bd;
        public static final int md_lime_900=0x7f0500be;
        public static final int md_lime_a100=0x7f0500bf;
        public static final int md_lime_a200=0x7f0500c0;
        public static final int md_lime_a400=0x7f0500c1;
        public static final int md_lime_a700=0x7f0500c2;
        public static final int md_orange_100=0x7f0500c3;
        public static final int md_orange_200=0x7f0500c4;
        public static final int md_orange_300=0x7f0500c5;
        public static final int md_orange_400=0x7f0500c6;
        public static final int md_orange_50=0x7f0500c7;
        public static final int md_orange_500=0x7f0500c8;
        public static final int md_orange_600=0x7f0500c9;
        public static final int md_orange_700=0x7f0500ca;
        public static final int md_orange_800=0x7f0500cb;
        public static final int md_orange_900=0x7f0500cc;
        public static final int md_orange_a100=0x7f0500cd;
        public static final int md_orange_a200=0x7f0500ce;
        public static final int md_orange_a400=0x7f0500cf;
        public static final int md_orange_a700=0x7f0500d0;
        public static final int md_pink_100=0x7f0500d1;
        public static final int md_pink_200=0x7f0500d2;
        public static final int md_pink_300=0x7f0500d3;
        public static final int md_pink_400=0x7f0500d4;
        public static final int md_pink_50=0x7f0500d5;
        public static final int md_pink_500=0x7f0500d6;
        public static final int md_pink_600=0x7f0500d7;
        public static final int md_pink_700=0x7f0500d8;
        public static final int md_pink_800=0x7f0500d9;
        public static final int md_pink_900=0x7f0500da;
        public static final int md_pink_a100=0x7f0500db;
        public static final int md_pink_a200=0x7f0500dc;
        public static final int md_pink_a400=0x7f0500dd;
        public static final int md_pink_a700=0x7f0500de;
        public static final int md_purple_100=0x7f0500df;
        public static final int md_purple_200=0x7f0500e0;
        public static final int md_purple_300=0x7f0500e1;
        public static final int md_purple_400=0x7f0500e2;
        public static final int md_purple_50=0x7f0500e3;
        public static final int md_purple_500=0x7f0500e4;
        public static final int md_purple_600=0x7f0500e5;
        public static final int md_purple_700=0x7f0500e6;
        public static final int md_purple_800=0x7f0500e7;
        public static final int md_purple_900=0x7f0500e8;
        public static final int md_purple_a100=0x7f0500e9;
        public static final int md_purple_a200=0x7f0500ea;
        public static final int md_purple_a400=0x7f0500eb;
        public static final int md_purple_a700=0x7f0500ec;
        public static final int md_red_100=0x7f0500ed;
        public static final int md_red_200=0x7f0500ee;
        public static final int md_red_300=0x7f0500ef;
        public static final int md_red_400=0x7f0500f0;
        public static final int md_red_50=0x7f0500f1;
        public static final int md_red_500=0x7f0500f2;
        public static final int md_red_600=0x7f0500f3;
        public static final int md_red_700=0x7f0500f4;
        public static final int md_red_800=0x7f0500f5;
        public static final int md_red_900=0x7f0500f6;
        public static final int md_red_a100=0x7f0500f7;
        public static final int md_red_a200=0x7f0500f8;
        public static final int md_red_a400=0x7f0500f9;
        public static final int md_red_a700=0x7f0500fa;
        public static final int md_teal_100=0x7f0500fb;
        public static final int md_teal_200=0x7f0500fc;
        public static final int md_teal_300=0x7f0500fd;
        public static final int md_teal_400=0x7f0500fe;
        public static final int md_teal_50=0x7f0500ff;
        public static final int md_teal_500=0x7f050100;
        public static final int md_teal_600=0x7f050101;
        public static final int md_teal_700=0x7f050102;
        public static final int md_teal_800=0x7f050103;
        public static final int md_teal_900=0x7f050104;
        public static final int md_teal_a100=0x7f050105;
        public static final int md_teal_a200=0x7f050106;
        public static final int md_teal_a400=0x7f050107;
        public static final int md_teal_a700=0x7f050108;
        public static final int md_white=0x7f050109;
        public static final int md_yellow_100=0x7f05010a;
        public static final int md_yellow_200=0x7f05010b;
        public static final int md_yellow_300=0x7f05010c;
        public static final int md_yellow_400=0x7f05010d;
        public static final int md_yellow_50=0x7f05010e;
        public static final int md_yellow_500=0x7f05010f;
        public static final int md_yellow_600=0x7f050110;
        public static final int md_yellow_700=0x7f050111;
        public static final int md_yellow_800=0x7f050112;
        public static final int md_yellow_900=0x7f050113;
        public static final int md_yellow_a100=0x7f050114;
        public static final int md_yellow_a200=0x7f050115;
        public static final int md_yellow_a400=0x7f050116;
        public static final int md_yellow_a700=0x7f050117;
        public static final int orange=0x7f050118;
        public static final int orange2=0x7f050119;
        public static final int pink=0x7f05011a;
        public static final int white=0x7f05011b;
        public static final int yellow=0x7f05011c;
    }
    public static final class dimen {
        public static final int CardBg_Padding=0x7f060000;
        public static final int CardGallerySpace=0x7f060001;
        public static final int CardMenu_BottomMargin=0x7f060002;
        public static final int CardMenu_FunIconSize=0x7f060003;
        public static final int CardMenu_Handle_Height=0x7f060004;
        public static final int CardMenu_Handle_Width=0x7f060005;
        public static final int CardMenu_LeftRightMargin=0x7f060006;
        public static final int CardMenu_PinYin_FontSize=0x7f060007;
        public static final int CardMenu_TopMargin=0x7f060008;
        public static final int CardNoSize=0x7f060009;
        public static final int Card_FunBtn2_1_LeftMargin=0x7f06000a;
        public static final int Card_FunBtn3_Width=0x7f06000b;
        public static final int Card_Margin_Bottom=0x7f06000c;
        public static final int Card_Margin_Top=0x7f06000d;
        public static final int Card_SecondWord_Margin_Top=0x7f06000e;
        public static final int CollDlgCardInfo2FontSize=0x7f06000f;
        public static final int CollDlgCardInfoFontSize=0x7f060010;
        public static final int Dialog_Title_Height=0x7f060011;
        public static final int Dialog_WebView_Margin=0x7f060012;
        public static final int DrawingViewTopMargin=0x7f060013;
        public static final int DrawingView_ColorPicker_Width=0x7f060014;
        public static final int DrawingView_PenIcon_Width=0x7f060015;
        public static final int FullDialog_Close_Button_Height=0x7f060016;
        public static final int FullDialog_Title_Height=0x7f060017;
        public static final int Fun0Button_Height=0x7f060018;
        public static final int Fun0Button_Margin_Left=0x7f060019;
        public static final int Fun1Button_Height=0x7f06001a;
        public static final int Fun1Button_Margin_Right=0x7f06001b;
        public static final int Fun2Button_Margin_Bottom=0x7f06001c;
        public static final int Fun2Button_Margin_Left=0x7f06001d;
        public static final int Fun2Button_Margin_Top=0x7f06001e;
        public static final int Fun_Margin_Top=0x7f06001f;
        public static final int Jigsaw_Puzzzle_Item_Padding=0x7f060020;
        public static final int LangPickerDlg_IconHeight=0x7f060021;
        public static final int LangPickerDlg_TextSize=0x7f060022;
        public static final int LangPickerDlg_Weight=0x7f060023;
        public static final int LinePickerDlg_Weight=0x7f060024;
        public static final int LinePicker_Close_Button_Margin=0x7f060025;
        public static final int LinePicker_ItemHeight=0x7f060026;
        public static final int LinePicker_TopBottomMargin=0x7f060027;
        public static final int Mode_Dialog_Width=0x7f060028;
        public static final int MoreAppSize=0x7f060029;
        public static final int MoreAppTitleFontSize=0x7f06002a;
        public static final int MoreApp_GrivView_LeftRight_Margin=0x7f06002b;
        public static final int MyAppBarHeight=0x7f06002c;
        public static final int MyAppIconCurMargin=0x7f06002d;
        public static final int MyAppIconExistMargin=0x7f06002e;
        public static final int MyAppIconExistPadding=0x7f06002f;
        public static final int MyAppIconHeight=0x7f060030;
        public static final int MyAppIconNotExistMargin=0x7f060031;
        public static final int MyAppIconNotExistPadding=0x7f060032;
        public static final int MyAppIconWidth=0x7f060033;
        public static final int MyCurAppIconMargin=0x7f060034;
        public static final int MyPromoteAppIconHeight=0x7f060035;
        public static final int MyPromoteAppNameSize=0x7f060036;
        public static final int MyPromote_GridViewHSpacing=0x7f060037;
        public static final int MyPromote_GridViewVerticalSpacing=0x7f060038;
        public static final int Name_CN_Size=0x7f060039;
        public static final int Name_CN_Size_A_Small=0x7f06003a;
        public static final int Name_CN_Size_B_Small=0x7f06003b;
        public static final int Name_EN_Padding_Top=0x7f06003c;
        public static final int Name_EN_Size=0x7f06003d;
        public static final int Name_EN_Size_Min=0x7f06003e;
        public static final int Name_PINYIN_Size=0x7f06003f;
        public static final int Name_SEC_Size=0x7f060040;
        public static final int Name_SEC_Size_Min=0x7f060041;
        public static final int Name_TW_CN_Padding=0x7f060042;
        public static final int Name_TW_Size_A=0x7f060043;
        public static final int Name_TW_Size_A_Small=0x7f060044;
        public static final int Name_TW_Size_B=0x7f060045;
        public static final int Name_TW_Size_B_Small=0x7f060046;
        public static final int PromoteAppDescSize=0x7f060047;
        public static final int PromoteAppIconHeight=0x7f060048;
        public static final int PromoteAppIconNotExistPadding=0x7f060049;
        public static final int PromoteAppIconWidth=0x7f06004a;
        public static final int PromoteAppNameSize=0x7f06004b;
        public static final int PromoteCardGridViewSpacing=0x7f06004c;
        public static final int PromoteObject_Name_1_Size=0x7f06004d;
        public static final int PromoteObject_Name_2_Size=0x7f06004e;
        public static final int PuzzleGalleryMargin=0x7f06004f;
        public static final int PuzzleGallerySpace=0x7f060050;
        public static final int PuzzleMargin_Bottom_P_x2=0x7f060051;
        public static final int PuzzleMargin_Bottom_P_x4=0x7f060052;
        public static final int PuzzleMargin_Bottom_P_x5=0x7f060053;
        public static final int PuzzleMargin_Left_P_x2=0x7f060054;
        public static final int PuzzleMargin_Left_P_x4=0x7f060055;
        public static final int PuzzleMargin_Left_P_x5=0x7f060056;
        public static final int PuzzleMargin_Right_P_x2=0x7f060057;
        public static final int PuzzleMargin_Right_P_x4=0x7f060058;
        public static final int PuzzleMargin_Right_P_x5=0x7f060059;
        public static final int PuzzleMargin_Top_P_x2=0x7f06005a;
        public static final int PuzzleMargin_Top_P_x4=0x7f06005b;
        public static final int PuzzleMargin_Top_P_x5=0x7f06005c;
        public static final int Puzzle_FinishImage_Margin=0x7f06005d;
        public static final int Puzzle_Image_Margin_P_x2=0x7f06005e;
        public static final int Puzzle_Image_Margin_P_x3=0x7f06005f;
        public static final int Puzzle_Image_Margin_P_x4=0x7f060060;
        public static final int Puzzle_Padding=0x7f060061;
        public static final int SelectObject_Name_EN_Size=0x7f060062;
        public static final int SelectObject_Name_TW_Size=0x7f060063;
        public static final int VM_FunAreaHint_Height=0x7f060064;
        public static final int card_border_width=0x7f060065;
        public static final int color_item_large=0x7f060066;
        public static final int color_item_margins_large=0x7f060067;
        public static final int color_item_margins_small=0x7f060068;
        public static final int color_item_selected_check_margins=0x7f060069;
        public static final int color_item_small=0x7f06006a;
        public static final int default_background_stroke_width=0x7f06006b;
        public static final int default_stroke_width=0x7f06006c;
        public static final int jigsaw_item_padding=0x7f06006d;
        public static final int puzzle_bar_button_margin=0x7f06006e;
        public static final int puzzle_funbar_height=0x7f06006f;
    }
    public static final class drawable {
        public static final int about=0x7f070000;
        public static final int add_btn=0x7f070001;
        public static final int apptheme_scrubber_control_disabled_holo=0x7f070002;
        public static final int apptheme_scrubber_control_focused_holo=0x7f070003;
        public static final int apptheme_scrubber_control_normal_holo=0x7f070004;
        public static final int apptheme_scrubber_control_pressed_holo=0x7f070005;
        public static final int apptheme_scrubber_control_selector_holo_light=0x7f070006;
        public static final int apptheme_scrubber_primary_holo=0x7f070007;
        public static final int apptheme_scrubber_progress_horizontal_holo_light=0x7f070008;
        public static final int apptheme_scrubber_secondary_holo=0x7f070009;
        public static final int apptheme_scrubber_track_holo_light=0x7f07000a;
        public static final int apptheme_spinner_background_holo_light=0x7f07000b;
        public static final int apptheme_spinner_default_holo_light=0x7f07000c;
        public static final int apptheme_spinner_disabled_holo_light=0x7f07000d;
        public static final int apptheme_spinner_focused_holo_light=0x7f07000e;
        public static final int apptheme_spinner_pressed_holo_light=0x7f07000f;
        public static final int arrow_down=0x7f070010;
        public static final int award=0x7f070011;
        public static final int back=0x7f070012;
        public static final int box_b2=0x7f070013;
        public static final int box_disable=0x7f070014;
        public static final int box_o2=0x7f070015;
        public static final int box_r=0x7f070016;
        public static final int box_r2=0x7f070017;
        public static final int box_w2=0x7f070018;
        public static final int btn_level_1=0x7f070019;
        public static final int btn_level_2=0x7f07001a;
        public static final int btn_level_3=0x7f07001b;
        public static final int btn_level_4=0x7f07001c;
        public static final int btn_level_5=0x7f07001d;
        public static final int btn_style_green=0x7f07001e;
        public static final int btn_style_off_1=0x7f07001f;
        public static final int btn_style_off_2=0x7f070020;
        public static final int btn_style_on_1=0x7f070021;
        public static final int btn_style_on_2=0x7f070022;
        public static final int button_brush_yellow=0x7f070023;
        public static final int button_tag_blue=0x7f070024;
        public static final int button_tag_red=0x7f070025;
        public static final int card_bg=0x7f070026;
        public static final int card_bg_2=0x7f070027;
        public static final int card_bg_3=0x7f070028;
        public static final int card_bg_b=0x7f070029;
        public static final int card_bg_b_px2_0=0x7f07002a;
        public static final int card_bg_b_px2_1=0x7f07002b;
        public static final int card_bg_b_px4_0=0x7f07002c;
        public static final int card_bg_b_px4_1=0x7f07002d;
        public static final int card_bg_b_px4_2=0x7f07002e;
        public static final int card_bg_b_px4_3=0x7f07002f;
        public static final int card_bg_candy=0x7f070030;
        public static final int card_bg_candy_small=0x7f070031;
        public static final int card_bg_finish=0x7f070032;
        public static final int card_bg_finish_small=0x7f070033;
        public static final int card_bg_q=0x7f070034;
        public static final int card_bg_q2=0x7f070035;
        public static final int card_menu_bg=0x7f070036;
        public static final int card_menu_bg2=0x7f070037;
        public static final int card_x2=0x7f070038;
        public static final int cardslist_bg=0x7f070039;
        public static final int cardslist_item_bg=0x7f07003a;
        public static final int cardslist_item_bg_2=0x7f07003b;
        public static final int cardslist_item_bg_3=0x7f07003c;
        public static final int cardslist_item_bg_finish=0x7f07003d;
        public static final int checkbox_0=0x7f07003e;
        public static final int checkbox_1=0x7f07003f;
        public static final int checkbox_a=0x7f070040;
        public static final int circle=0x7f070041;
        public static final int circle_shadow=0x7f070042;
        public static final int click_bg=0x7f070043;
        public static final int close=0x7f070044;
        public static final int count=0x7f070045;
        public static final int curapp_border=0x7f070046;
        public static final int dialog_bg=0x7f070047;
        public static final int disabled_bg=0x7f070048;
        public static final int dlg_speechlang_bg=0x7f070049;
        public static final int dlg_style_a1=0x7f07004a;
        public static final int dlg_style_a2=0x7f07004b;
        public static final int dlg_style_a3=0x7f07004c;
        public static final int dlg_style_g1=0x7f07004d;
        public static final int dlg_style_g2=0x7f07004e;
        public static final int dlg_style_y2=0x7f07004f;
        public static final int dlg_webview_bg=0x7f070050;
        public static final int dot_line=0x7f070051;
        public static final int download=0x7f070052;
        public static final int drawingview_bg=0x7f070053;
        public static final int dropdown2=0x7f070054;
        public static final int enter=0x7f070055;
        public static final int go_right=0x7f070056;
        public static final int gotoend=0x7f070057;
        public static final int home=0x7f070058;
        public static final int home_bg=0x7f070059;
        public static final int ic_check_white_24dp=0x7f07005a;
        public static final int icon=0x7f07005b;
        public static final int item_collection=0x7f07005c;
        public static final int iv_bg_count=0x7f07005d;
        public static final int iv_bg_line=0x7f07005e;
        public static final int jigsaw_puzzle_bg_12=0x7f07005f;
        public static final int jigsaw_puzzle_bg_3x3=0x7f070060;
        public static final int jigsaw_puzzle_bg_h=0x7f070061;
        public static final int jigsaw_puzzle_bg_v=0x7f070062;
        public static final int language=0x7f070063;
        public static final int left=0x7f070064;
        public static final int line_a=0x7f070065;
        public static final int line_b=0x7f070066;
        public static final int list_bg_botton=0x7f070067;
        public static final int list_bg_middle=0x7f070068;
        public static final int logo=0x7f070069;
        public static final int logo_bg=0x7f07006a;
        public static final int m_house=0x7f07006b;
        public static final int main_menu_bg=0x7f07006c;
        public static final int mark_q=0x7f07006d;
        public static final int menu_o=0x7f07006e;
        public static final int moreapps=0x7f07006f;
        public static final int moreapps2=0x7f070070;
        public static final int myappbar_bg=0x7f070071;
        public static final int number_bg=0x7f070072;
        public static final int ok=0x7f070073;
        public static final int ok_icon_bg=0x7f070074;
        public static final int palette2s=0x7f070075;
        public static final int pause=0x7f070076;
        public static final int pen_off=0x7f070077;
        public static final int pen_on=0x7f070078;
        public static final int pen_on2=0x7f070079;
        public static final int play=0x7f07007a;
        public static final int point=0x7f07007b;
        public static final int point_down=0x7f07007c;
        public static final int point_down2=0x7f07007d;
        public static final int point_right=0x7f07007e;
        public static final int present=0x7f07007f;
        public static final int promote_bg=0x7f070080;
        public static final int promote_bg2=0x7f070081;
        public static final int proversion=0x7f070082;
        public static final int puzzle=0x7f070083;
        public static final int puzzle_bg=0x7f070084;
        public static final int puzzle_bg_px2_b=0x7f070085;
        public static final int puzzle_bg_px4_b=0x7f070086;
        public static final int puzzle_bg_px5w_b=0x7f070087;
        public static final int puzzle_image_bg=0x7f070088;
        public static final int puzzle_plus=0x7f070089;
        public static final int rate=0x7f07008a;
        public static final int rate2=0x7f07008b;
        public static final int remove_btn=0x7f07008c;
        public static final int restart=0x7f07008d;
        public static final int right=0x7f07008e;
        public static final int select_bonus_border=0x7f07008f;
        public static final int select_object=0x7f070090;
        public static final int selector_button=0x7f070091;
        public static final int selector_coll_speak=0x7f070092;
        public static final int selector_radio_lang_aid_1=0x7f070093;
        public static final int selector_radio_lang_aid_2=0x7f070094;
        public static final int selector_style_1=0x7f070095;
        public static final int selector_style_2=0x7f070096;
        public static final int setting=0x7f070097;
        public static final int share=0x7f070098;
        public static final int sky_bg=0x7f070099;
        public static final int sound_effect_off=0x7f07009a;
        public static final int sound_effect_on=0x7f07009b;
        public static final int sounds=0x7f07009c;
        public static final int speaker=0x7f07009d;
        public static final int speaker_w=0x7f07009e;
        public static final int speech_b=0x7f07009f;
        public static final int speech_o=0x7f0700a0;
        public static final int stop_b=0x7f0700a1;
        public static final int stop_o=0x7f0700a2;
        public static final int toolbar_style=0x7f0700a3;
        public static final int top_switcher_collapsed=0x7f0700a4;
        public static final int top_switcher_collapsed_background=0x7f0700a5;
        public static final int top_switcher_collapsed_focused=0x7f0700a6;
        public static final int top_switcher_collapsed_selected=0x7f0700a7;
        public static final int top_switcher_expanded=0x7f0700a8;
        public static final int top_switcher_expanded_background=0x7f0700a9;
        public static final int top_switcher_expanded_focused=0x7f0700aa;
        public static final int top_switcher_expanded_selected=0x7f0700ab;
        public static final int update=0x7f0700ac;
        public static final int vm=0x7f0700ad;
        public static final int vm2=0x7f0700ae;
    }
    public static final class id {
        public static final int Button01=0x7f080000;
        public static final int Button02=0x7f080001;
        public static final int FrameLayoutRoot=0x7f080002;
        public static final int Grid0=0x7f080003;
        public static final int Grid1=0x7f080004;
        public static final int Grid2=0x7f080005;
        public static final int JGallery00=0x7f080006;
        public static final int JGallery01=0x7f080007;
        public static final int JGallery10=0x7f080008;
        public static final int JGallery11=0x7f080009;
        public static final int JGalleryWord=0x7f08000a;
        public static final int LinearLayout=0x7f08000b;
        public static final int LinearLayout01=0x7f08000c;
        public static final int LinearLayout1=0x7f08000d;
        public static final int LinearLayoutMain=0x7f08000e;
        public static final int LinearLayoutTW=0x7f08000f;
        public static final int None=0x7f080010;
        public static final int Phonetic=0x7f080011;
        public static final int PinYin=0x7f080012;
        public static final int Puzzle=0x7f080013;
        public static final int PuzzleFlip=0x7f080014;
        public static final int PuzzleImageBg=0x7f080015;
        public static final int PuzzleJigsaw=0x7f080016;
        public static final int RelativeLayout1=0x7f080017;
        public static final int bottom=0x7f080018;
        public static final int btnAutoRun=0x7f080019;
        public static final int btnButton01=0x7f08001a;
        public static final int btnGo=0x7f08001b;
        public static final int btnMain=0x7f08001c;
        public static final int btnReset=0x7f08001d;
        public static final int cPuzzleMode=0x7f08001e;
        public static final int cbCollSpeech=0x7f08001f;
        public static final int cbSecLangEnabled=0x7f080020;
        public static final int cpbCardPer=0x7f080021;
        public static final int flCard=0x7f080022;
        public static final int flImage=0x7f080023;
        public static final int flPuzzleImageRoot=0x7f080024;
        public static final int flRoot=0x7f080025;
        public static final int gallery1=0x7f080026;
        public static final int gvBonus=0x7f080027;
        public static final int gvCards=0x7f080028;
        public static final int gvMyApps=0x7f080029;
        public static final int hsvAppBar=0x7f08002a;
        public static final int ibClose=0x7f08002b;
        public static final int ibCollClose=0x7f08002c;
        public static final int ibFun0=0x7f08002d;
        public static final int ibFun1=0x7f08002e;
        public static final int ibFun2=0x7f08002f;
        public static final int ibFun2_1=0x7f080030;
        public static final int ibFun3=0x7f080031;
        public static final int ibMyAppBarSwitch=0x7f080032;
        public static final int ibPuzzleClose=0x7f080033;
        public static final int ibTouch=0x7f080034;
        public static final int ibtnAutoRun=0x7f080035;
        public static final int ibtnCardSpeech1=0x7f080036;
        public static final int ibtnCardSpeech2=0x7f080037;
        public static final int ibtnCollection=0x7f080038;
        public static final int ibtnGoHome=0x7f080039;
        public static final int ibtnHintStep1=0x7f08003a;
        public static final int ibtnHintStep2=0x7f08003b;
        public static final int ibtnHintStep3=0x7f08003c;
        public static final int ibtnLeft=0x7f08003d;
        public static final int ibtnList=0x7f08003e;
        public static final int ibtnMHouse=0x7f08003f;
        public static final int ibtnMenu=0x7f080040;
        public static final int ibtnMoreApp=0x7f080041;
        public static final int ibtnPuzzle=0x7f080042;
        public static final int ibtnRight=0x7f080043;
        public static final int ibtnSoundEffect=0x7f080044;
        public static final int ibtnSoundEffect3=0x7f080045;
        public static final int imageView=0x7f080046;
        public static final int imageView2=0x7f080047;
        public static final int imageView3=0x7f080048;
        public static final int ivAbout=0x7f080049;
        public static final int ivAction=0x7f08004a;
        public static final int ivAppIcon=0x7f08004b;
        public static final int ivBack=0x7f08004c;
        public static final int ivBack1=0x7f08004d;
        public static final int ivBack2=0x7f08004e;
        public static final int ivCard=0x7f08004f;
        public static final int ivCollSpeech=0x7f080050;
        public static final int ivDlg_Close=0x7f080051;
        public static final int ivGift1=0x7f080052;
        public static final int ivGift2=0x7f080053;
        public static final int ivGift3=0x7f080054;
        public static final int ivGridItem=0x7f080055;
        public static final int ivHandle=0x7f080056;
        public static final int ivLang1=0x7f080057;
        public static final int ivLang1Mask=0x7f080058;
        public static final int ivLang2=0x7f080059;
        public static final int ivLang2Mask=0x7f08005a;
        public static final int ivLangSpeech=0x7f08005b;
        public static final int ivLine=0x7f08005c;
        public static final int ivLogo=0x7f08005d;
        public static final int ivMode_1=0x7f08005e;
        public static final int ivMode_2=0x7f08005f;
        public static final int ivMode_3=0x7f080060;
        public static final int ivMode_4=0x7f080061;
        public static final int ivMode_5=0x7f080062;
        public static final int ivMoreApps=0x7f080063;
        public static final int ivObject=0x7f080064;
        public static final int ivObjectSamll=0x7f080065;
        public static final int ivProAppGo=0x7f080066;
        public static final int ivProVersion=0x7f080067;
        public static final int ivPuzzle=0x7f080068;
        public static final int ivPuzzleImage=0x7f080069;
        public static final int ivRate=0x7f08006a;
        public static final int ivRgpPinYinMask=0x7f08006b;
        public static final int ivSettings=0x7f08006c;
        public static final int ivShare=0x7f08006d;
        public static final int ivSpeaker=0x7f08006e;
        public static final int ivSpeech1=0x7f08006f;
        public static final int ivSpeech2=0x7f080070;
        public static final int ivSpeechOff=0x7f080071;
        public static final int ivUpdate=0x7f080072;
        public static final int left=0x7f080073;
        public static final int llAboutDialog=0x7f080074;
        public static final int llAppBar=0x7f080075;
        public static final int llAppBar01=0x7f080076;
        public static final int llAppBar02=0x7f080077;
        public static final int llAppBarRoot=0x7f080078;
        public static final int llAppIcon=0x7f080079;
        public static final int llBtnAbout=0x7f08007a;
        public static final int llBtnMoreApps=0x7f08007b;
        public static final int llBtnProVersion=0x7f08007c;
        public static final int llBtnRate=0x7f08007d;
        public static final int llBtnSettings=0x7f08007e;
        public static final int llBtnShare=0x7f08007f;
        public static final int llBtnUpdate=0x7f080080;
        public static final int llCNWord=0x7f080081;
        public static final int llCard=0x7f080082;
        public static final int llCardBg=0x7f080083;
        public static final int llCardRoot=0x7f080084;
        public static final int llDialog=0x7f080085;
        public static final int llDialog_bg=0x7f080086;
        public static final int llDlg=0x7f080087;
        public static final int llFirstLang=0x7f080088;
        public static final int llFirstWord=0x7f080089;
        public static final int llFunArea=0x7f08008a;
        public static final int llFunAreaHint=0x7f08008b;
        public static final int llGotoProVer=0x7f08008c;
        public static final int llHLine=0x7f08008d;
        public static final int llIcon=0x7f08008e;
        public static final int llInteractiveMode=0x7f08008f;
        public static final int llItemRoot=0x7f080090;
        public static final int llLang1box=0x7f080091;
        public static final int llLang2box=0x7f080092;
        public static final int llLangAid=0x7f080093;
        public static final int llLangAid1=0x7f080094;
        public static final int llLangAid2=0x7f080095;
        public static final int llLangItem=0x7f080096;
        public static final int llLineItem=0x7f080097;
        public static final int llLineWidth=0x7f080098;
        public static final int llLogo=0x7f080099;
        public static final int llMain=0x7f08009a;
        public static final int llMainMenu=0x7f08009b;
        public static final int llNormalMode=0x7f08009c;
        public static final int llObjectName=0x7f08009d;
        public static final int llProVersionDialog=0x7f08009e;
        public static final int llPromoteCard=0x7f08009f;
        public static final int llPuzzleBg=0x7f0800a0;
        public static final int llPuzzleBorder=0x7f0800a1;
        public static final int llPuzzleImageRoot=0x7f0800a2;
        public static final int llPuzzleRoot=0x7f0800a3;
        public static final int llPuzzleWordRoot=0x7f0800a4;
        public static final int llRoot=0x7f0800a5;
        public static final int llSecLang=0x7f0800a6;
        public static final int llSecondWord=0x7f0800a7;
        public static final int llSelectBonus=0x7f0800a8;
        public static final int llTWWord=0x7f0800a9;
        public static final int llVLine=0x7f0800aa;
        public static final int llWebView=0x7f0800ab;
        public static final int ll_Word0=0x7f0800ac;
        public static final int ll_Word1=0x7f0800ad;
        public static final int ll_Word2=0x7f0800ae;
        public static final int ll_Word3=0x7f0800af;
        public static final int ll_Word4=0x7f0800b0;
        public static final int ll_Word5=0x7f0800b1;
        public static final int ll_Word6=0x7f0800b2;
        public static final int ll_Word7=0x7f0800b3;
        public static final int lvLangs=0x7f0800b4;
        public static final int lvLineStyle=0x7f0800b5;
        public static final int mgvMyApps=0x7f0800b6;
        public static final int myAppBar=0x7f0800b7;
        public static final int myCardMenu=0x7f0800b8;
        public static final int myDrawView=0x7f0800b9;
        public static final int palette=0x7f0800ba;
        public static final int plRoot=0x7f0800bb;
        public static final int rbLangAid1=0x7f0800bc;
        public static final int rbLangAid2=0x7f0800bd;
        public static final int rbLangAid3=0x7f0800be;
        public static final int rdNone=0x7f0800bf;
        public static final int rdOff=0x7f0800c0;
        public static final int rdPhonetic=0x7f0800c1;
        public static final int rdPinYin=0x7f0800c2;
        public static final int rgpLangAid=0x7f0800c3;
        public static final int rgpShowPinYin=0x7f0800c4;
        public static final int right=0x7f0800c5;
        public static final int rlCard=0x7f0800c6;
        public static final int rlCardMenu=0x7f0800c7;
        public static final int rlDlgRoot=0x7f0800c8;
        public static final int rlFun2=0x7f0800c9;
        public static final int rlGridItemRoot=0x7f0800ca;
        public static final int rlLinePicker=0x7f0800cb;
        public static final int rlRoot=0x7f0800cc;
        public static final int rlWebViewRoot=0x7f0800cd;
        public static final int sbPages=0x7f0800ce;
        public static final int selected_checkmark=0x7f0800cf;
        public static final int sflItem=0x7f0800d0;
        public static final int spCardMenu=0x7f0800d1;
        public static final int spHandle=0x7f0800d2;
        public static final int spLanguage=0x7f0800d3;
        public static final int svRoot=0x7f0800d4;
        public static final int textView=0x7f0800d5;
        public static final int textView1=0x7f0800d6;
        public static final int textView2=0x7f0800d7;
        public static final int textView3=0x7f0800d8;
        public static final int top=0x7f0800d9;
        public static final int tvAbout=0x7f0800da;
        public static final int tvAppDesc=0x7f0800db;
        public static final int tvAppName=0x7f0800dc;
        public static final int tvAppTitle=0x7f0800dd;
        public static final int tvAppVersion=0x7f0800de;
        public static final int tvCNWord=0x7f0800df;
        public static final int tvCardNo=0x7f0800e0;
        public static final int tvCardText1=0x7f0800e1;
        public static final int tvCardText2=0x7f0800e2;
        public static final int tvFirstLang=0x7f0800e3;
        public static final int tvFun2=0x7f0800e4;
        public static final int tvHint=0x7f0800e5;
        public static final int tvHint1=0x7f0800e6;
        public static final int tvHint4=0x7f0800e7;
        public static final int tvHintTitle=0x7f0800e8;
        public static final int tvLang1=0x7f0800e9;
        public static final int tvLang2=0x7f0800ea;
        public static final int tvLangText=0x7f0800eb;
        public static final int tvMoreApps=0x7f0800ec;
        public static final int tvNo=0x7f0800ed;
        public static final int tvObjectChtName=0x7f0800ee;
        public static final int tvObjectEngName=0x7f0800ef;
        public static final int tvObjectName2=0x7f0800f0;
        public static final int tvPageInfo=0x7f0800f1;
        public static final int tvPhWord=0x7f0800f2;
        public static final int tvPinYin=0x7f0800f3;
        public static final int tvProAppName=0x7f0800f4;
        public static final int tvProVersion=0x7f0800f5;
        public static final int tvProVersionDesc=0x7f0800f6;
        public static final int tvProVersionTitle=0x7f0800f7;
        public static final int tvPuzzleWordEng=0x7f0800f8;
        public static final int tvRate=0x7f0800f9;
        public static final int tvSecLang=0x7f0800fa;
        public static final int tvSecName=0x7f0800fb;
        public static final int tvSettings=0x7f0800fc;
        public static final int tvShare=0x7f0800fd;
        public static final int tvTWWord=0x7f0800fe;
        public static final int tvTitle=0x7f0800ff;
        public static final int tvTitle2=0x7f080100;
        public static final int tvUpdate=0x7f080101;
        public static final int tvWordA0=0x7f080102;
        public static final int tvWordA1=0x7f080103;
        public static final int tvWordA2=0x7f080104;
        public static final int tvWordA3=0x7f080105;
        public static final int tvWordA4=0x7f080106;
        public static final int tvWordA5=0x7f080107;
        public static final int tvWordA6=0x7f080108;
        public static final int tvWordA7=0x7f080109;
        public static final int tvWordB0=0x7f08010a;
        public static final int tvWordB1=0x7f08010b;
        public static final int tvWordB2=0x7f08010c;
        public static final int tvWordB3=0x7f08010d;
        public static final int tvWordB4=0x7f08010e;
        public static final int tvWordB5=0x7f08010f;
        public static final int tvWordB6=0x7f080110;
        public static final int tvWordB7=0x7f080111;
        public static final int vCenter=0x7f080112;
        public static final int vLineSpinner=0x7f080113;
        public static final int view=0x7f080114;
        public static final int webView1=0x7f080115;
        public static final int webkitWebView1=0x7f080116;
    }
    public static final class integer {
        public static final int Card_DrawView_LineStyle_DefaultIdx=0x7f090000;
        public static final int Card_Eng_SmallFontSize_Fix=0x7f090001;
        public static final int Card_Eng_SmallFontSize_WordLength=0x7f090002;
        public static final int Card_Sec_SmallFontSize_Fix=0x7f090003;
        public static final int Card_Sec_SmallFontSize_WordLength=0x7f090004;
        public static final int CollGridViewColumns=0x7f090005;
        public static final int DrawingViewPenWidth=0x7f090006;
        public static final int MyPromoteAppGridViewColumns=0x7f090007;
        public static final int Tag_CardName=0x7f090008;
        public static final int Tag_CardThemeID=0x7f090009;
        public static final int Tag_GalleryIdx=0x7f09000a;
    }
    public static final class layout {
        public static final int act_card=0x7f0a0000;
        public static final int act_card_content=0x7f0a0001;
        public static final int act_coll2=0x7f0a0002;
        public static final int act_coll3=0x7f0a0003;
        public static final int act_main=0x7f0a0004;
        public static final int act_puzzle=0x7f0a0005;
        public static final int act_puzzle_v3=0x7f0a0006;
        public static final int card_menu=0x7f0a0007;
        public static final int card_menu2=0x7f0a0008;
        public static final int card_menu3=0x7f0a0009;
        public static final int card_view=0x7f0a000a;
        public static final int card_view3=0x7f0a000b;
        public static final int cardmenu_content=0x7f0a000c;
        public static final int cn_word=0x7f0a000d;
        public static final int coll_item=0x7f0a000e;
        public static final int color_item=0x7f0a000f;
        public static final int dlg_color_picker=0x7f0a0010;
        public static final int dlg_line_picker=0x7f0a0011;
        public static final int dlg_speech_langs=0x7f0a0012;
        public static final int dlg_web_view=0x7f0a0013;
        public static final int item_line_picker=0x7f0a0014;
        public static final int item_speech_lang0=0x7f0a0015;
        public static final int item_speech_lang1=0x7f0a0016;
        public static final int item_speech_lang2=0x7f0a0017;
        public static final int item_speech_lang_aid_1=0x7f0a0018;
        public static final int item_speech_lang_aid_2=0x7f0a0019;
        public static final int jigsaw_grid_item=0x7f0a001a;
        public static final int main_menu=0x7f0a001b;
        public static final int mode_dialog=0x7f0a001c;
        public static final int myappbar=0x7f0a001d;
        public static final int myappbar2=0x7f0a001e;
        public static final int present_card=0x7f0a001f;
        public static final int promote_card=0x7f0a0020;
        public static final int promote_card_2=0x7f0a0021;
        public static final int promote_card_3=0x7f0a0022;
        public static final int promote_card_4=0x7f0a0023;
        public static final int promote_item=0x7f0a0024;
        public static final int promote_item_3=0x7f0a0025;
        public static final int promote_item_4=0x7f0a0026;
        public static final int puzzle_image=0x7f0a0027;
        public static final int puzzle_image_p=0x7f0a0028;
        public static final int puzzle_image_p_x2_0=0x7f0a0029;
        public static final int puzzle_image_p_x2_1=0x7f0a002a;
        public static final int puzzle_image_p_x3_0=0x7f0a002b;
        public static final int puzzle_image_p_x3_1=0x7f0a002c;
        public static final int puzzle_image_p_x4_0=0x7f0a002d;
        public static final int puzzle_image_p_x4_1=0x7f0a002e;
        public static final int puzzle_image_p_x4_2=0x7f0a002f;
        public static final int puzzle_image_p_x4_3=0x7f0a0030;
        public static final int puzzle_image_test=0x7f0a0031;
        public static final int puzzle_main_funbar_v2=0x7f0a0032;
        public static final int puzzle_main_funbar_v3=0x7f0a0033;
        public static final int puzzle_main_x2=0x7f0a0034;
        public static final int puzzle_main_x4=0x7f0a0035;
        public static final int puzzle_main_x5=0x7f0a0036;
        public static final int puzzle_mode_v2=0x7f0a0037;
        public static final int puzzle_mode_v2_1=0x7f0a0038;
        public static final int puzzle_mode_v2_2=0x7f0a0039;
        public static final int puzzle_mode_v3=0x7f0a003a;
        public static final int puzzle_word=0x7f0a003b;
        public static final int select_bonus=0x7f0a003c;
        public static final int spinner_dropdown_item=0x7f0a003d;
        public static final int spinner_object_row=0x7f0a003e;
        public static final int tw_text=0x7f0a003f;
        public static final int tw_word=0x7f0a0040;
        public static final int vm_hint=0x7f0a0041;
        public static final int web_view=0x7f0a0042;
        public static final int x_card_menu=0x7f0a0043;
        public static final int x_card_view_pro=0x7f0a0044;
        public static final int x_myapps_item=0x7f0a0045;
        public static final int x_myapps_main=0x7f0a0046;
    }
    public static final class raw {
        public static final int app_start=0x7f0b0000;
        public static final int config2=0x7f0b0001;
        public static final int finish_0=0x7f0b0002;
        public static final int finish_1=0x7f0b0003;
        public static final int finish_2=0x7f0b0004;
        public static final int finish_3=0x7f0b0005;
        public static final int finish_all_puzzles=0x7f0b0006;
        public static final int fun_open=0x7f0b0007;
        public static final int jj_apps_card_cn=0x7f0b0008;
        public static final int jj_apps_card_de=0x7f0b0009;
        public static final int jj_apps_card_en=0x7f0b000a;
        public static final int jj_apps_card_es=0x7f0b000b;
        public static final int jj_apps_card_ja=0x7f0b000c;
        public static final int jj_apps_card_ko=0x7f0b000d;
        public static final int jj_apps_card_tw=0x7f0b000e;
        public static final int next2=0x7f0b000f;
        public static final int next3=0x7f0b0010;
        public static final int press_button=0x7f0b0011;
        public static final int swish1=0x7f0b0012;
        public static final int x_slots=0x7f0b0013;
        public static final int ya=0x7f0b0014;
    }
    public static final class string {
        public static final int AboutMsg=0x7f0c0000;
        public static final int AboutMsg_PRO=0x7f0c0001;
        public static final int AboutTitle=0x7f0c0002;
        public static final int Appzil_Path=0x7f0c0003;
        public static final int AutoRun=0x7f0c0004;
        public static final int AutoRunComplete=0x7f0c0005;
        public static final int CancelText=0x7f0c0006;
        public static final int CardSpeechLangPath_1=0x7f0c0007;
        public static final int CardSpeechLangPath_2=0x7f0c0008;
        public static final int ConfigFileName=0x7f0c0009;
        public static final int ConfigRemotePath=0x7f0c000a;
        public static final int ConfigSavePath=0x7f0c000b;
        public static final int DW_showNone=0x7f0c000c;
        public static final int DW_showPhonetic=0x7f0c000d;
        public static final int DW_showPinYin=0x7f0c000e;
        public static final int DescTitle=0x7f0c000f;
        public static final int DownloadText=0x7f0c0010;
        public static final int EnterButtonText=0x7f0c0011;
        public static final int ExitButtonText=0x7f0c0012;
        public static final int Exit_Msg=0x7f0c0013;
        public static final int FinishAllPuzzleMsg=0x7f0c0014;
        public static final int GotoText=0x7f0c0015;
        public static final int HideQuickLinkBar=0x7f0c0016;
        public static final int HintText0=0x7f0c0017;
        public static final int HintText1=0x7f0c0018;
        public static final int HintText2=0x7f0c0019;
        public static final int HintTitle=0x7f0c001a;
        public static final int InfoTitle=0x7f0c001b;
        public static final int InfoTitle2=0x7f0c001c;
        public static final int LangShortCode=0x7f0c001d;
        public static final int LoadFail=0x7f0c001e;
        public static final int LoadingText=0x7f0c001f;
        public static final int LockCardsIdx=0x7f0c0020;
        public static final int LogRegPhoneUrl_Key=0x7f0c0021;
        public static final int LogVMAllPassUrl_Key=0x7f0c0022;
        public static final int MainButton=0x7f0c0023;
        public static final int MoreApps=0x7f0c0024;
        public static final int MyAppBarAssetPath=0x7f0c0025;
        public static final int MyAppBarLoading=0x7f0c0026;
        public static final int MyAppBarPage=0x7f0c0027;
        public static final int MyAppBarPath=0x7f0c0028;
        public static final int MyAppBarSavePath=0x7f0c0029;
        public static final int MyAppIconSize=0x7f0c002a;
        public static final int NOT_LICENSED_Desc=0x7f0c002b;
        public static final int NOT_LICENSED_Title=0x7f0c002c;
        public static final int NoInternetConnected=0x7f0c002d;
        public static final int NormalMode=0x7f0c002e;
        public static final int PageIndex=0x7f0c002f;
        public static final int PageInfo=0x7f0c0030;
        public static final int PickEmptyLang=0x7f0c0031;
        public static final int PresentCardTitle=0x7f0c0032;
        public static final int ProButtonTitle=0x7f0c0033;
        public static final int ProMsg=0x7f0c0034;
        public static final int ProVerPkgName=0x7f0c0035;
        public static final int PromoteAppsIDs=0x7f0c0036;
        public static final int PromoteAppsNames=0x7f0c0037;
        public static final int PromoteAppsPkgs=0x7f0c0038;
        public static final int PromoteAppsPos=0x7f0c0039;
        public static final int PromoteCardMsg_Go_C01=0x7f0c003a;
        public static final int PromoteCardMsg_Go_C02=0x7f0c003b;
        public static final int PromoteCardMsg_Go_C03=0x7f0c003c;
        public static final int PromoteCardMsg_Go_C25=0x7f0c003d;
        public static final int PromoteCardMsg_Present_C01=0x7f0c003e;
        public static final int PromoteCardMsg_Present_C02=0x7f0c003f;
        public static final int PromoteCardMsg_Present_C03=0x7f0c0040;
        public static final int PromoteCardMsg_Present_C25=0x7f0c0041;
        public static final int PromoteCardMsg_goto_C01=0x7f0c0042;
        public static final int PromoteCardMsg_goto_C02=0x7f0c0043;
        public static final int PromoteCardMsg_goto_C03=0x7f0c0044;
        public static final int PromoteCardMsg_goto_C25=0x7f0c0045;
        public static final int PromoteCardMsg_puzzle_C01=0x7f0c0046;
        public static final int PromoteCardMsg_puzzle_C02=0x7f0c0047;
        public static final int PromoteCardMsg_puzzle_C03=0x7f0c0048;
        public static final int PromoteCardMsg_puzzle_C25=0x7f0c0049;
        public static final int Puzzle_EasyMode=0x7f0c004a;
        public static final int RateIt=0x7f0c004b;
        public static final int RatePromoteFlag=0x7f0c004c;
        public static final int Rate_Promote_Msg=0x7f0c004d;
        public static final int Rate_Promote_Msg3=0x7f0c004e;
        public static final int RemainPromoteCardMsg=0x7f0c004f;
        public static final int RemainTitle=0x7f0c0050;
        public static final int ResetButtonText=0x7f0c0051;
        public static final int SelectModeText=0x7f0c0052;
        public static final int SelectTitle=0x7f0c0053;
        public static final int SettingsText=0x7f0c0054;
        public static final int ShareButtonText=0x7f0c0055;
        public static final int ShareSubject=0x7f0c0056;
        public static final int ShowMyappsFlag=0x7f0c0057;
        public static final int ShowQuickLinkBar=0x7f0c0058;
        public static final int SpeechCountFilePath=0x7f0c0059;
        public static final int Suggest_Title=0x7f0c005a;
        public static final int TracePenWidth=0x7f0c005b;
        public static final int UpdateMsg=0x7f0c005c;
        public static final int UpdateText=0x7f0c005d;
        public static final int UpdateTitle=0x7f0c005e;
        public static final int User_Notify_Path=0x7f0c005f;
        public static final int VMMode=0x7f0c0060;
        public static final int VMResetConfirmMsg=0x7f0c0061;
        public static final int WarnningTitle=0x7f0c0062;
        public static final int adSize=0x7f0c0063;
        public static final int ad_off_flag=0x7f0c0064;
        public static final int app_name=0x7f0c0065;
        public static final int application_error=0x7f0c0066;
        public static final int appzil_option=0x7f0c0067;
        public static final int cid=0x7f0c0068;
        public static final int color_picker_dialog_title=0x7f0c0069;
        public static final int fun_score_enabled=0x7f0c006a;
        public static final int offline_cards=0x7f0c006b;
        public static final int rate_no_bad=0x7f0c006c;
        public static final int rate_no_later=0x7f0c006d;
        public static final int rate_title=0x7f0c006e;
        public static final int test_mode=0x7f0c006f;
        public static final int which_screen=0x7f0c0070;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0d0000;
        public static final int AppTheme=0x7f0d0001;
        public static final int CollActivity=0x7f0d0002;
        public static final int CollectionAnimation=0x7f0d0003;
        public static final int DialogAnimation=0x7f0d0004;
        public static final int DialogAnimation2=0x7f0d0005;
        public static final int FadeAnimation=0x7f0d0006;
        public static final int NoTitleDialog=0x7f0d0007;
        public static final int PuzzleActivity=0x7f0d0008;
        public static final int TextFontStyle=0x7f0d0009;
    }
    public static final class styleable {
        /**   Attributes that can be used with a AutofitTextView.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #AutofitTextView_minTextSize number.kids.edu.pro:minTextSize}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #AutofitTextView_precision number.kids.edu.pro:precision}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #AutofitTextView_sizeToFit number.kids.edu.pro:sizeToFit}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] AutofitTextView={
            0x7f03001b, 0x7f03001f, 0x7f030020
        };
        public static final int AutofitTextView_minTextSize=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#precision} attribute's value
          can be found in the {@link #AutofitTextView} array.
        */
        public static final int AutofitTextView_precision=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#sizeToFit} attribute's value
          can be found in the {@link #AutofitTextView} array.
        */
        public static final int AutofitTextView_sizeToFit=2;
        /**
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #CardMenu_ShowMode number.kids.edu.pro:ShowMode}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] CardMenu={
            0x7f030007
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#ShowMode} attribute's value
          can be found in the {@link #CardMenu} array.
        */
        public static final int CardMenu_ShowMode=0;
        /**   Attributes that can be used with a CircularProgressBar.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #CircularProgressBar_cpb_background_progressbar_color number.kids.edu.pro:cpb_background_progressbar_color}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #CircularProgressBar_cpb_background_progressbar_width number.kids.edu.pro:cpb_background_progressbar_width}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #CircularProgressBar_cpb_progress number.kids.edu.pro:cpb_progress}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #CircularProgressBar_cpb_progressbar_color number.kids.edu.pro:cpb_progressbar_color}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #CircularProgressBar_cpb_progressbar_width number.kids.edu.pro:cpb_progressbar_width}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] CircularProgressBar={
            0x7f03000d, 0x7f03000e, 0x7f03000f, 0x7f030010,
            0x7f030011
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#cpb_background_progressbar_color} attribute's value
          can be found in the {@link #CircularProgressBar} array.
        */
        public static final int CircularProgressBar_cpb_background_progressbar_color=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#cpb_background_progressbar_width} attribute's value
          can be found in the {@link #CircularProgressBar} array.
        */
        public static final int CircularProgressBar_cpb_background_progressbar_width=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#cpb_progress} attribute's value
          can be found in the {@link #CircularProgressBar} array.
        */
        public static final int CircularProgressBar_cpb_progress=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#cpb_progressbar_color} attribute's value
          can be found in the {@link #CircularProgressBar} array.
        */
        public static final int CircularProgressBar_cpb_progressbar_color=3;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#cpb_progressbar_width} attribute's value
          can be found in the {@link #CircularProgressBar} array.
        */
        public static final int CircularProgressBar_cpb_progressbar_width=4;
        /**  Attributes that can be used with a CustomAbsSpinner.

             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #CustomAbsSpinner_entries number.kids.edu.pro:entries}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] CustomAbsSpinner={
            0x7f030015
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#entries} attribute's value
          can be found in the {@link #CustomAbsSpinner} array.
        */
        public static final int CustomAbsSpinner_entries=0;
        /**   Attributes that can be used with a EcoGallery.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #EcoGallery_animationDuration number.kids.edu.pro:animationDuration}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #EcoGallery_gravity number.kids.edu.pro:gravity}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #EcoGallery_spacing number.kids.edu.pro:spacing}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #EcoGallery_unselectedAlpha number.kids.edu.pro:unselectedAlpha}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] EcoGallery={
            0x7f03000a, 0x7f030016, 0x7f030021, 0x7f03002b
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#animationDuration} attribute's value
          can be found in the {@link #EcoGallery} array.
        */
        public static final int EcoGallery_animationDuration=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#gravity} attribute's value
          can be found in the {@link #EcoGallery} array.
        */
        public static final int EcoGallery_gravity=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spacing} attribute's value
          can be found in the {@link #EcoGallery} array.
        */
        public static final int EcoGallery_spacing=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#unselectedAlpha} attribute's value
          can be found in the {@link #EcoGallery} array.
        */
        public static final int EcoGallery_unselectedAlpha=3;
        /**
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #MY_CNText_NormalText number.kids.edu.pro:NormalText}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_PinYinText number.kids.edu.pro:PinYinText}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_PinYin_TextColor number.kids.edu.pro:PinYin_TextColor}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_PinYin_TextSize number.kids.edu.pro:PinYin_TextSize}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_ShowMode number.kids.edu.pro:ShowMode}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_TextColor number.kids.edu.pro:TextColor}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_CNText_TextSize number.kids.edu.pro:TextSize}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] MY_CNText={
            0x7f030000, 0x7f030004, 0x7f030005, 0x7f030006,
            0x7f030007, 0x7f030008, 0x7f030009
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#NormalText} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_NormalText=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PinYinText} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_PinYinText=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PinYin_TextColor} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_PinYin_TextColor=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PinYin_TextSize} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_PinYin_TextSize=3;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#ShowMode} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_ShowMode=4;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#TextColor} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_TextColor=5;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#TextSize} attribute's value
          can be found in the {@link #MY_CNText} array.
        */
        public static final int MY_CNText_TextSize=6;
        /**
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #MY_TWText_NormalText number.kids.edu.pro:NormalText}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_PhText number.kids.edu.pro:PhText}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_Phonetic_TextColor number.kids.edu.pro:Phonetic_TextColor}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_Phonetic_TextSize number.kids.edu.pro:Phonetic_TextSize}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_PinYin_TextColor number.kids.edu.pro:PinYin_TextColor}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_PinYin_TextSize number.kids.edu.pro:PinYin_TextSize}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_ShowMode number.kids.edu.pro:ShowMode}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_TextColor number.kids.edu.pro:TextColor}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MY_TWText_TextSize number.kids.edu.pro:TextSize}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] MY_TWText={
            0x7f030000, 0x7f030001, 0x7f030002, 0x7f030003,
            0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008,
            0x7f030009
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#NormalText} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_NormalText=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PhText} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_PhText=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#Phonetic_TextColor} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_Phonetic_TextColor=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#Phonetic_TextSize} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_Phonetic_TextSize=3;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PinYin_TextColor} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_PinYin_TextColor=4;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#PinYin_TextSize} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_PinYin_TextSize=5;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#ShowMode} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_ShowMode=6;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#TextColor} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_TextColor=7;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#TextSize} attribute's value
          can be found in the {@link #MY_TWText} array.
        */
        public static final int MY_TWText_TextSize=8;
        /**   Attributes that can be used with a MyGridView.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #MyGridView_numColumns number.kids.edu.pro:numColumns}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #MyGridView_verticalSpacing number.kids.edu.pro:verticalSpacing}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] MyGridView={
            0x7f03001c, 0x7f03002c
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#numColumns} attribute's value
          can be found in the {@link #MyGridView} array.
        */
        public static final int MyGridView_numColumns=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#verticalSpacing} attribute's value
          can be found in the {@link #MyGridView} array.
        */
        public static final int MyGridView_verticalSpacing=1;
        /**   Attributes that can be used with a SlidingPanel.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #SlidingPanel_animationDuration number.kids.edu.pro:animationDuration}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_closedHandle number.kids.edu.pro:closedHandle}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_content number.kids.edu.pro:content}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_handle number.kids.edu.pro:handle}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_linearFlying number.kids.edu.pro:linearFlying}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_openedHandle number.kids.edu.pro:openedHandle}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_position number.kids.edu.pro:position}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SlidingPanel_weight number.kids.edu.pro:weight}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] SlidingPanel={
            0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f030017,
            0x7f03001a, 0x7f03001d, 0x7f03001e, 0x7f03002d
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#animationDuration} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_animationDuration=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#closedHandle} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_closedHandle=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#content} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_content=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#handle} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_handle=3;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#linearFlying} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_linearFlying=4;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#openedHandle} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_openedHandle=5;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#position} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_position=6;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#weight} attribute's value
          can be found in the {@link #SlidingPanel} array.
        */
        public static final int SlidingPanel_weight=7;
        /**   Attributes that can be used with a SmoothButton.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #SmoothButton_transitionDrawable number.kids.edu.pro:transitionDrawable}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SmoothButton_transitionDrawableLength number.kids.edu.pro:transitionDrawableLength}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SmoothButton_transitionTextColorDown number.kids.edu.pro:transitionTextColorDown}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SmoothButton_transitionTextColorUp number.kids.edu.pro:transitionTextColorUp}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] SmoothButton={
            0x7f030027, 0x7f030028, 0x7f030029, 0x7f03002a
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#transitionDrawable} attribute's value
          can be found in the {@link #SmoothButton} array.
        */
        public static final int SmoothButton_transitionDrawable=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#transitionDrawableLength} attribute's value
          can be found in the {@link #SmoothButton} array.
        */
        public static final int SmoothButton_transitionDrawableLength=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#transitionTextColorDown} attribute's value
          can be found in the {@link #SmoothButton} array.
        */
        public static final int SmoothButton_transitionTextColorDown=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#transitionTextColorUp} attribute's value
          can be found in the {@link #SmoothButton} array.
        */
        public static final int SmoothButton_transitionTextColorUp=3;
        /**   Attributes that can be used with a SpectrumPalette.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #SpectrumPalette_spectrum_autoPadding number.kids.edu.pro:spectrum_autoPadding}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPalette_spectrum_colors number.kids.edu.pro:spectrum_colors}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPalette_spectrum_columnCount number.kids.edu.pro:spectrum_columnCount}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPalette_spectrum_outlineWidth number.kids.edu.pro:spectrum_outlineWidth}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] SpectrumPalette={
            0x7f030022, 0x7f030024, 0x7f030025, 0x7f030026
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_autoPadding} attribute's value
          can be found in the {@link #SpectrumPalette} array.
        */
        public static final int SpectrumPalette_spectrum_autoPadding=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_colors} attribute's value
          can be found in the {@link #SpectrumPalette} array.
        */
        public static final int SpectrumPalette_spectrum_colors=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_columnCount} attribute's value
          can be found in the {@link #SpectrumPalette} array.
        */
        public static final int SpectrumPalette_spectrum_columnCount=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_outlineWidth} attribute's value
          can be found in the {@link #SpectrumPalette} array.
        */
        public static final int SpectrumPalette_spectrum_outlineWidth=3;
        /**   Attributes that can be used with a SpectrumPreference.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #SpectrumPreference_spectrum_closeOnSelected number.kids.edu.pro:spectrum_closeOnSelected}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPreference_spectrum_colors number.kids.edu.pro:spectrum_colors}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPreference_spectrum_columnCount number.kids.edu.pro:spectrum_columnCount}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #SpectrumPreference_spectrum_outlineWidth number.kids.edu.pro:spectrum_outlineWidth}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] SpectrumPreference={
            0x7f030023, 0x7f030024, 0x7f030025, 0x7f030026
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_closeOnSelected} attribute's value
          can be found in the {@link #SpectrumPreference} array.
        */
        public static final int SpectrumPreference_spectrum_closeOnSelected=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_colors} attribute's value
          can be found in the {@link #SpectrumPreference} array.
        */
        public static final int SpectrumPreference_spectrum_colors=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_columnCount} attribute's value
          can be found in the {@link #SpectrumPreference} array.
        */
        public static final int SpectrumPreference_spectrum_columnCount=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#spectrum_outlineWidth} attribute's value
          can be found in the {@link #SpectrumPreference} array.
        */
        public static final int SpectrumPreference_spectrum_outlineWidth=3;
        /**   Attributes that can be used with a Switcher.
             <p>Includes the following attributes:</p>
                    <table>
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #Switcher_animationDuration number.kids.edu.pro:animationDuration}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #Switcher_decreaseButton number.kids.edu.pro:decreaseButton}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #Switcher_idleTimeout number.kids.edu.pro:idleTimeout}</code></td>
        <td></td></tr>
              <tr><td><code>{@link #Switcher_increaseButton number.kids.edu.pro:increaseButton}</code></td>
        <td></td></tr>
            </table>
          */
        public static final int[] Switcher={
            0x7f03000a, 0x7f030013, 0x7f030018, 0x7f030019
        };
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#animationDuration} attribute's value
          can be found in the {@link #Switcher} array.
        */
        public static final int Switcher_animationDuration=0;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#decreaseButton} attribute's value
          can be found in the {@link #Switcher} array.
        */
        public static final int Switcher_decreaseButton=1;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#idleTimeout} attribute's value
          can be found in the {@link #Switcher} array.
        */
        public static final int Switcher_idleTimeout=2;
        /**
           <p>This symbol is the offset where the {@link number.kids.edu.pro.R.attr#increaseButton} attribute's value
          can be found in the {@link #Switcher} array.
        */
        public static final int Switcher_increaseButton=3;
    };
}

package com.renvato;

public final class R {
    public static final class array {
        public static final int listaPreferencias=0x7f050000;
        public static final int listaValores=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int home_background=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int technique_chutes=0x7f020002;
        public static final int technique_dribbling=0x7f020003;
        public static final int technique_driving=0x7f020004;
        public static final int technique_others=0x7f020005;
    }
    public static final class id {
        public static final int MainAdMob=0x7f080007;
        public static final int about=0x7f08000f;
        public static final int adMob=0x7f08000d;
        public static final int compare_button=0x7f08000c;
        public static final int home_root=0x7f080002;
        public static final int my_video=0x7f080001;
        public static final int my_video_button=0x7f08000b;
        public static final int settings=0x7f08000e;
        public static final int technique_chutes_button=0x7f080004;
        public static final int technique_dribbling_button=0x7f080003;
        public static final int technique_driving_button=0x7f080005;
        public static final int technique_others_button=0x7f080006;
        public static final int video=0x7f080000;
        public static final int video_button=0x7f08000a;
        public static final int video_selection_title=0x7f080009;
        public static final int video_selector=0x7f080008;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int compare=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int main=0x7f030003;
        public static final int video_selector=0x7f030004;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int Aguero_bait_and_switch=0x7f060053;
        public static final int Attacking_Header=0x7f06003c;
        public static final int Auto_pass=0x7f060032;
        public static final int Ball_roll=0x7f060030;
        public static final int Ball_roll_fake=0x7f060050;
        public static final int CR7_Free_Kick=0x7f06005b;
        public static final int CR7_Heel_Flick=0x7f060043;
        public static final int CR7_Instep_Chute=0x7f060045;
        public static final int CR7_Reverse_Elastico=0x7f060049;
        public static final int Chest_Control=0x7f060039;
        public static final int Classic=0x7f060031;
        public static final int Croqueta=0x7f06004e;
        public static final int Cruiff_turn=0x7f060059;
        public static final int Cushion_turn=0x7f06004f;
        public static final int Drag=0x7f060035;
        public static final int Elastic=0x7f060038;
        public static final int Elastico=0x7f060047;
        public static final int External_Driving=0x7f060037;
        public static final int Fabregas_Control=0x7f06004d;
        public static final int Feint_tutorial=0x7f060052;
        public static final int Foot_Control=0x7f06003a;
        public static final int Hat=0x7f06003e;
        public static final int Heel_Flick=0x7f06002e;
        public static final int Heel_to_Heel_Flick=0x7f06002f;
        public static final int Instep_Chute=0x7f060034;
        public static final int Interior_Chute=0x7f060033;
        public static final int Internal_Driving=0x7f06003d;
        public static final int Internal_Pass=0x7f060036;
        public static final int Lambreta=0x7f060044;
        public static final int Messi_feint=0x7f060051;
        public static final int Nani_Flick=0x7f060056;
        public static final int Outside_Chute=0x7f060055;
        public static final int Overhead_Kick=0x7f06003b;
        public static final int Quaresma_Rabona=0x7f06005d;
        public static final int Rabona=0x7f06005c;
        public static final int Reverse_Stepover=0x7f06002d;
        public static final int Right_Feint=0x7f06002a;
        public static final int Roberto_Carlos_free_kicks=0x7f06005a;
        public static final int Romario_Cola_de_vaca=0x7f06004a;
        public static final int Ronaldinho_Elastico=0x7f060048;
        public static final int Roulette=0x7f060029;
        public static final int Simple_feint=0x7f06002b;
        public static final int Stepover=0x7f06002c;
        public static final int Tito_Vilanova_Control=0x7f06004c;
        public static final int Torres_drive=0x7f060054;
        public static final int Tunnel=0x7f060028;
        public static final int Volley=0x7f06003f;
        public static final int Xavi_passes=0x7f060057;
        public static final int Xavi_turn=0x7f060058;
        public static final int Zidane_Control=0x7f06004b;
        public static final int Zidane_Interior_Chute=0x7f060046;
        public static final int Zidane_Roulette=0x7f060042;
        public static final int app_name=0x7f060000;
        public static final int askIfDownload=0x7f060025;
        public static final int codigo=0x7f060041;
        public static final int compare=0x7f060015;
        public static final int errorOnDirectory=0x7f06001d;
        public static final int heating=0x7f060005;
        public static final int home_subtitle=0x7f060002;
        public static final int home_title=0x7f060001;
        public static final int label_about=0x7f06001f;
        public static final int label_setting=0x7f06001e;
        public static final int mediaNotAvailable=0x7f06001c;
        public static final int mediaNotWriteable=0x7f06001b;
        public static final int myVideoNotExist=0x7f06001a;
        public static final int no=0x7f060027;
        public static final int noWifiConnection=0x7f060024;
        public static final int nombre_alumno=0x7f060040;
        public static final int record_and_compare=0x7f060016;
        public static final int record_video=0x7f060014;
        public static final int search=0x7f060007;
        public static final int see_video=0x7f060013;
        public static final int settings_configuration=0x7f060020;
        public static final int settings_root_directory=0x7f060021;
        public static final int settings_summary=0x7f060022;
        public static final int settings_title_edittext=0x7f060023;
        public static final int start_recording=0x7f060018;
        public static final int stop_recording=0x7f060019;
        public static final int tab_description_title=0x7f06000f;
        public static final int tab_myvideo_title=0x7f060010;
        public static final int tab_video_title=0x7f060011;
        public static final int tab_widget_title=0x7f060012;
        public static final int tactic=0x7f060004;
        public static final int technique=0x7f060003;
        public static final int technique_chutes=0x7f060009;
        public static final int technique_dribbling=0x7f06000a;
        public static final int technique_dribbling_list_title=0x7f06000e;
        public static final int technique_driving=0x7f06000b;
        public static final int technique_others=0x7f06000c;
        public static final int technique_subtitle=0x7f06000d;
        public static final int technique_title=0x7f060008;
        public static final int video_selector_title=0x7f060017;
        public static final int videos=0x7f060006;
        public static final int yes=0x7f060026;
    }
    public static final class xml {
        public static final int football_topics=0x7f040000;
        public static final int preferences=0x7f040001;
    }
}

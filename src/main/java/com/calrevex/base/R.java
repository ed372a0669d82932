package com.calrevex.base;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int aliceblue = 2131099675;

        public static int antiquewhite = 2131099678;

        public static int aqua = 2131099679;

        public static int aquamarine = 2131099680;

        public static int azure = 2131099681;

        public static int beige = 2131099686;

        public static int bisque = 2131099687;

        public static int black = 2131099688;

        public static int blanchedalmond = 2131099689;

        public static int blue = 2131099691;

        public static int blueviolet = 2131099693;

        public static int brown = 2131099700;

        public static int burlywood = 2131099701;

        public static int cadetblue = 2131099704;

        public static int chartreuse = 2131099711;

        public static int chocolate = 2131099712;

        public static int coral = 2131099740;

        public static int cornflowerblue = 2131099741;

        public static int cornsilk = 2131099742;

        public static int crimson = 2131099743;

        public static int cyan = 2131099744;

        public static int darkblue = 2131099745;

        public static int darkcyan = 2131099746;

        public static int darkgoldenrod = 2131099747;

        public static int darkgray = 2131099748;

        public static int darkgreen = 2131099749;

        public static int darkkhaki = 2131099750;

        public static int darkmagenta = 2131099751;

        public static int darkolivegreen = 2131099752;

        public static int darkorange = 2131099753;

        public static int darkorchid = 2131099754;

        public static int darkred = 2131099755;

        public static int darksalmon = 2131099756;

        public static int darkseagreen = 2131099757;

        public static int darkslateblue = 2131099758;

        public static int darkslategray = 2131099759;

        public static int darkturquoise = 2131099760;

        public static int darkviolet = 2131099761;

        public static int deeppink = 2131099762;

        public static int deepskyblue = 2131099763;

        public static int dimgray = 2131099806;

        public static int dodgerblue = 2131099807;

        public static int feldspar = 2131099810;

        public static int firebrick = 2131099811;

        public static int floralwhite = 2131099812;

        public static int forestgreen = 2131099815;

        public static int fuchsia = 2131099816;

        public static int gainsboro = 2131099817;

        public static int ghostwhite = 2131099818;

        public static int gold = 2131099819;

        public static int goldenrod = 2131099820;

        public static int gray = 2131099821;

        public static int green = 2131099822;

        public static int greenyellow = 2131099823;

        public static int honeydew = 2131099826;

        public static int hotpink = 2131099827;

        public static int indianred = 2131099828;

        public static int indigo = 2131099829;

        public static int ivory = 2131099830;

        public static int khaki = 2131099831;

        public static int lavender = 2131099832;

        public static int lavenderblush = 2131099833;

        public static int lawngreen = 2131099834;

        public static int lemonchiffon = 2131099835;

        public static int lightblue = 2131099836;

        public static int lightcoral = 2131099837;

        public static int lightcyan = 2131099838;

        public static int lightgoldenrodyellow = 2131099839;

        public static int lightgreen = 2131099840;

        public static int lightgrey = 2131099841;

        public static int lightpink = 2131099842;

        public static int lightsalmon = 2131099843;

        public static int lightseagreen = 2131099844;

        public static int lightskyblue = 2131099845;

        public static int lightslateblue = 2131099846;

        public static int lightslategray = 2131099847;

        public static int lightsteelblue = 2131099848;

        public static int lightyellow = 2131099849;

        public static int lime = 2131099850;

        public static int limegreen = 2131099851;

        public static int linen = 2131099852;

        public static int magenta = 2131100266;

        public static int maroon = 2131100267;

        public static int mediumaquamarine = 2131100424;

        public static int mediumblue = 2131100425;

        public static int mediumorchid = 2131100426;

        public static int mediumpurple = 2131100427;

        public static int mediumseagreen = 2131100428;

        public static int mediumslateblue = 2131100429;

        public static int mediumspringgreen = 2131100430;

        public static int mediumturquoise = 2131100431;

        public static int mediumvioletred = 2131100432;

        public static int midnightblue = 2131100433;

        public static int mintcream = 2131100434;

        public static int mistyrose = 2131100435;

        public static int moccasin = 2131100436;

        public static int navajowhite = 2131100496;

        public static int navy = 2131100497;

        public static int oldlace = 2131100500;

        public static int olive = 2131100501;

        public static int olivedrab = 2131100502;

        public static int orange = 2131100503;

        public static int orangered = 2131100504;

        public static int orchid = 2131100505;

        public static int palegoldenrod = 2131100506;

        public static int palegreen = 2131100507;

        public static int paleturquoise = 2131100508;

        public static int palevioletred = 2131100509;

        public static int papayawhip = 2131100510;

        public static int peachpuff = 2131100511;

        public static int peru = 2131100512;

        public static int pink = 2131100522;

        public static int plum = 2131100523;

        public static int powderblue = 2131100524;

        public static int purple = 2131100533;

        public static int red = 2131100534;

        public static int rosybrown = 2131100537;

        public static int royalblue = 2131100538;

        public static int saddlebrown = 2131100539;

        public static int salmon = 2131100540;

        public static int sandybrown = 2131100541;

        public static int seagreen = 2131100542;

        public static int seashell = 2131100543;

        public static int sienna = 2131100548;

        public static int silver = 2131100549;

        public static int skyblue = 2131100550;

        public static int slateblue = 2131100551;

        public static int slategray = 2131100552;

        public static int snow = 2131100553;

        public static int springgreen = 2131100554;

        public static int steelblue = 2131100555;

        public static int tan = 2131100562;

        public static int teal = 2131100563;

        public static int thistle = 2131100565;

        public static int tomato = 2131100566;

        public static int turquoise = 2131100569;

        public static int violet = 2131100570;

        public static int violetred = 2131100571;

        public static int wheat = 2131100572;

        public static int white = 2131100573;

        public static int whitesmoke = 2131100574;

        public static int yellow = 2131100575;

        public static int yellowgreen = 2131100576;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int common_dp_0 = 2131165270;

        public static int common_dp_1 = 2131165271;

        public static int common_dp_10 = 2131165272;

        public static int common_dp_100 = 2131165273;

        public static int common_dp_110 = 2131165274;

        public static int common_dp_12 = 2131165275;

        public static int common_dp_120 = 2131165276;

        public static int common_dp_135 = 2131165277;

        public static int common_dp_14 = 2131165278;

        public static int common_dp_140 = 2131165279;

        public static int common_dp_15 = 2131165280;

        public static int common_dp_150 = 2131165281;

        public static int common_dp_16 = 2131165282;

        public static int common_dp_160 = 2131165283;

        public static int common_dp_170 = 2131165284;

        public static int common_dp_18 = 2131165285;

        public static int common_dp_180 = 2131165286;

        public static int common_dp_190 = 2131165287;

        public static int common_dp_2 = 2131165288;

        public static int common_dp_20 = 2131165289;

        public static int common_dp_200 = 2131165290;

        public static int common_dp_22 = 2131165291;

        public static int common_dp_220 = 2131165292;

        public static int common_dp_24 = 2131165293;

        public static int common_dp_25 = 2131165294;

        public static int common_dp_260 = 2131165295;

        public static int common_dp_28 = 2131165296;

        public static int common_dp_280 = 2131165297;

        public static int common_dp_29 = 2131165298;

        public static int common_dp_3 = 2131165299;

        public static int common_dp_30 = 2131165300;

        public static int common_dp_300 = 2131165301;

        public static int common_dp_32 = 2131165302;

        public static int common_dp_35 = 2131165303;

        public static int common_dp_36 = 2131165304;

        public static int common_dp_4 = 2131165305;

        public static int common_dp_40 = 2131165306;

        public static int common_dp_42 = 2131165307;

        public static int common_dp_45 = 2131165308;

        public static int common_dp_46 = 2131165309;

        public static int common_dp_48 = 2131165310;

        public static int common_dp_5 = 2131165311;

        public static int common_dp_50 = 2131165312;

        public static int common_dp_55 = 2131165313;

        public static int common_dp_6 = 2131165314;

        public static int common_dp_60 = 2131165315;

        public static int common_dp_65 = 2131165316;

        public static int common_dp_7 = 2131165317;

        public static int common_dp_70 = 2131165318;

        public static int common_dp_75 = 2131165319;

        public static int common_dp_8 = 2131165320;

        public static int common_dp_80 = 2131165321;

        public static int common_dp_9 = 2131165322;

        public static int common_dp_90 = 2131165323;

        public static int common_dp_f10 = 2131165324;

        public static int common_dp_f2 = 2131165325;

        public static int common_sp_10 = 2131165326;

        public static int common_sp_12 = 2131165327;

        public static int common_sp_14 = 2131165328;

        public static int common_sp_16 = 2131165329;

        public static int common_sp_18 = 2131165330;

        public static int common_sp_20 = 2131165331;

        public static int common_sp_22 = 2131165332;

        public static int common_sp_24 = 2131165333;

        public static int common_sp_28 = 2131165334;

        public static int common_sp_32 = 2131165335;

        public static int common_sp_36 = 2131165336;

        public static int common_sp_6 = 2131165338;

        public static int common_sp_8 = 2131165339;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int base_bga_refresh_loading01 = 2131230848;

        public static int base_bga_refresh_loading02 = 2131230849;

        public static int base_bga_refresh_loading03 = 2131230850;

        public static int base_bga_refresh_loading04 = 2131230851;

        public static int base_bga_refresh_loading05 = 2131230852;

        public static int base_bga_refresh_loading06 = 2131230853;

        public static int base_bga_refresh_loading07 = 2131230854;

        public static int base_bga_refresh_loading08 = 2131230855;

        public static int base_bga_refresh_loading09 = 2131230856;

        public static int base_bga_refresh_loading10 = 2131230857;

        public static int base_bga_refresh_loading11 = 2131230858;

        public static int base_bga_refresh_loading12 = 2131230859;

        public static int base_progress_dialog_loding = 2131230860;
    }

    public static final class id {
        private id() {
        }

        public static int progress_view = 2131296825;

        public static int tv_message = 2131297026;
    }

    public static final class layout {
        private layout() {
        }

        public static int base_progress_view = 2131492918;
    }

    public static final class string {
        private string() {
        }

        public static int http_data_explain_error = 2131820659;

        public static int http_network_error = 2131820660;

        public static int http_request_cancel = 2131820661;

        public static int http_response_error = 2131820662;

        public static int http_response_null_body = 2131820663;

        public static int http_server_error = 2131820664;

        public static int http_server_out_time = 2131820665;

        public static int http_token_error = 2131820666;

        public static int http_unknown_error = 2131820667;
    }
}

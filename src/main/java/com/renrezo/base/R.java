package com.renrezo.base;

public final class R {

    private R() {

    }

    public static final class string {

        private string() {

        }

        public static int string_7f11002d = 2131820589;

        public static int string_7f110056 = 2131820630;

        public static int string_7f110065 = 2131820645;

        public static int string_7f11024e = 2131821134;

    }

    public static final class anim {

        private anim() {

        }

        public static int anim_7f01000d = 2130771981;

        public static int anim_7f01000e = 2130771982;

        public static int anim_7f01000f = 2130771983;

        public static int anim_7f010010 = 2130771984;

        public static int anim_7f010011 = 2130771985;

        public static int anim_7f010012 = 2130771986;

        public static int anim_7f010013 = 2130771987;

        public static int anim_7f010014 = 2130771988;

        public static int anim_7f010032 = 2130772018;

        public static int anim_7f010033 = 2130772019;

    }

    public static final class drawable {

        private drawable() {

        }

        public static int drawable_7f080064 = 2131230820;

        public static int drawable_7f080065 = 2131230821;

        public static int drawable_7f080066 = 2131230822;

        public static int drawable_7f080067 = 2131230823;

        public static int drawable_7f080068 = 2131230824;

        public static int drawable_7f080069 = 2131230825;

        public static int drawable_7f0802f8 = 2131231480;

        public static int drawable_7f0803b6 = 2131231670;

        public static int drawable_7f0806b7 = 2131232439;

        public static int drawable_7f080707 = 2131232519;

    }

    public static final class layout {

        private layout() {

        }

        public static int layout_7f0d004a = 2131558474;

        public static int layout_7f0d004b = 2131558475;

        public static int layout_7f0d0057 = 2131558487;

        public static int layout_7f0d0058 = 2131558488;

        public static int layout_7f0d0331 = 2131559217;

        public static int layout_7f0d0332 = 2131559218;

        public static int layout_7f0d0368 = 2131559272;

        public static int layout_7f0d0369 = 2131559273;

    }

    public static final class raw {

        private raw() {

        }

        public static int raw_7f10000c = 2131755020;

    }

    public static final class id {

        private id() {

        }

        public static int id_7f0a0ef2 = 2131365618;

        public static int id_7f0a0f5a = 2131365722;

        public static int id_7f0a00a7 = 2131361959;

        public static int id_7f0a00a9 = 2131361961;

        public static int id_7f0a010d = 2131362061;

        public static int id_7f0a0210 = 2131362320;

        public static int id_7f0a0274 = 2131362420;

        public static int id_7f0a02f5 = 2131362549;

        public static int id_7f0a0424 = 2131362852;

        public static int id_7f0a04ee = 2131363054;

        public static int id_7f0a04ef = 2131363055;

        public static int id_7f0a05dd = 2131363293;

        public static int id_7f0a093b = 2131364155;

        public static int id_7f0a0ac2 = 2131364546;

        public static int id_7f0a0ac4 = 2131364548;

        public static int id_7f0a0ac5 = 2131364549;

        public static int id_7f0a0ae9 = 2131364585;

        public static int id_7f0a0b44 = 2131364676;

        public static int id_7f0a0bcb = 2131364811;

        public static int id_7f0a0bd6 = 2131364822;

        public static int id_7f0a0c95 = 2131365013;

        public static int id_7f0a0d34 = 2131365172;

        public static int id_7f0a0d35 = 2131365173;

        public static int id_7f0a0d38 = 2131365176;

        public static int id_7f0a0d8c = 2131365260;

        public static int id_7f0a0d8e = 2131365262;

        public static int id_7f0a0d8f = 2131365263;

        public static int id_7f0a0ecc = 2131365580;

    }

    public static final class style {

        private style() {

        }

        public static int style_7f12000b = 2131886091;

        public static int style_7f12000c = 2131886092;

        public static int style_7f12000d = 2131886093;

        public static int style_7f12000e = 2131886094;

        public static int style_7f1200fa = 2131886330;

        public static int style_7f1200fb = 2131886331;

        public static int style_7f1200fc = 2131886332;

        public static int style_7f1200fd = 2131886333;

        public static int style_7f1200fe = 2131886334;

        public static int style_7f120102 = 2131886338;

        public static int style_7f12031e = 2131886878;

    }

    public static final class attr {

        private attr() {

        }

        public static int attr_7f040464 = 2130969700;

        public static int attr_7f040465 = 2130969701;

        public static int attr_7f040466 = 2130969702;

        public static int attr_7f040467 = 2130969703;

        public static int attr_7f040468 = 2130969704;

        public static int attr_7f040469 = 2130969705;

        public static int attr_7f04046a = 2130969706;

        public static int attr_7f04046b = 2130969707;

        public static int attr_7f04046c = 2130969708;

        public static int attr_7f04046d = 2130969709;

        public static int attr_7f040047 = 2130968647;

        public static int attr_7f0400ec = 2130968812;

        public static int attr_7f0400ed = 2130968813;

        public static int attr_7f0400ee = 2130968814;

        public static int attr_7f0400ef = 2130968815;

        public static int attr_7f0400f0 = 2130968816;

        public static int attr_7f0400f1 = 2130968817;

        public static int attr_7f0400f2 = 2130968818;

        public static int attr_7f0400f3 = 2130968819;

        public static int attr_7f04021c = 2130969116;

        public static int attr_7f04028a = 2130969226;

        public static int attr_7f04028c = 2130969228;

        public static int attr_7f040308 = 2130969352;

        public static int attr_7f040309 = 2130969353;

        public static int attr_7f04030c = 2130969356;

        public static int attr_7f040459 = 2130969689;

        public static int attr_7f04045a = 2130969690;

        public static int attr_7f04045b = 2130969691;

        public static int attr_7f04045c = 2130969692;

        public static int attr_7f04045d = 2130969693;

        public static int attr_7f04045e = 2130969694;

        public static int attr_7f04045f = 2130969695;

        public static int attr_7f040460 = 2130969696;

        public static int attr_7f040461 = 2130969697;

        public static int attr_7f040462 = 2130969698;

        public static int attr_7f040463 = 2130969699;

        public static int attr_7f04046e = 2130969710;

        public static int attr_7f0404e5 = 2130969829;

        public static int attr_7f04064b = 2130970187;

        public static int attr_7f04064c = 2130970188;

        public static int attr_7f0406bf = 2130970303;

        public static int attr_7f040760 = 2130970464;

        public static int attr_7f040761 = 2130970465;

        public static int attr_7f040762 = 2130970466;

        public static int attr_7f04078f = 2130970511;

        public static int attr_7f040790 = 2130970512;

        public static int attr_7f040791 = 2130970513;

        public static int attr_7f040792 = 2130970514;

        public static int attr_7f040793 = 2130970515;

        public static int attr_7f040794 = 2130970516;

    }

    public static final class styleable {

        private styleable() {

        }

        public static int[] attrs_7f0400ec = new int[] {
                0x7f0400ec,
                0x7f0400ed,
                0x7f0400ee,
                0x7f0400ef,
                0x7f0400f0,
                0x7f0400f1,
                0x7f0400f2,
                0x7f0400f3,
                0x7f0400f5,
                0x7f0400f6,
                0x7f0400f7,
                0x7f0400f8
        };

        public static int attrs_7f0400ec_7f0400ec = 0;

        public static int attrs_7f0400ec_7f0400ed = 1;

        public static int attrs_7f0400ec_7f0400ee = 2;

        public static int attrs_7f0400ec_7f0400ef = 3;

        public static int attrs_7f0400ec_7f0400f0 = 4;

        public static int attrs_7f0400ec_7f0400f1 = 5;

        public static int attrs_7f0400ec_7f0400f2 = 6;

        public static int attrs_7f0400ec_7f0400f3 = 7;

        public static int attrs_7f0400ec_7f0400f5 = 8;

        public static int attrs_7f0400ec_7f0400f6 = 9;

        public static int attrs_7f0400ec_7f0400f7 = 10;

        public static int attrs_7f0400ec_7f0400f8 = 11;

        public static int[] attrs_7f040047 = new int[] {
                0x7f040047,
                0x7f04021c,
                0x7f04028a,
                0x7f04028c,
                0x7f040308,
                0x7f040309,
                0x7f04030c,
                0x7f0406bf
        };

        public static int attrs_7f040047_7f040047 = 0;

        public static int attrs_7f040047_7f04021c = 1;

        public static int attrs_7f040047_7f04028a = 2;

        public static int attrs_7f040047_7f04028c = 3;

        public static int attrs_7f040047_7f040308 = 4;

        public static int attrs_7f040047_7f040309 = 5;

        public static int attrs_7f040047_7f04030c = 6;

        public static int attrs_7f040047_7f0406bf = 7;

        public static int[] attrs_7f04045a = new int[] {
                0x7f04045a,
                0x7f04045b,
                0x7f04045c,
                0x7f04045d,
                0x7f04045e,
                0x7f04045f,
                0x7f040460,
                0x7f040461,
                0x7f040462,
                0x7f040463,
                0x7f040464,
                0x7f040465,
                0x7f040466,
                0x7f040467,
                0x7f040468,
                0x7f040469,
                0x7f04046a,
                0x7f04046b,
                0x7f04046c,
                0x7f04046d,
                0x7f04046e
        };

        public static int attrs_7f04045a_7f04045a = 0;

        public static int attrs_7f04045a_7f04045b = 1;

        public static int attrs_7f04045a_7f04045c = 2;

        public static int attrs_7f04045a_7f04045d = 3;

        public static int attrs_7f04045a_7f04045e = 4;

        public static int attrs_7f04045a_7f04045f = 5;

        public static int attrs_7f04045a_7f040460 = 6;

        public static int attrs_7f04045a_7f040461 = 7;

        public static int attrs_7f04045a_7f040462 = 8;

        public static int attrs_7f04045a_7f040463 = 9;

        public static int attrs_7f04045a_7f040464 = 10;

        public static int attrs_7f04045a_7f040465 = 11;

        public static int attrs_7f04045a_7f040466 = 12;

        public static int attrs_7f04045a_7f040467 = 13;

        public static int attrs_7f04045a_7f040468 = 14;

        public static int attrs_7f04045a_7f040469 = 15;

        public static int attrs_7f04045a_7f04046a = 16;

        public static int attrs_7f04045a_7f04046b = 17;

        public static int attrs_7f04045a_7f04046c = 18;

        public static int attrs_7f04045a_7f04046d = 19;

        public static int attrs_7f04045a_7f04046e = 20;

        public static int[] attrs_7f04064b = new int[] {
                0x7f04064b,
                0x7f04064c
        };

        public static int attrs_7f04064b_7f04064b = 0;

        public static int attrs_7f04064b_7f04064c = 1;

        public static int[] attrs_7f040760 = new int[] {
                0x01010034,
                0x01010095,
                0x01010097,
                0x01010098,
                0x010100af,
                0x0101014f,
                0x01010161,
                0x01010162,
                0x01010163,
                0x01010164,
                0x7f040760,
                0x7f040761,
                0x7f040762
        };

        public static int attrs_7f040760_01010034 = 0;

        public static int attrs_7f040760_01010095 = 1;

        public static int attrs_7f040760_01010097 = 2;

        public static int attrs_7f040760_01010098 = 3;

        public static int attrs_7f040760_010100af = 4;

        public static int attrs_7f040760_0101014f = 5;

        public static int attrs_7f040760_01010161 = 6;

        public static int attrs_7f040760_01010162 = 7;

        public static int attrs_7f040760_01010163 = 8;

        public static int attrs_7f040760_01010164 = 9;

        public static int attrs_7f040760_7f040760 = 10;

        public static int attrs_7f040760_7f040761 = 11;

        public static int attrs_7f040760_7f040762 = 12;

        public static int[] attrs_7f04078f = new int[] {
                0x01010098,
                0x010100d5,
                0x010100d6,
                0x010100d7,
                0x010100d8,
                0x010100d9,
                0x7f04078f,
                0x7f040790,
                0x7f040791,
                0x7f040792,
                0x7f040793
        };

        public static int attrs_7f04078f_01010098 = 0;

        public static int attrs_7f04078f_010100d5 = 1;

        public static int attrs_7f04078f_010100d6 = 2;

        public static int attrs_7f04078f_010100d7 = 3;

        public static int attrs_7f04078f_010100d8 = 4;

        public static int attrs_7f04078f_010100d9 = 5;

        public static int attrs_7f04078f_7f04078f = 6;

        public static int attrs_7f04078f_7f040790 = 7;

        public static int attrs_7f04078f_7f040791 = 8;

        public static int attrs_7f04078f_7f040792 = 9;

        public static int attrs_7f04078f_7f040793 = 10;

        public static int[] attrs_7f040794 = new int[] {
                0x01010098,
                0x7f040794
        };

        public static int attrs_7f040794_01010098 = 0;

        public static int attrs_7f040794_7f040794 = 1;

        public static int[] attrs_7f0404e5 = new int[] {
                0x7f0404e5
        };

        public static int attrs_7f0404e5_7f0404e5 = 0;

    }

    public static final class color {

        private color() {

        }

        public static int color_7f060063 = 2131099747;

        public static int color_7f060089 = 2131099785;

        public static int color_7f060199 = 2131100057;

    }

}

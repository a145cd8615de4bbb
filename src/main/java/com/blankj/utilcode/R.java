package com.blankj.utilcode;

/**
 * Auto-generated resource ids
 */
public final class R {

    private R() {
    }

    /**
     * Auto-generated resource ids for anim
     */
    public static final class anim {

        private anim() {
        }

        public static int aa = 2130771968;

        public static int ab = 2130771969;

        public static int ac = 2130771970;

        public static int ad = 2130771971;

        public static int ae = 2130771972;

        public static int af = 2130771973;

        public static int ag = 2130771974;

        public static int ah = 2130771975;

        public static int ai = 2130771976;

        public static int aj = 2130771977;

        public static int ak = 2130771978;

        public static int al = 2130771979;

        public static int am = 2130772014;

        public static int an = 2130772015;

        public static int ao = 2130772016;

        public static int ap = 2130772017;

    }

    /**
     * Auto-generated resource ids for animator
     */
    public static final class animator {

        private animator() {
        }

        public static int aa = 2130837504;

        public static int ab = 2130837505;

        public static int ac = 2130837506;

        public static int ad = 2130837514;

        public static int ae = 2130837515;

        public static int af = 2130837517;

        public static int ag = 2130837522;

        public static int ah = 2130837523;

        public static int ai = 2130837524;

        public static int aj = 2130837525;

    }

    /**
     * Auto-generated resource ids for attr
     */
    public static final class attr {

        private attr() {
        }

        public static int a0 = 2130968604;

        public static int a1 = 2130968605;

        public static int a2 = 2130968607;

        public static int a3 = 2130968608;

        public static int a4 = 2130968609;

        public static int a5 = 2130968610;

        public static int a6 = 2130968612;

        public static int a7 = 2130968613;

        public static int a8 = 2130968617;

        public static int a9 = 2130968618;

        public static int aa = 2130968577;

        public static int aaa = 2130969875;

        public static int aab = 2130969876;

        public static int aac = 2130969879;

        public static int aad = 2130969880;

        public static int aae = 2130969886;

        public static int aaf = 2130969887;

        public static int aag = 2130969889;

        public static int aah = 2130969891;

        public static int aai = 2130969892;

        public static int aaj = 2130969893;

        public static int aak = 2130969907;

        public static int aal = 2130969909;

        public static int aam = 2130970099;

        public static int aan = 2130970100;

        public static int aao = 2130970101;

        public static int aap = 2130970117;

        public static int aaq = 2130970118;

        public static int aar = 2130970119;

        public static int aas = 2130970120;

        public static int aat = 2130970121;

        public static int aau = 2130970122;

        public static int aav = 2130970157;

        public static int aaw = 2130970161;

        public static int aax = 2130970162;

        public static int aay = 2130970164;

        public static int aaz = 2130970165;

        public static int ab = 2130968578;

        public static int abc = 2130970415;

        public static int abd = 2130970416;

        public static int abe = 2130970417;

        public static int abf = 2130970418;

        public static int abg = 2130970419;

        public static int abh = 2130970420;

        public static int abi = 2130970421;

        public static int abj = 2130970422;

        public static int abk = 2130970423;

        public static int abl = 2130970427;

        public static int abm = 2130970429;

        public static int abn = 2130970431;

        public static int abo = 2130970438;

        public static int abp = 2130970447;

        public static int abq = 2130970449;

        public static int abr = 2130970454;

        public static int abs = 2130970456;

        public static int abt = 2130970457;

        public static int abu = 2130970461;

        public static int abv = 2130970462;

        public static int abw = 2130970463;

        public static int abx = 2130970468;

        public static int aby = 2130970469;

        public static int abz = 2130970470;

        public static int ac = 2130968579;

        public static int ad = 2130968580;

        public static int ae = 2130968581;

        public static int af = 2130968582;

        public static int ag = 2130968583;

        public static int ah = 2130968584;

        public static int ai = 2130968585;

        public static int aj = 2130968586;

        public static int ak = 2130968587;

        public static int al = 2130968588;

        public static int am = 2130968589;

        public static int an = 2130968590;

        public static int ao = 2130968591;

        public static int ap = 2130968592;

        public static int aq = 2130968593;

        public static int ar = 2130968594;

        public static int as = 2130968596;

        public static int at = 2130968597;

        public static int au = 2130968598;

        public static int av = 2130968599;

        public static int aw = 2130968600;

        public static int ax = 2130968601;

        public static int ay = 2130968602;

        public static int az = 2130968603;

        public static int b0 = 2130968683;

        public static int b1 = 2130968698;

        public static int b2 = 2130968699;

        public static int b3 = 2130968700;

        public static int b4 = 2130968701;

        public static int b5 = 2130968702;

        public static int b6 = 2130968703;

        public static int b7 = 2130968704;

        public static int b8 = 2130968705;

        public static int b9 = 2130968706;

        public static int ba = 2130968619;

        public static int bb = 2130968620;

        public static int bb0 = 2130970178;

        public static int bb1 = 2130970179;

        public static int bb2 = 2130970180;

        public static int bb3 = 2130970183;

        public static int bb4 = 2130970184;

        public static int bb5 = 2130970186;

        public static int bb6 = 2130970189;

        public static int bb7 = 2130970190;

        public static int bb8 = 2130970191;

        public static int bb9 = 2130970192;

        public static int bba = 2130970193;

        public static int bbb = 2130970301;

        public static int bbc = 2130970309;

        public static int bbd = 2130970310;

        public static int bbe = 2130970311;

        public static int bbf = 2130970313;

        public static int bbg = 2130970314;

        public static int bbh = 2130970315;

        public static int bbi = 2130970317;

        public static int bbj = 2130970324;

        public static int bbk = 2130970325;

        public static int bbl = 2130970327;

        public static int bbm = 2130970328;

        public static int bbn = 2130970329;

        public static int bbo = 2130970330;

        public static int bbp = 2130970331;

        public static int bbq = 2130970332;

        public static int bbr = 2130970336;

        public static int bbs = 2130970339;

        public static int bbt = 2130970341;

        public static int bbu = 2130970343;

        public static int bbv = 2130970345;

        public static int bbw = 2130970347;

        public static int bbx = 2130970348;

        public static int bby = 2130970349;

        public static int bbz = 2130970350;

        public static int bc = 2130968623;

        public static int bca = 2130970471;

        public static int bcb = 2130970472;

        public static int bcc = 2130970473;

        public static int bcd = 2130970474;

        public static int bce = 2130970475;

        public static int bcf = 2130970476;

        public static int bcg = 2130970477;

        public static int bch = 2130970478;

        public static int bci = 2130970479;

        public static int bcj = 2130970480;

        public static int bck = 2130970481;

        public static int bcl = 2130970482;

        public static int bcm = 2130970483;

        public static int bcn = 2130970484;

        public static int bco = 2130970485;

        public static int bcp = 2130970487;

        public static int bcq = 2130970492;

        public static int bcr = 2130970498;

        public static int bcs = 2130970499;

        public static int bct = 2130970508;

        public static int bcu = 2130970519;

        public static int bcv = 2130970526;

        public static int bcw = 2130970528;

        public static int bcx = 2130970558;

        public static int bcy = 2130970559;

        public static int bcz = 2130970560;

        public static int bd = 2130968624;

        public static int be = 2130968625;

        public static int bf = 2130968635;

        public static int bg = 2130968636;

        public static int bh = 2130968638;

        public static int bi = 2130968639;

        public static int bj = 2130968640;

        public static int bk = 2130968641;

        public static int bl = 2130968642;

        public static int bm = 2130968643;

        public static int bn = 2130968646;

        public static int bo = 2130968653;

        public static int bp = 2130968654;

        public static int bq = 2130968655;

        public static int br = 2130968656;

        public static int bs = 2130968666;

        public static int bt = 2130968672;

        public static int bu = 2130968676;

        public static int bv = 2130968678;

        public static int bw = 2130968679;

        public static int bx = 2130968680;

        public static int bz = 2130968682;

        public static int c0 = 2130968787;

        public static int c1 = 2130968788;

        public static int c2 = 2130968790;

        public static int c3 = 2130968791;

        public static int c4 = 2130968792;

        public static int c5 = 2130968793;

        public static int c6 = 2130968794;

        public static int c7 = 2130968795;

        public static int c8 = 2130968796;

        public static int c9 = 2130968797;

        public static int ca = 2130968707;

        public static int cb = 2130968708;

        public static int cc = 2130968709;

        public static int cc0 = 2130970351;

        public static int cc1 = 2130970352;

        public static int cc2 = 2130970353;

        public static int cc3 = 2130970354;

        public static int cc4 = 2130970355;

        public static int cc5 = 2130970356;

        public static int cc6 = 2130970357;

        public static int cc7 = 2130970358;

        public static int cc8 = 2130970359;

        public static int cc9 = 2130970360;

        public static int cca = 2130970361;

        public static int ccb = 2130970362;

        public static int ccc = 2130970363;

        public static int ccd = 2130970364;

        public static int cce = 2130970365;

        public static int ccf = 2130970366;

        public static int ccg = 2130970367;

        public static int cch = 2130970368;

        public static int cci = 2130970369;

        public static int ccj = 2130970370;

        public static int cck = 2130970371;

        public static int ccl = 2130970372;

        public static int ccm = 2130970400;

        public static int ccn = 2130970401;

        public static int cco = 2130970402;

        public static int ccp = 2130970403;

        public static int ccq = 2130970404;

        public static int ccr = 2130970405;

        public static int ccs = 2130970406;

        public static int cct = 2130970407;

        public static int ccu = 2130970408;

        public static int ccv = 2130970409;

        public static int ccw = 2130970410;

        public static int ccx = 2130970411;

        public static int ccy = 2130970413;

        public static int ccz = 2130970414;

        public static int cd = 2130968710;

        public static int cda = 2130970561;

        public static int cdb = 2130970562;

        public static int cdc = 2130970563;

        public static int cdd = 2130970564;

        public static int cde = 2130970565;

        public static int cdf = 2130970566;

        public static int cdg = 2130970567;

        public static int ce = 2130968712;

        public static int cf = 2130968755;

        public static int cg = 2130968756;

        public static int ch = 2130968757;

        public static int ci = 2130968758;

        public static int cj = 2130968759;

        public static int ck = 2130968761;

        public static int cl = 2130968762;

        public static int cm = 2130968763;

        public static int cn = 2130968764;

        public static int co = 2130968765;

        public static int cp = 2130968766;

        public static int cq = 2130968767;

        public static int cr = 2130968768;

        public static int cs = 2130968769;

        public static int ct = 2130968770;

        public static int cu = 2130968772;

        public static int cv = 2130968773;

        public static int cw = 2130968774;

        public static int cx = 2130968775;

        public static int cy = 2130968784;

        public static int cz = 2130968786;

        public static int d0 = 2130968841;

        public static int d1 = 2130968842;

        public static int d2 = 2130968843;

        public static int d3 = 2130968844;

        public static int d4 = 2130968845;

        public static int d5 = 2130968846;

        public static int d6 = 2130968847;

        public static int d7 = 2130968854;

        public static int d8 = 2130968855;

        public static int d9 = 2130968858;

        public static int da = 2130968798;

        public static int db = 2130968799;

        public static int dc = 2130968800;

        public static int dd = 2130968801;

        public static int de = 2130968803;

        public static int df = 2130968804;

        public static int dg = 2130968805;

        public static int dh = 2130968806;

        public static int di = 2130968807;

        public static int dj = 2130968808;

        public static int dk = 2130968809;

        public static int dl = 2130968810;

        public static int dm = 2130968827;

        public static int dn = 2130968828;

        public static int dp = 2130968829;

        public static int dq = 2130968830;

        public static int dr = 2130968831;

        public static int ds = 2130968832;

        public static int dt = 2130968833;

        public static int du = 2130968834;

        public static int dv = 2130968835;

        public static int dw = 2130968837;

        public static int dx = 2130968838;

        public static int dy = 2130968839;

        public static int dz = 2130968840;

        public static int e0 = 2130968957;

        public static int e1 = 2130968958;

        public static int e2 = 2130968959;

        public static int e3 = 2130968963;

        public static int e4 = 2130968964;

        public static int e5 = 2130968965;

        public static int e6 = 2130969099;

        public static int e7 = 2130969104;

        public static int e8 = 2130969105;

        public static int e9 = 2130969106;

        public static int ea = 2130968861;

        public static int eb = 2130968862;

        public static int ec = 2130968878;

        public static int ed = 2130968879;

        public static int ee = 2130968880;

        public static int ef = 2130968881;

        public static int eg = 2130968882;

        public static int eh = 2130968883;

        public static int ei = 2130968884;

        public static int ej = 2130968885;

        public static int ek = 2130968886;

        public static int el = 2130968887;

        public static int em = 2130968888;

        public static int en = 2130968889;

        public static int eo = 2130968890;

        public static int ep = 2130968892;

        public static int eq = 2130968894;

        public static int er = 2130968902;

        public static int es = 2130968915;

        public static int et = 2130968916;

        public static int eu = 2130968917;

        public static int ev = 2130968919;

        public static int ew = 2130968937;

        public static int ex = 2130968949;

        public static int ey = 2130968955;

        public static int ez = 2130968956;

        public static int f0 = 2130969156;

        public static int f1 = 2130969157;

        public static int f2 = 2130969158;

        public static int f3 = 2130969194;

        public static int f4 = 2130969214;

        public static int f5 = 2130969215;

        public static int f6 = 2130969216;

        public static int f7 = 2130969217;

        public static int f8 = 2130969218;

        public static int f9 = 2130969219;

        public static int fa = 2130969108;

        public static int fb = 2130969109;

        public static int fc = 2130969110;

        public static int fd = 2130969111;

        public static int fe = 2130969123;

        public static int ff = 2130969124;

        public static int fg = 2130969127;

        public static int fh = 2130969131;

        public static int fi = 2130969134;

        public static int fj = 2130969136;

        public static int fk = 2130969137;

        public static int fl = 2130969138;

        public static int fm = 2130969139;

        public static int fn = 2130969140;

        public static int fo = 2130969141;

        public static int fp = 2130969142;

        public static int fq = 2130969143;

        public static int fr = 2130969146;

        public static int fs = 2130969148;

        public static int ft = 2130969149;

        public static int fu = 2130969150;

        public static int fv = 2130969151;

        public static int fw = 2130969152;

        public static int fx = 2130969153;

        public static int fy = 2130969154;

        public static int fz = 2130969155;

        public static int x0 = 2130969284;

        public static int x1 = 2130969285;

        public static int x2 = 2130969286;

        public static int x3 = 2130969287;

        public static int x4 = 2130969325;

        public static int x5 = 2130969326;

        public static int x6 = 2130969327;

        public static int x7 = 2130969349;

        public static int x8 = 2130969350;

        public static int x9 = 2130969354;

        public static int xa = 2130969220;

        public static int xb = 2130969221;

        public static int xc = 2130969223;

        public static int xd = 2130969224;

        public static int xe = 2130969225;

        public static int xf = 2130969227;

        public static int xg = 2130969230;

        public static int xh = 2130969232;

        public static int xi = 2130969241;

        public static int xj = 2130969243;

        public static int xk = 2130969244;

        public static int xl = 2130969245;

        public static int xm = 2130969246;

        public static int xn = 2130969248;

        public static int xo = 2130969249;

        public static int xp = 2130969250;

        public static int xq = 2130969253;

        public static int xr = 2130969254;

        public static int xs = 2130969255;

        public static int xt = 2130969257;

        public static int xu = 2130969258;

        public static int xv = 2130969261;

        public static int xw = 2130969280;

        public static int xx = 2130969281;

        public static int xy = 2130969282;

        public static int xz = 2130969283;

        public static int y0 = 2130969657;

        public static int y1 = 2130969662;

        public static int y2 = 2130969665;

        public static int y3 = 2130969666;

        public static int y4 = 2130969670;

        public static int y5 = 2130969673;

        public static int y6 = 2130969674;

        public static int y7 = 2130969675;

        public static int y8 = 2130969676;

        public static int y9 = 2130969677;

        public static int ya = 2130969358;

        public static int yb = 2130969360;

        public static int yc = 2130969361;

        public static int yd = 2130969362;

        public static int ye = 2130969363;

        public static int yf = 2130969364;

        public static int yg = 2130969366;

        public static int yh = 2130969375;

        public static int yi = 2130969378;

        public static int yj = 2130969379;

        public static int yk = 2130969380;

        public static int yl = 2130969381;

        public static int ym = 2130969385;

        public static int yn = 2130969574;

        public static int yo = 2130969583;

        public static int yp = 2130969584;

        public static int yq = 2130969587;

        public static int yr = 2130969589;

        public static int ys = 2130969590;

        public static int yt = 2130969591;

        public static int yu = 2130969592;

        public static int yv = 2130969593;

        public static int yw = 2130969636;

        public static int yx = 2130969648;

        public static int yy = 2130969649;

        public static int yz = 2130969656;

        public static int z0 = 2130969842;

        public static int z1 = 2130969843;

        public static int z2 = 2130969844;

        public static int z3 = 2130969845;

        public static int z4 = 2130969846;

        public static int z5 = 2130969847;

        public static int z6 = 2130969848;

        public static int z7 = 2130969869;

        public static int z8 = 2130969870;

        public static int z9 = 2130969871;

        public static int za = 2130969678;

        public static int zb = 2130969679;

        public static int zc = 2130969680;

        public static int zd = 2130969682;

        public static int ze = 2130969683;

        public static int zf = 2130969687;

        public static int zg = 2130969688;

        public static int zh = 2130969717;

        public static int zi = 2130969729;

        public static int zj = 2130969732;

        public static int zk = 2130969733;

        public static int zl = 2130969737;

        public static int zm = 2130969742;

        public static int zn = 2130969743;

        public static int zo = 2130969797;

        public static int zp = 2130969798;

        public static int zq = 2130969799;

        public static int zr = 2130969800;

        public static int zs = 2130969801;

        public static int zt = 2130969805;

        public static int zu = 2130969832;

        public static int zv = 2130969834;

        public static int zw = 2130969836;

        public static int zx = 2130969839;

        public static int zy = 2130969840;

        public static int zz = 2130969841;

    }

    /**
     * Auto-generated resource ids for bool
     */
    public static final class bool {

        private bool() {
        }

        public static int aa = 2131034112;

        public static int ab = 2131034113;

        public static int ac = 2131034114;

    }

    /**
     * Auto-generated resource ids for color
     */
    public static final class color {

        private color() {
        }

        public static int a0 = 2131099678;

        public static int a1 = 2131099680;

        public static int a2 = 2131099681;

        public static int a3 = 2131099698;

        public static int a4 = 2131099699;

        public static int a5 = 2131099700;

        public static int a6 = 2131099701;

        public static int a7 = 2131099702;

        public static int a8 = 2131099703;

        public static int a9 = 2131099704;

        public static int aa = 2131099648;

        public static int ab = 2131099649;

        public static int ac = 2131099650;

        public static int ad = 2131099651;

        public static int ae = 2131099652;

        public static int af = 2131099655;

        public static int ag = 2131099656;

        public static int ah = 2131099657;

        public static int ai = 2131099658;

        public static int aj = 2131099659;

        public static int ak = 2131099660;

        public static int al = 2131099661;

        public static int am = 2131099662;

        public static int an = 2131099663;

        public static int ao = 2131099664;

        public static int ap = 2131099665;

        public static int aq = 2131099666;

        public static int ar = 2131099667;

        public static int as = 2131099668;

        public static int at = 2131099669;

        public static int au = 2131099670;

        public static int av = 2131099671;

        public static int aw = 2131099672;

        public static int ax = 2131099673;

        public static int ay = 2131099674;

        public static int az = 2131099677;

        public static int b0 = 2131099918;

        public static int b1 = 2131099919;

        public static int b2 = 2131099967;

        public static int b3 = 2131099968;

        public static int b4 = 2131099969;

        public static int b5 = 2131099970;

        public static int b6 = 2131099971;

        public static int b7 = 2131099972;

        public static int b8 = 2131099973;

        public static int b9 = 2131099974;

        public static int ba = 2131099705;

        public static int bb = 2131099706;

        public static int bc = 2131099707;

        public static int bd = 2131099708;

        public static int be = 2131099709;

        public static int bf = 2131099795;

        public static int bg = 2131099817;

        public static int bh = 2131099818;

        public static int bi = 2131099823;

        public static int bj = 2131099824;

        public static int bk = 2131099825;

        public static int bl = 2131099826;

        public static int bm = 2131099827;

        public static int bn = 2131099828;

        public static int bo = 2131099829;

        public static int bp = 2131099830;

        public static int bq = 2131099832;

        public static int br = 2131099833;

        public static int bs = 2131099834;

        public static int bt = 2131099835;

        public static int bu = 2131099836;

        public static int bv = 2131099906;

        public static int bw = 2131099907;

        public static int bx = 2131099916;

        public static int bz = 2131099917;

        public static int c0 = 2131100049;

        public static int c1 = 2131100050;

        public static int c2 = 2131100052;

        public static int c3 = 2131100053;

        public static int c4 = 2131100054;

        public static int c5 = 2131100058;

        public static int c6 = 2131100059;

        public static int c7 = 2131100060;

        public static int c8 = 2131100061;

        public static int c9 = 2131100062;

        public static int ca = 2131099975;

        public static int cb = 2131099976;

        public static int cc = 2131099977;

        public static int cd = 2131099978;

        public static int ce = 2131100002;

        public static int cf = 2131100004;

        public static int cg = 2131100006;

        public static int ch = 2131100007;

        public static int ci = 2131100008;

        public static int cj = 2131100010;

        public static int ck = 2131100011;

        public static int cl = 2131100012;

        public static int cm = 2131100013;

        public static int cn = 2131100018;

        public static int co = 2131100019;

        public static int cp = 2131100020;

        public static int cq = 2131100022;

        public static int cr = 2131100029;

        public static int cs = 2131100041;

        public static int ct = 2131100042;

        public static int cu = 2131100043;

        public static int cv = 2131100044;

        public static int cw = 2131100045;

        public static int cx = 2131100046;

        public static int cy = 2131100047;

        public static int cz = 2131100048;

        public static int da = 2131100063;

        public static int db = 2131100064;

        public static int dc = 2131100065;

        public static int dd = 2131100096;

        public static int de = 2131100097;

        public static int df = 2131100099;

        public static int dg = 2131100100;

        public static int dh = 2131100101;

        public static int di = 2131100102;

        public static int dj = 2131100104;

        public static int dk = 2131100105;

        public static int dl = 2131100106;

        public static int dm = 2131100107;

        public static int dn = 2131100108;

        public static int dp = 2131100109;

        public static int dq = 2131100123;

        public static int dr = 2131100124;

    }

    /**
     * Auto-generated resource ids for dimen
     */
    public static final class dimen {

        private dimen() {
        }

        public static int a0 = 2131165210;

        public static int a1 = 2131165211;

        public static int a2 = 2131165212;

        public static int a3 = 2131165213;

        public static int a4 = 2131165214;

        public static int a5 = 2131165215;

        public static int a6 = 2131165216;

        public static int a7 = 2131165217;

        public static int a8 = 2131165218;

        public static int a9 = 2131165219;

        public static int aa = 2131165184;

        public static int ab = 2131165185;

        public static int ac = 2131165186;

        public static int ad = 2131165187;

        public static int ae = 2131165188;

        public static int af = 2131165189;

        public static int ag = 2131165190;

        public static int ah = 2131165191;

        public static int ai = 2131165192;

        public static int aj = 2131165193;

        public static int ak = 2131165194;

        public static int al = 2131165195;

        public static int am = 2131165196;

        public static int an = 2131165197;

        public static int ao = 2131165198;

        public static int ap = 2131165199;

        public static int aq = 2131165200;

        public static int ar = 2131165201;

        public static int as = 2131165202;

        public static int at = 2131165203;

        public static int au = 2131165204;

        public static int av = 2131165205;

        public static int aw = 2131165206;

        public static int ax = 2131165207;

        public static int ay = 2131165208;

        public static int az = 2131165209;

        public static int b0 = 2131165251;

        public static int b1 = 2131165252;

        public static int b2 = 2131165253;

        public static int b3 = 2131165254;

        public static int b4 = 2131165255;

        public static int b5 = 2131165256;

        public static int b6 = 2131165257;

        public static int b7 = 2131165258;

        public static int b8 = 2131165259;

        public static int b9 = 2131165260;

        public static int ba = 2131165220;

        public static int bb = 2131165221;

        public static int bc = 2131165222;

        public static int bd = 2131165223;

        public static int be = 2131165224;

        public static int bf = 2131165225;

        public static int bg = 2131165226;

        public static int bh = 2131165227;

        public static int bi = 2131165228;

        public static int bj = 2131165229;

        public static int bk = 2131165230;

        public static int bl = 2131165231;

        public static int bm = 2131165235;

        public static int bn = 2131165236;

        public static int bo = 2131165237;

        public static int bp = 2131165238;

        public static int bq = 2131165239;

        public static int br = 2131165240;

        public static int bs = 2131165241;

        public static int bt = 2131165242;

        public static int bu = 2131165246;

        public static int bv = 2131165247;

        public static int bw = 2131165248;

        public static int bx = 2131165249;

        public static int bz = 2131165250;

        public static int c0 = 2131165295;

        public static int c1 = 2131165296;

        public static int c2 = 2131165297;

        public static int c3 = 2131165298;

        public static int c4 = 2131165299;

        public static int c5 = 2131165300;

        public static int c6 = 2131165301;

        public static int c7 = 2131165302;

        public static int c8 = 2131165303;

        public static int c9 = 2131165304;

        public static int ca = 2131165261;

        public static int cb = 2131165262;

        public static int cc = 2131165263;

        public static int cd = 2131165264;

        public static int ce = 2131165271;

        public static int cf = 2131165272;

        public static int cg = 2131165273;

        public static int ch = 2131165274;

        public static int ci = 2131165275;

        public static int cj = 2131165276;

        public static int ck = 2131165277;

        public static int cl = 2131165278;

        public static int cm = 2131165279;

        public static int cn = 2131165280;

        public static int co = 2131165282;

        public static int cp = 2131165283;

        public static int cq = 2131165284;

        public static int cr = 2131165285;

        public static int cs = 2131165286;

        public static int ct = 2131165287;

        public static int cu = 2131165288;

        public static int cv = 2131165289;

        public static int cw = 2131165290;

        public static int cx = 2131165291;

        public static int cy = 2131165292;

        public static int cz = 2131165293;

        public static int d0 = 2131165736;

        public static int d1 = 2131165737;

        public static int d2 = 2131165738;

        public static int d3 = 2131165739;

        public static int d4 = 2131165740;

        public static int d5 = 2131165741;

        public static int d6 = 2131165742;

        public static int d7 = 2131165743;

        public static int d8 = 2131165744;

        public static int d9 = 2131165748;

        public static int da = 2131165305;

        public static int db = 2131165306;

        public static int dc = 2131165307;

        public static int dd = 2131165308;

        public static int de = 2131165309;

        public static int df = 2131165310;

        public static int dg = 2131165311;

        public static int dh = 2131165312;

        public static int di = 2131165314;

        public static int dj = 2131165315;

        public static int dk = 2131165316;

        public static int dl = 2131165317;

        public static int dm = 2131165318;

        public static int dn = 2131165319;

        public static int dp = 2131165320;

        public static int dq = 2131165321;

        public static int dr = 2131165322;

        public static int ds = 2131165323;

        public static int dt = 2131165324;

        public static int du = 2131165325;

        public static int dv = 2131165326;

        public static int dw = 2131165327;

        public static int dx = 2131165358;

        public static int dy = 2131165359;

        public static int dz = 2131165735;

        public static int e0 = 2131166038;

        public static int e1 = 2131166039;

        public static int e2 = 2131166040;

        public static int e3 = 2131166086;

        public static int e4 = 2131166087;

        public static int e5 = 2131166088;

        public static int e6 = 2131166089;

        public static int e7 = 2131166111;

        public static int e8 = 2131166113;

        public static int e9 = 2131166114;

        public static int ea = 2131165749;

        public static int eb = 2131165750;

        public static int ec = 2131166013;

        public static int ed = 2131166015;

        public static int ee = 2131166016;

        public static int ef = 2131166017;

        public static int eg = 2131166018;

        public static int eh = 2131166019;

        public static int ei = 2131166020;

        public static int ej = 2131166021;

        public static int ek = 2131166022;

        public static int el = 2131166023;

        public static int em = 2131166024;

        public static int en = 2131166025;

        public static int eo = 2131166026;

        public static int ep = 2131166027;

        public static int eq = 2131166028;

        public static int er = 2131166029;

        public static int es = 2131166030;

        public static int et = 2131166031;

        public static int eu = 2131166032;

        public static int ev = 2131166033;

        public static int ew = 2131166034;

        public static int ex = 2131166035;

        public static int ey = 2131166036;

        public static int ez = 2131166037;

        public static int f0 = 2131166180;

        public static int f1 = 2131166200;

        public static int f2 = 2131166201;

        public static int f3 = 2131166202;

        public static int f4 = 2131166203;

        public static int f5 = 2131166204;

        public static int f6 = 2131166205;

        public static int f7 = 2131166206;

        public static int f8 = 2131166207;

        public static int fa = 2131166125;

        public static int fb = 2131166126;

        public static int fc = 2131166127;

        public static int fd = 2131166145;

        public static int fe = 2131166147;

        public static int ff = 2131166149;

        public static int fg = 2131166150;

        public static int fh = 2131166151;

        public static int fi = 2131166152;

        public static int fj = 2131166153;

        public static int fk = 2131166156;

        public static int fl = 2131166158;

        public static int fm = 2131166166;

        public static int fn = 2131166167;

        public static int fo = 2131166168;

        public static int fp = 2131166169;

        public static int fq = 2131166170;

        public static int fr = 2131166171;

        public static int fs = 2131166172;

        public static int ft = 2131166173;

        public static int fu = 2131166174;

        public static int fv = 2131166175;

        public static int fw = 2131166176;

        public static int fx = 2131166177;

        public static int fy = 2131166178;

        public static int fz = 2131166179;

    }

    /**
     * Auto-generated resource ids for drawable
     */
    public static final class drawable {

        private drawable() {
        }

        public static int a0 = 2131230756;

        public static int a1 = 2131230757;

        public static int a2 = 2131230758;

        public static int a3 = 2131230759;

        public static int a4 = 2131230760;

        public static int a5 = 2131230761;

        public static int a6 = 2131230762;

        public static int a7 = 2131230763;

        public static int a8 = 2131230764;

        public static int a9 = 2131230765;

        public static int aa = 2131230728;

        public static int ab = 2131230729;

        public static int ac = 2131230730;

        public static int ad = 2131230731;

        public static int ae = 2131230733;

        public static int af = 2131230734;

        public static int ag = 2131230735;

        public static int ah = 2131230736;

        public static int ai = 2131230737;

        public static int aj = 2131230739;

        public static int ak = 2131230740;

        public static int al = 2131230741;

        public static int am = 2131230742;

        public static int an = 2131230743;

        public static int ao = 2131230744;

        public static int ap = 2131230745;

        public static int aq = 2131230746;

        public static int ar = 2131230747;

        public static int as = 2131230748;

        public static int at = 2131230749;

        public static int au = 2131230750;

        public static int av = 2131230751;

        public static int aw = 2131230752;

        public static int ax = 2131230753;

        public static int ay = 2131230754;

        public static int az = 2131230755;

        public static int b0 = 2131230793;

        public static int b1 = 2131230794;

        public static int b2 = 2131230795;

        public static int b3 = 2131230796;

        public static int b4 = 2131230797;

        public static int b5 = 2131230801;

        public static int b6 = 2131230802;

        public static int b7 = 2131230803;

        public static int b8 = 2131230804;

        public static int b9 = 2131230805;

        public static int ba = 2131230766;

        public static int bb = 2131230767;

        public static int bc = 2131230768;

        public static int bd = 2131230769;

        public static int be = 2131230770;

        public static int bf = 2131230771;

        public static int bg = 2131230772;

        public static int bh = 2131230773;

        public static int bi = 2131230774;

        public static int bj = 2131230775;

        public static int bk = 2131230776;

        public static int bl = 2131230777;

        public static int bm = 2131230778;

        public static int bn = 2131230779;

        public static int bo = 2131230780;

        public static int bp = 2131230781;

        public static int bq = 2131230782;

        public static int br = 2131230783;

        public static int bs = 2131230784;

        public static int bt = 2131230785;

        public static int bu = 2131230786;

        public static int bv = 2131230787;

        public static int bw = 2131230788;

        public static int bx = 2131230789;

        public static int bz = 2131230790;

        public static int c0 = 2131232520;

        public static int c1 = 2131232521;

        public static int c2 = 2131232551;

        public static int ca = 2131230806;

        public static int cb = 2131230815;

        public static int cc = 2131230816;

        public static int cd = 2131231081;

        public static int ce = 2131231082;

        public static int cf = 2131231083;

        public static int cg = 2131231084;

        public static int ch = 2131231085;

        public static int ci = 2131231086;

        public static int cj = 2131231545;

        public static int ck = 2131231546;

        public static int cl = 2131231547;

        public static int cm = 2131232185;

        public static int cn = 2131232186;

        public static int co = 2131232197;

        public static int cp = 2131232198;

        public static int cq = 2131232199;

        public static int cr = 2131232200;

        public static int cs = 2131232201;

        public static int ct = 2131232202;

        public static int cu = 2131232203;

        public static int cv = 2131232204;

        public static int cw = 2131232205;

        public static int cx = 2131232206;

        public static int cy = 2131232207;

        public static int cz = 2131232208;

    }

    /**
     * Auto-generated resource ids for id
     */
    public static final class id {

        private id() {
        }

        public static int a0 = 2131362245;

        public static int a1 = 2131362279;

        public static int a2 = 2131362286;

        public static int a3 = 2131362376;

        public static int a4 = 2131362380;

        public static int a5 = 2131362384;

        public static int a6 = 2131362394;

        public static int a7 = 2131362416;

        public static int a8 = 2131362417;

        public static int a9 = 2131362454;

        public static int aa = 2131361902;

        public static int ab = 2131361903;

        public static int ac = 2131361904;

        public static int ad = 2131361905;

        public static int ae = 2131361906;

        public static int af = 2131361907;

        public static int ag = 2131361908;

        public static int ah = 2131361909;

        public static int ai = 2131361910;

        public static int aj = 2131361911;

        public static int ak = 2131361912;

        public static int al = 2131361913;

        public static int am = 2131361914;

        public static int an = 2131361915;

        public static int ao = 2131361916;

        public static int ap = 2131361917;

        public static int aq = 2131361918;

        public static int ar = 2131361919;

        public static int as = 2131361922;

        public static int at = 2131361946;

        public static int au = 2131361952;

        public static int av = 2131362046;

        public static int aw = 2131362050;

        public static int ax = 2131362105;

        public static int ay = 2131362135;

        public static int az = 2131362214;

        public static int b0 = 2131364071;

        public static int b1 = 2131364088;

        public static int b2 = 2131364089;

        public static int b3 = 2131364096;

        public static int b4 = 2131364098;

        public static int b5 = 2131364199;

        public static int b6 = 2131364228;

        public static int b7 = 2131364233;

        public static int b8 = 2131364526;

        public static int b9 = 2131364527;

        public static int ba = 2131362456;

        public static int bb = 2131362465;

        public static int bc = 2131362466;

        public static int bd = 2131362467;

        public static int be = 2131362468;

        public static int bf = 2131362469;

        public static int bg = 2131362840;

        public static int bh = 2131362853;

        public static int bi = 2131362926;

        public static int bj = 2131362928;

        public static int bk = 2131362942;

        public static int bl = 2131362945;

        public static int bm = 2131362952;

        public static int bn = 2131363019;

        public static int bo = 2131363035;

        public static int bp = 2131363043;

        public static int bq = 2131363068;

        public static int br = 2131363123;

        public static int bs = 2131363132;

        public static int bt = 2131363148;

        public static int bu = 2131363190;

        public static int bv = 2131363200;

        public static int bw = 2131363236;

        public static int bx = 2131364056;

        public static int bz = 2131364058;

        public static int c0 = 2131365034;

        public static int c1 = 2131365035;

        public static int c2 = 2131365036;

        public static int c3 = 2131365037;

        public static int c4 = 2131365038;

        public static int c5 = 2131365039;

        public static int c6 = 2131365047;

        public static int c7 = 2131365048;

        public static int c8 = 2131365050;

        public static int c9 = 2131365051;

        public static int ca = 2131364539;

        public static int cb = 2131364547;

        public static int cc = 2131364568;

        public static int cd = 2131364569;

        public static int ce = 2131364573;

        public static int cf = 2131364575;

        public static int cg = 2131364576;

        public static int ch = 2131364601;

        public static int ci = 2131364604;

        public static int cj = 2131364606;

        public static int ck = 2131364608;

        public static int cl = 2131364631;

        public static int cm = 2131364668;

        public static int cn = 2131364670;

        public static int co = 2131364720;

        public static int cp = 2131364904;

        public static int cq = 2131364912;

        public static int cr = 2131364913;

        public static int cs = 2131365000;

        public static int ct = 2131365016;

        public static int cu = 2131365018;

        public static int cv = 2131365019;

        public static int cw = 2131365020;

        public static int cx = 2131365023;

        public static int cy = 2131365032;

        public static int cz = 2131365033;

        public static int d0 = 2131365418;

        public static int d1 = 2131365422;

        public static int d2 = 2131365428;

        public static int d3 = 2131365455;

        public static int d4 = 2131365458;

        public static int d5 = 2131365467;

        public static int d6 = 2131365470;

        public static int d7 = 2131365471;

        public static int d8 = 2131365472;

        public static int d9 = 2131365473;

        public static int da = 2131365079;

        public static int db = 2131365169;

        public static int dc = 2131365172;

        public static int dd = 2131365173;

        public static int de = 2131365185;

        public static int df = 2131365221;

        public static int dg = 2131365225;

        public static int dh = 2131365226;

        public static int di = 2131365227;

        public static int dj = 2131365235;

        public static int dk = 2131365277;

        public static int dl = 2131365280;

        public static int dm = 2131365283;

        public static int dn = 2131365300;

        public static int dp = 2131365315;

        public static int dq = 2131365316;

        public static int dr = 2131365317;

        public static int ds = 2131365354;

        public static int dt = 2131365356;

        public static int du = 2131365363;

        public static int dv = 2131365364;

        public static int dw = 2131365387;

        public static int dx = 2131365388;

        public static int dy = 2131365389;

        public static int dz = 2131365401;

        public static int ea = 2131365474;

        public static int eb = 2131365678;

        public static int ec = 2131365681;

        public static int ed = 2131365684;

        public static int ee = 2131365690;

        public static int ef = 2131365691;

        public static int eg = 2131365692;

        public static int eh = 2131365693;

        public static int ei = 2131365729;

        public static int ej = 2131365749;

        public static int ek = 2131365892;

        // Ids the served utilcode library reads by name; they take the app's numbers.
        public static int utvBottomIconView = com.renrilio.ninenine.R.id.utvBottomIconView;
        public static int utvLeftIconView = com.renrilio.ninenine.R.id.utvLeftIconView;
        public static int utvRightIconView = com.renrilio.ninenine.R.id.utvRightIconView;
        public static int utvTopIconView = com.renrilio.ninenine.R.id.utvTopIconView;
    }

    /**
     * Auto-generated resource ids for integer
     */
    public static final class integer {

        private integer() {
        }

        public static int aa = 2131427328;

        public static int ab = 2131427329;

        public static int ac = 2131427330;

        public static int ad = 2131427331;

        public static int ae = 2131427332;

        public static int af = 2131427333;

        public static int ag = 2131427334;

        public static int ah = 2131427335;

        public static int ai = 2131427338;

        public static int aj = 2131427342;

        public static int ak = 2131427343;

        public static int al = 2131427349;

        public static int am = 2131427350;

        public static int an = 2131427351;

        public static int ao = 2131427352;

    }

    /**
     * Auto-generated resource ids for interpolator
     */
    public static final class interpolator {

        private interpolator() {
        }

        public static int aa = 2131492871;

        public static int ab = 2131492872;

        public static int ac = 2131492873;

        public static int ad = 2131492874;

    }

    /**
     * Auto-generated resource ids for layout
     */
    public static final class layout {

        private layout() {
        }

        public static int a0 = 2131558426;

        public static int a1 = 2131558427;

        public static int a2 = 2131558481;

        public static int a3 = 2131558482;

        public static int a4 = 2131558483;

        public static int a5 = 2131558484;

        public static int a6 = 2131558485;

        public static int a7 = 2131558486;

        public static int a8 = 2131558489;

        public static int a9 = 2131558490;

        public static int aa = 2131558400;

        public static int ab = 2131558401;

        public static int ac = 2131558402;

        public static int ad = 2131558403;

        public static int ae = 2131558404;

        public static int af = 2131558405;

        public static int ag = 2131558406;

        public static int ah = 2131558407;

        public static int ai = 2131558408;

        public static int aj = 2131558409;

        public static int ak = 2131558410;

        public static int al = 2131558411;

        public static int am = 2131558412;

        public static int an = 2131558413;

        public static int ao = 2131558414;

        public static int ap = 2131558415;

        public static int aq = 2131558416;

        public static int ar = 2131558417;

        public static int as = 2131558418;

        public static int at = 2131558419;

        public static int au = 2131558420;

        public static int av = 2131558421;

        public static int aw = 2131558422;

        public static int ax = 2131558423;

        public static int ay = 2131558424;

        public static int az = 2131558425;

        public static int ba = 2131558491;

        public static int bb = 2131558492;

        public static int bc = 2131558493;

        public static int bd = 2131558494;

        public static int be = 2131558495;

        public static int bf = 2131559159;

        public static int bg = 2131559160;

        public static int bh = 2131559172;

        public static int bi = 2131559173;

        public static int bj = 2131559180;

        public static int bk = 2131559181;

        public static int bl = 2131559185;

        public static int bm = 2131559186;

        public static int bn = 2131559233;

        public static int bo = 2131559234;

        public static int bp = 2131559235;

        public static int bq = 2131559257;

        public static int br = 2131559277;

        // Layout the served utilcode library reads by name; it takes the app's number.
        public static int utils_toast_view = com.renrilio.ninenine.R.layout.utils_toast_view;
    }

    /**
     * Auto-generated resource ids for string
     */
    public static final class string {

        private string() {
        }

        public static int a0 = 2131820573;

        public static int a1 = 2131820590;

        public static int a2 = 2131820624;

        public static int a3 = 2131820636;

        public static int a4 = 2131820638;

        public static int a5 = 2131820903;

        public static int a6 = 2131820904;

        public static int a7 = 2131820941;

        public static int a8 = 2131821061;

        public static int a9 = 2131821121;

        public static int aa = 2131820547;

        public static int ab = 2131820548;

        public static int ac = 2131820549;

        public static int ad = 2131820550;

        public static int ae = 2131820551;

        public static int af = 2131820552;

        public static int ag = 2131820553;

        public static int ah = 2131820554;

        public static int ai = 2131820555;

        public static int aj = 2131820556;

        public static int ak = 2131820557;

        public static int al = 2131820558;

        public static int am = 2131820559;

        public static int an = 2131820560;

        public static int ao = 2131820561;

        public static int ap = 2131820562;

        public static int aq = 2131820563;

        public static int ar = 2131820564;

        public static int as = 2131820565;

        public static int at = 2131820566;

        public static int au = 2131820567;

        public static int av = 2131820568;

        public static int aw = 2131820569;

        public static int ax = 2131820570;

        public static int ay = 2131820571;

        public static int az = 2131820572;

        public static int ba = 2131821122;

        public static int bb = 2131821123;

        public static int bc = 2131821124;

        public static int bd = 2131821125;

        public static int be = 2131821164;

        public static int bf = 2131821324;

    }

    /**
     * Auto-generated resource ids for style
     */
    public static final class style {

        private style() {
        }

        public static int a0 = 2131886123;

        public static int a1 = 2131886124;

        public static int a2 = 2131886125;

        public static int a3 = 2131886126;

        public static int a4 = 2131886127;

        public static int a5 = 2131886128;

        public static int a6 = 2131886129;

        public static int a7 = 2131886130;

        public static int a8 = 2131886131;

        public static int a9 = 2131886132;

        public static int aa = 2131886080;

        public static int aaa = 2131886684;

        public static int aab = 2131886685;

        public static int aac = 2131886686;

        public static int aad = 2131886687;

        public static int aae = 2131886564;

        public static int aaf = 2131886565;

        public static int aag = 2131886566;

        public static int aah = 2131886567;

        public static int aai = 2131886568;

        public static int aaj = 2131886571;

        public static int aak = 2131886569;

        public static int aal = 2131886570;

        public static int aam = 2131886572;

        public static int aan = 2131886573;

        public static int aao = 2131886576;

        public static int aap = 2131886574;

        public static int aaq = 2131886575;

        public static int aar = 2131886578;

        public static int aas = 2131886579;

        public static int aat = 2131886580;

        public static int aau = 2131886583;

        public static int aav = 2131886581;

        public static int aaw = 2131886582;

        public static int aax = 2131886584;

        public static int aay = 2131886585;

        public static int aaz = 2131886586;

        public static int ab = 2131886081;

        public static int abc = 2131886740;

        public static int abd = 2131886741;

        public static int abe = 2131886742;

        public static int abf = 2131886743;

        public static int abg = 2131886744;

        public static int abh = 2131886745;

        public static int abi = 2131886746;

        public static int abj = 2131886747;

        public static int abk = 2131886748;

        public static int abl = 2131886749;

        public static int abm = 2131886750;

        public static int abn = 2131886751;

        public static int abo = 2131886752;

        public static int abp = 2131886753;

        public static int abq = 2131886754;

        public static int abr = 2131886755;

        public static int abs = 2131886756;

        public static int abt = 2131886757;

        public static int abu = 2131886758;

        public static int abv = 2131886759;

        public static int abw = 2131886760;

        public static int abx = 2131886761;

        public static int aby = 2131886762;

        public static int abz = 2131886764;

        public static int ac = 2131886082;

        public static int ad = 2131886085;

        public static int ae = 2131886086;

        public static int af = 2131886087;

        public static int ag = 2131886088;

        public static int ah = 2131886101;

        public static int ai = 2131886102;

        public static int aj = 2131886103;

        public static int ak = 2131886104;

        public static int al = 2131886105;

        public static int am = 2131886106;

        public static int an = 2131886108;

        public static int ao = 2131886107;

        public static int ap = 2131886112;

        public static int aq = 2131886113;

        public static int ar = 2131886114;

        public static int as = 2131886115;

        public static int at = 2131886116;

        public static int au = 2131886117;

        public static int av = 2131886118;

        public static int aw = 2131886119;

        public static int ax = 2131886120;

        public static int ay = 2131886121;

        public static int az = 2131886122;

        public static int b0 = 2131886162;

        public static int b1 = 2131886163;

        public static int b2 = 2131886198;

        public static int b3 = 2131886199;

        public static int b4 = 2131886200;

        public static int b5 = 2131886201;

        public static int b6 = 2131886202;

        public static int b7 = 2131886203;

        public static int b8 = 2131886204;

        public static int b9 = 2131886205;

        public static int ba = 2131886133;

        public static int bb = 2131886134;

        public static int bb0 = 2131886587;

        public static int bb1 = 2131886588;

        public static int bb2 = 2131886589;

        public static int bb3 = 2131886590;

        public static int bb4 = 2131886591;

        public static int bb5 = 2131886593;

        public static int bb6 = 2131886594;

        public static int bb7 = 2131886595;

        public static int bb8 = 2131886596;

        public static int bb9 = 2131886613;

        public static int bba = 2131886621;

        public static int bbb = 2131886614;

        public static int bbc = 2131886619;

        public static int bbd = 2131886622;

        public static int bbe = 2131886624;

        public static int bbf = 2131886625;

        public static int bbg = 2131886626;

        public static int bbh = 2131886627;

        public static int bbi = 2131886628;

        public static int bbj = 2131886636;

        public static int bbk = 2131886629;

        public static int bbl = 2131886634;

        public static int bbm = 2131886638;

        public static int bbn = 2131886639;

        public static int bbo = 2131886640;

        public static int bbp = 2131886641;

        public static int bbq = 2131886694;

        public static int bbr = 2131886695;

        public static int bbs = 2131886696;

        public static int bbt = 2131886697;

        public static int bbu = 2131886698;

        public static int bbv = 2131886699;

        public static int bbw = 2131886700;

        public static int bbx = 2131886701;

        public static int bby = 2131886702;

        public static int bbz = 2131886703;

        public static int bc = 2131886135;

        public static int bca = 2131886765;

        public static int bcb = 2131886766;

        public static int bcc = 2131886767;

        public static int bcd = 2131886768;

        public static int bce = 2131886769;

        public static int bcf = 2131886770;

        public static int bcg = 2131886771;

        public static int bch = 2131886772;

        public static int bci = 2131886773;

        public static int bcj = 2131886774;

        public static int bck = 2131886775;

        public static int bcl = 2131886776;

        public static int bcm = 2131886777;

        public static int bcn = 2131886779;

        public static int bco = 2131886792;

        public static int bcp = 2131886793;

        public static int bcq = 2131886795;

        public static int bcr = 2131886796;

        public static int bcs = 2131886799;

        public static int bct = 2131886800;

        public static int bcu = 2131886801;

        public static int bcv = 2131886802;

        public static int bcw = 2131886803;

        public static int bcx = 2131886804;

        public static int bcy = 2131886805;

        public static int bcz = 2131886807;

        public static int bd = 2131886136;

        public static int be = 2131886137;

        public static int bf = 2131886138;

        public static int bg = 2131886139;

        public static int bh = 2131886140;

        public static int bi = 2131886141;

        public static int bj = 2131886142;

        public static int bk = 2131886143;

        public static int bl = 2131886144;

        public static int bm = 2131886145;

        public static int bn = 2131886146;

        public static int bo = 2131886147;

        public static int bp = 2131886148;

        public static int bq = 2131886149;

        public static int br = 2131886150;

        public static int bs = 2131886151;

        public static int bt = 2131886152;

        public static int bu = 2131886153;

        public static int bv = 2131886154;

        public static int bw = 2131886155;

        public static int bx = 2131886156;

        public static int bz = 2131886161;

        public static int c0 = 2131886191;

        public static int c1 = 2131886192;

        public static int c2 = 2131886197;

        public static int c3 = 2131886193;

        public static int c4 = 2131886195;

        public static int c5 = 2131886196;

        public static int c6 = 2131886219;

        public static int c7 = 2131886220;

        public static int c8 = 2131886210;

        public static int c9 = 2131886211;

        public static int ca = 2131886206;

        public static int cb = 2131886164;

        public static int cc = 2131886165;

        public static int cc0 = 2131886704;

        public static int cc1 = 2131886705;

        public static int cc2 = 2131886711;

        public static int cc3 = 2131886712;

        public static int cc4 = 2131886706;

        public static int cc5 = 2131886707;

        public static int cc6 = 2131886708;

        public static int cc7 = 2131886709;

        public static int cc8 = 2131886710;

        public static int cc9 = 2131886713;

        public static int cca = 2131886714;

        public static int ccb = 2131886715;

        public static int ccc = 2131886716;

        public static int ccd = 2131886717;

        public static int cce = 2131886718;

        public static int ccf = 2131886719;

        public static int ccg = 2131886720;

        public static int cch = 2131886721;

        public static int cci = 2131886722;

        public static int ccj = 2131886723;

        public static int cck = 2131886724;

        public static int ccl = 2131886725;

        public static int ccm = 2131886726;

        public static int ccn = 2131886727;

        public static int cco = 2131886728;

        public static int ccp = 2131886729;

        public static int ccq = 2131886730;

        public static int ccr = 2131886731;

        public static int ccs = 2131886732;

        public static int cct = 2131886733;

        public static int ccu = 2131886734;

        public static int ccv = 2131886735;

        public static int ccw = 2131886736;

        public static int ccx = 2131886737;

        public static int ccy = 2131886738;

        public static int ccz = 2131886739;

        public static int cd = 2131886166;

        public static int cda = 2131886808;

        public static int cdb = 2131886810;

        public static int cdc = 2131886811;

        public static int cdd = 2131886812;

        public static int cde = 2131886818;

        public static int cdf = 2131886814;

        public static int cdg = 2131886815;

        public static int cdh = 2131886816;

        public static int cdi = 2131886817;

        public static int cdj = 2131886824;

        public static int cdk = 2131886845;

        public static int cdl = 2131886852;

        public static int cdm = 2131886853;

        public static int cdn = 2131886855;

        public static int cdo = 2131886856;

        public static int cdp = 2131886858;

        public static int cdq = 2131886859;

        public static int cdr = 2131886860;

        public static int cds = 2131886861;

        public static int cdt = 2131886862;

        public static int cdu = 2131886863;

        public static int cdv = 2131886866;

        public static int cdw = 2131886867;

        public static int cdx = 2131886871;

        public static int cdy = 2131886876;

        public static int ce = 2131886170;

        public static int cf = 2131886167;

        public static int cg = 2131886168;

        public static int ch = 2131886169;

        public static int ci = 2131886171;

        public static int cj = 2131886172;

        public static int ck = 2131886173;

        public static int cl = 2131886177;

        public static int cm = 2131886174;

        public static int cn = 2131886175;

        public static int co = 2131886176;

        public static int cp = 2131886179;

        public static int cq = 2131886180;

        public static int cr = 2131886181;

        public static int cs = 2131886182;

        public static int ct = 2131886187;

        public static int cu = 2131886183;

        public static int cv = 2131886185;

        public static int cw = 2131886186;

        public static int cx = 2131886188;

        public static int cy = 2131886189;

        public static int cz = 2131886190;

        public static int d0 = 2131886246;

        public static int d1 = 2131886247;

        public static int d2 = 2131886248;

        public static int d3 = 2131886249;

        public static int d4 = 2131886250;

        public static int d5 = 2131886251;

        public static int d6 = 2131886252;

        public static int d7 = 2131886253;

        public static int d8 = 2131886254;

        public static int d9 = 2131886255;

        public static int da = 2131886212;

        public static int db = 2131886214;

        public static int dc = 2131886215;

        public static int dd = 2131886216;

        public static int de = 2131886217;

        public static int df = 2131886230;

        public static int dg = 2131886222;

        public static int dh = 2131886223;

        public static int di = 2131886224;

        public static int dj = 2131886225;

        public static int dk = 2131886231;

        public static int dl = 2131886232;

        public static int dm = 2131886233;

        public static int dn = 2131886234;

        public static int dp = 2131886235;

        public static int dq = 2131886236;

        public static int dr = 2131886237;

        public static int ds = 2131886238;

        public static int dt = 2131886239;

        public static int du = 2131886244;

        public static int dv = 2131886240;

        public static int dw = 2131886241;

        public static int dx = 2131886242;

        public static int dy = 2131886243;

        public static int dz = 2131886245;

        public static int e0 = 2131886282;

        public static int e1 = 2131886283;

        public static int e2 = 2131886284;

        public static int e3 = 2131886285;

        public static int e4 = 2131886286;

        public static int e5 = 2131886287;

        public static int e6 = 2131886288;

        public static int e7 = 2131886289;

        public static int e8 = 2131886290;

        public static int e9 = 2131886291;

        public static int ea = 2131886256;

        public static int eb = 2131886257;

        public static int ec = 2131886258;

        public static int ed = 2131886259;

        public static int ee = 2131886265;

        public static int ef = 2131886266;

        public static int eg = 2131886260;

        public static int eh = 2131886261;

        public static int ei = 2131886262;

        public static int ej = 2131886263;

        public static int ek = 2131886264;

        public static int el = 2131886267;

        public static int em = 2131886268;

        public static int en = 2131886269;

        public static int eo = 2131886270;

        public static int ep = 2131886271;

        public static int eq = 2131886272;

        public static int er = 2131886273;

        public static int es = 2131886274;

        public static int et = 2131886275;

        public static int eu = 2131886276;

        public static int ev = 2131886277;

        public static int ew = 2131886278;

        public static int ex = 2131886279;

        public static int ey = 2131886280;

        public static int ez = 2131886281;

        public static int f0 = 2131886413;

        public static int f1 = 2131886414;

        public static int f2 = 2131886415;

        public static int f3 = 2131886416;

        public static int f4 = 2131886417;

        public static int f5 = 2131886418;

        public static int f6 = 2131886419;

        public static int f7 = 2131886420;

        public static int f8 = 2131886423;

        public static int f9 = 2131886424;

        public static int fa = 2131886292;

        public static int fb = 2131886293;

        public static int fc = 2131886294;

        public static int fd = 2131886295;

        public static int fe = 2131886296;

        public static int ff = 2131886297;

        public static int fg = 2131886298;

        public static int fh = 2131886299;

        public static int fi = 2131886300;

        public static int fj = 2131886301;

        public static int fk = 2131886303;

        public static int fl = 2131886304;

        public static int fm = 2131886305;

        public static int fn = 2131886306;

        public static int fo = 2131886309;

        public static int fp = 2131886315;

        public static int fq = 2131886316;

        public static int fr = 2131886322;

        public static int fs = 2131886323;

        public static int ft = 2131886324;

        public static int fu = 2131886407;

        public static int fv = 2131886408;

        public static int fw = 2131886409;

        public static int fx = 2131886410;

        public static int fy = 2131886411;

        public static int fz = 2131886412;

        public static int x0 = 2131886487;

        public static int x1 = 2131886488;

        public static int x2 = 2131886489;

        public static int x3 = 2131886490;

        public static int x4 = 2131886491;

        public static int x5 = 2131886492;

        public static int x6 = 2131886493;

        public static int x7 = 2131886494;

        public static int x8 = 2131886495;

        public static int x9 = 2131886496;

        public static int xa = 2131886425;

        public static int xb = 2131886426;

        public static int xc = 2131886427;

        public static int xd = 2131886428;

        public static int xe = 2131886429;

        public static int xf = 2131886430;

        public static int xg = 2131886431;

        public static int xh = 2131886437;

        public static int xi = 2131886432;

        public static int xj = 2131886433;

        public static int xk = 2131886434;

        public static int xl = 2131886435;

        public static int xm = 2131886436;

        public static int xn = 2131886438;

        public static int xo = 2131886439;

        public static int xp = 2131886476;

        public static int xq = 2131886477;

        public static int xr = 2131886478;

        public static int xs = 2131886479;

        public static int xt = 2131886480;

        public static int xu = 2131886481;

        public static int xv = 2131886482;

        public static int xw = 2131886483;

        public static int xx = 2131886484;

        public static int xy = 2131886485;

        public static int xz = 2131886486;

        public static int y0 = 2131886523;

        public static int y1 = 2131886524;

        public static int y2 = 2131886525;

        public static int y3 = 2131886527;

        public static int y4 = 2131886530;

        public static int y5 = 2131886532;

        public static int y6 = 2131886534;

        public static int y7 = 2131886535;

        public static int y8 = 2131886536;

        public static int y9 = 2131886537;

        public static int ya = 2131886497;

        public static int yb = 2131886498;

        public static int yc = 2131886499;

        public static int yd = 2131886500;

        public static int ye = 2131886501;

        public static int yf = 2131886502;

        public static int yg = 2131886503;

        public static int yh = 2131886504;

        public static int yi = 2131886505;

        public static int yj = 2131886506;

        public static int yk = 2131886507;

        public static int yl = 2131886508;

        public static int ym = 2131886509;

        public static int yn = 2131886510;

        public static int yo = 2131886511;

        public static int yp = 2131886512;

        public static int yq = 2131886513;

        public static int yr = 2131886514;

        public static int ys = 2131886515;

        public static int yt = 2131886516;

        public static int yu = 2131886517;

        public static int yv = 2131886518;

        public static int yw = 2131886519;

        public static int yx = 2131886520;

        public static int yy = 2131886521;

        public static int yz = 2131886522;

        public static int z0 = 2131886650;

        public static int z1 = 2131886651;

        public static int z2 = 2131886653;

        public static int z3 = 2131886654;

        public static int z4 = 2131886665;

        public static int z5 = 2131886666;

        public static int z6 = 2131886668;

        public static int z7 = 2131886669;

        public static int z8 = 2131886671;

        public static int z9 = 2131886683;

        public static int za = 2131886538;

        public static int zb = 2131886539;

        public static int zc = 2131886542;

        public static int zd = 2131886544;

        public static int ze = 2131886546;

        public static int zf = 2131886547;

        public static int zg = 2131886548;

        public static int zh = 2131886549;

        public static int zi = 2131886550;

        public static int zj = 2131886551;

        public static int zk = 2131886552;

        public static int zl = 2131886553;

        public static int zm = 2131886554;

        public static int zn = 2131886555;

        public static int zo = 2131886556;

        public static int zp = 2131886557;

        public static int zq = 2131886558;

        public static int zr = 2131886559;

        public static int zs = 2131886561;

        public static int zt = 2131886562;

        public static int zu = 2131886563;

        public static int zv = 2131886643;

        public static int zw = 2131886644;

        public static int zx = 2131886645;

        public static int zy = 2131886646;

        public static int zz = 2131886649;

    }

    /**
     * Auto-generated resource ids for styleable
     */
    public static final class styleable {

        private styleable() {
        }

        public static int a0 = 25;

        public static int a1 = 26;

        public static int a1a = 2;

        public static int a1b = 3;

        public static int a1c = 4;

        public static int a1d = 5;

        public static int a1e = 6;

        public static int a1f = 7;

        public static int a1g = 8;

        public static int a1h = 9;

        public static int a1i = 10;

        public static int a1j = 11;

        public static int a1k = 12;

        public static int a1l = 13;

        public static int a1m = 14;

        public static int a1n = 15;

        public static int a1o = 16;

        public static int a1p = 17;

        public static int a1q = 18;

        public static int a1r = 19;

        public static int a1s = 20;

        public static int a1u;

        public static int a1v = 1;

        public static int a1w = 2;

        public static int a1y;

        public static int a2 = 27;

        public static int a3 = 28;

        public static int a5;

        public static int a7;

        public static int aaa = 12;

        public static int aab = 13;

        public static int aac = 14;

        public static int aad = 15;

        public static int aae = 16;

        public static int aaf = 17;

        public static int aag = 18;

        public static int aah = 19;

        public static int aai = 20;

        public static int aaj = 21;

        public static int aak = 22;

        public static int aal = 23;

        public static int aam = 24;

        public static int aan = 25;

        public static int aao = 26;

        public static int aap = 27;

        public static int aaq = 28;

        public static int aar = 29;

        public static int aas = 30;

        public static int aat = 31;

        public static int aau = 32;

        public static int aav = 33;

        public static int aaw = 34;

        public static int aax = 35;

        public static int aay = 36;

        public static int aaz = 37;

        public static int ab;

        public static int abc = 8;

        public static int abd = 9;

        public static int abe = 10;

        public static int abf = 11;

        public static int abg = 12;

        public static int abh = 13;

        public static int abi = 14;

        public static int abj = 15;

        public static int abk = 16;

        public static int abm;

        public static int abo;

        public static int abp = 1;

        public static int abq = 2;

        public static int abr = 3;

        public static int abs = 4;

        public static int abt = 5;

        public static int abu = 6;

        public static int abv = 7;

        public static int abx;

        public static int aby = 1;

        public static int abz = 2;

        public static int ac = 1;

        public static int ad = 2;

        public static int ae = 3;

        public static int af = 4;

        public static int ag = 5;

        public static int ah = 6;

        public static int ai = 7;

        public static int aj = 8;

        public static int ak = 9;

        public static int al = 10;

        public static int am = 11;

        public static int an = 12;

        public static int ao = 13;

        public static int ap = 14;

        public static int aq = 15;

        public static int ar = 16;

        public static int as = 17;

        public static int at = 18;

        public static int au = 19;

        public static int av = 20;

        public static int aw = 21;

        public static int ax = 22;

        public static int axa = 16;

        public static int axb = 17;

        public static int axc = 18;

        public static int axd = 19;

        public static int axe = 20;

        public static int axf = 21;

        public static int axg = 22;

        public static int axi;

        public static int axj = 1;

        public static int axk = 2;

        public static int axl = 3;

        public static int axm = 4;

        public static int axn = 5;

        public static int axo = 6;

        public static int axp = 7;

        public static int axq = 8;

        public static int axr = 9;

        public static int axs = 10;

        public static int axt = 11;

        public static int axu = 12;

        public static int axv = 13;

        public static int axw = 14;

        public static int axx = 15;

        public static int axy = 16;

        public static int axz = 17;

        public static int ay = 23;

        public static int az = 24;

        public static int b1;

        public static int b1a;

        public static int b1b = 1;

        public static int b1d;

        public static int b1e = 1;

        public static int b1f = 2;

        public static int b1g = 3;

        public static int b1h = 4;

        public static int b1i = 5;

        public static int b1j = 6;

        public static int b1k = 7;

        public static int b1l = 8;

        public static int b1m = 9;

        public static int b1n = 10;

        public static int b1o = 11;

        public static int b1q;

        public static int b1s;

        public static int b1u;

        public static int b1v = 1;

        public static int b1w = 2;

        public static int b1x = 3;

        public static int b1y = 4;

        public static int b1z = 5;

        public static int b2 = 1;

        public static int b4;

        public static int b5 = 1;

        public static int b6 = 2;

        public static int b7 = 3;

        public static int b9;

        public static int ba;

        public static int bb = 1;

        public static int bb0 = 38;

        public static int bb1 = 39;

        public static int bb2 = 40;

        public static int bb4;

        public static int bb5 = 1;

        public static int bb6 = 2;

        public static int bb7 = 3;

        public static int bb8 = 4;

        public static int bb9 = 5;

        public static int bba = 6;

        public static int bbc;

        public static int bbd = 1;

        public static int bbe = 2;

        public static int bbf = 3;

        public static int bbg = 4;

        public static int bbh = 5;

        public static int bbi = 6;

        public static int bbj = 7;

        public static int bbk = 8;

        public static int bbl = 9;

        public static int bbm = 10;

        public static int bbn = 11;

        public static int bbo = 12;

        public static int bbp = 13;

        public static int bbq = 14;

        public static int bbr = 15;

        public static int bbs = 16;

        public static int bbu;

        public static int bbv = 1;

        public static int bbx;

        public static int bby = 1;

        public static int bbz = 2;

        public static int bc = 2;

        public static int bca = 3;

        public static int bcb = 4;

        public static int bcc = 5;

        public static int bcd = 6;

        public static int bcf;

        public static int bcg = 1;

        public static int bch = 2;

        public static int bci = 3;

        public static int bcj = 4;

        public static int bck = 5;

        public static int bcl = 6;

        public static int bcm = 7;

        public static int bcn = 8;

        public static int bco = 9;

        public static int bcq;

        public static int bcr = 1;

        public static int bcs = 2;

        public static int bcu;

        public static int bcv = 1;

        public static int bcw = 2;

        public static int bcx = 3;

        public static int bcy = 4;

        public static int bcz = 5;

        public static int bd = 3;

        public static int be = 4;

        public static int bf = 5;

        public static int bh;

        public static int bi = 1;

        public static int bk;

        public static int bl = 1;

        public static int bm = 2;

        public static int bn = 3;

        public static int bo = 4;

        public static int bp = 5;

        public static int bq = 6;

        public static int br = 7;

        public static int bt;

        public static int bu = 1;

        public static int bv = 2;

        public static int bw = 3;

        public static int bx = 4;

        public static int bxa = 18;

        public static int bxb = 19;

        public static int bxc = 20;

        public static int bxd = 21;

        public static int bxe = 22;

        public static int bxf = 23;

        public static int bxg = 24;

        public static int bxh = 25;

        public static int bxi = 26;

        public static int bxj = 27;

        public static int bxk = 28;

        public static int bxl = 29;

        public static int bxm = 30;

        public static int bxn = 31;

        public static int bxo = 32;

        public static int bxp = 33;

        public static int bxq = 34;

        public static int bxr = 35;

        public static int bxs = 36;

        public static int bxt = 37;

        public static int bxu = 38;

        public static int bxv = 39;

        public static int bxw = 40;

        public static int bxx = 41;

        public static int bxy = 42;

        public static int bxz = 43;

        public static int bz = 5;

        public static int c0;

        public static int c1 = 1;

        public static int c1a = 6;

        public static int c1b = 7;

        public static int c1c = 8;

        public static int c1d = 9;

        public static int c1e = 10;

        public static int c1f = 11;

        public static int c1g = 12;

        public static int c1h = 13;

        public static int c1i = 14;

        public static int c1j = 15;

        public static int c1k = 16;

        public static int c1m;

        public static int c1n = 1;

        public static int c1o = 2;

        public static int c1q;

        public static int c1r = 1;

        public static int c1s = 2;

        public static int c1t = 3;

        public static int c1u = 4;

        public static int c1v = 5;

        public static int c1w = 6;

        public static int c1x = 7;

        public static int c1z;

        public static int c2 = 2;

        public static int c3 = 3;

        public static int c4 = 4;

        public static int c5 = 5;

        public static int c6 = 6;

        public static int c8;

        public static int c9 = 1;

        public static int ca = 1;

        public static int cb = 2;

        public static int cc = 3;

        public static int cc0 = 3;

        public static int cc1 = 4;

        public static int cc3;

        public static int cc4 = 1;

        public static int cc5 = 2;

        public static int cc6 = 3;

        public static int cc8;

        public static int cc9 = 1;

        public static int ccb;

        public static int ccc = 1;

        public static int ccd = 2;

        public static int cce = 3;

        public static int ccf = 4;

        public static int ccg = 5;

        public static int cch = 6;

        public static int ccj;

        public static int cck = 1;

        public static int ccl = 2;

        public static int ccm = 3;

        public static int ccn = 4;

        public static int cco = 5;

        public static int ccp = 6;

        public static int ccq = 7;

        public static int ccs;

        public static int cct = 1;

        public static int ccu = 2;

        public static int ccv = 3;

        public static int ccw = 4;

        public static int ccx = 5;

        public static int ccy = 6;

        public static int ccz = 7;

        public static int cd = 4;

        public static int cda = 6;

        public static int cdb = 7;

        public static int cdc = 8;

        public static int cdd = 9;

        public static int cde = 10;

        public static int cdf = 11;

        public static int cdh;

        public static int cdi = 1;

        public static int cdk;

        public static int cdl = 1;

        public static int cdm = 2;

        public static int cdn = 3;

        public static int cdo = 4;

        public static int cdp = 5;

        public static int cdq = 6;

        public static int cdr = 7;

        public static int cds = 8;

        public static int cdu;

        public static int cdv = 1;

        public static int cdw = 2;

        public static int cdx = 3;

        public static int cdz;

        public static int ce = 5;

        public static int cf = 6;

        public static int cg = 7;

        public static int ci;

        public static int cj = 1;

        public static int ck = 2;

        public static int cl = 3;

        public static int cn;

        public static int co = 1;

        public static int cq;

        public static int cr = 1;

        public static int cs = 2;

        public static int ct = 3;

        public static int cv;

        public static int cw = 1;

        public static int cx = 2;

        public static int cxa = 44;

        public static int cxb = 45;

        public static int cxc = 46;

        public static int cxd = 47;

        public static int cxe = 48;

        public static int cxf = 49;

        public static int cxg = 50;

        public static int cxh = 51;

        public static int cxi = 52;

        public static int cxj = 53;

        public static int cxk = 54;

        public static int cxl = 55;

        public static int cxm = 56;

        public static int cxn = 57;

        public static int cxo = 58;

        public static int cxp = 59;

        public static int cxq = 60;

        public static int cxr = 61;

        public static int cxt;

        public static int cxu = 1;

        public static int cxv = 2;

        public static int cxx;

        public static int cxy = 1;

        public static int cxz = 2;

        public static int cy = 3;

        public static int d0 = 5;

        public static int d1 = 6;

        public static int d2 = 7;

        public static int d3 = 8;

        public static int d4 = 9;

        public static int d5 = 10;

        public static int d6 = 11;

        public static int d7 = 12;

        public static int d8 = 13;

        public static int d9 = 14;

        public static int da = 2;

        public static int db = 3;

        public static int dc = 4;

        public static int dd = 5;

        public static int de = 6;

        public static int dea = 1;

        public static int dec;

        public static int ded = 1;

        public static int dee = 2;

        public static int def = 3;

        public static int deg = 4;

        public static int deh = 5;

        public static int dei = 6;

        public static int dej = 7;

        public static int dek = 8;

        public static int del = 9;

        public static int dem = 10;

        public static int den = 11;

        public static int deo = 12;

        public static int dep = 13;

        public static int deq = 14;

        public static int der = 15;

        public static int des = 16;

        public static int det = 17;

        public static int deu = 18;

        public static int dev = 19;

        public static int dew = 20;

        public static int dey;

        public static int dez = 1;

        public static int df = 7;

        public static int dg = 8;

        public static int dh = 9;

        public static int di = 10;

        public static int dj = 11;

        public static int dk = 12;

        public static int dl = 13;

        public static int dm = 14;

        public static int dn = 15;

        public static int dp = 16;

        public static int dq = 17;

        public static int dr = 18;

        public static int ds = 19;

        public static int dt = 20;

        public static int dv;

        public static int dw = 1;

        public static int dx = 2;

        public static int dy = 3;

        public static int dz = 4;

        public static int e0 = 41;

        public static int e1 = 42;

        public static int e2 = 43;

        public static int e3 = 44;

        public static int e4 = 45;

        public static int e5 = 46;

        public static int e6 = 47;

        public static int e7 = 48;

        public static int e8 = 49;

        public static int e9 = 50;

        public static int ea = 15;

        public static int eb = 16;

        public static int ec = 17;

        public static int ed = 18;

        public static int ee = 19;

        public static int ef = 20;

        public static int eg = 21;

        public static int eh = 22;

        public static int ei = 23;

        public static int ej = 24;

        public static int ek = 25;

        public static int el = 26;

        public static int em = 27;

        public static int en = 28;

        public static int eo = 29;

        public static int ep = 30;

        public static int eq = 31;

        public static int er = 32;

        public static int es = 33;

        public static int et = 34;

        public static int eu = 35;

        public static int ev = 36;

        public static int ew = 37;

        public static int ex = 38;

        public static int ey = 39;

        public static int ez = 40;

        public static int f0 = 77;

        public static int f1 = 78;

        public static int f2 = 79;

        public static int f3 = 80;

        public static int f4 = 81;

        public static int f5 = 82;

        public static int f6 = 83;

        public static int f7 = 84;

        public static int f8 = 85;

        public static int f9 = 86;

        public static int fa = 51;

        public static int fb = 52;

        public static int fc = 53;

        public static int fd = 54;

        public static int fe = 55;

        public static int ff = 56;

        public static int fg = 57;

        public static int fh = 58;

        public static int fi = 59;

        public static int fj = 60;

        public static int fk = 61;

        public static int fl = 62;

        public static int fm = 63;

        public static int fn = 64;

        public static int fo = 65;

        public static int fp = 66;

        public static int fq = 67;

        public static int fr = 68;

        public static int fs = 69;

        public static int ft = 70;

        public static int fu = 71;

        public static int fv = 72;

        public static int fw = 73;

        public static int fx = 74;

        public static int fy = 75;

        public static int fz = 76;

        public static int ixa = 3;

        public static int ixb = 4;

        public static int ixc = 5;

        public static int ixd = 6;

        public static int ixe = 7;

        public static int ixf = 8;

        public static int ixg = 9;

        public static int ixh = 10;

        public static int ixi = 11;

        public static int ixj = 12;

        public static int ixk = 13;

        public static int ixl = 14;

        public static int ixm = 15;

        public static int ixn = 16;

        public static int ixo = 17;

        public static int ixp = 18;

        public static int ixq = 19;

        public static int ixr = 20;

        public static int ixs = 21;

        public static int ixt = 22;

        public static int ixu = 23;

        public static int ixv = 24;

        public static int ixw = 25;

        public static int ixx = 26;

        public static int ixy = 27;

        public static int ixz = 28;

        public static int jxa = 29;

        public static int jxc;

        public static int jxd = 1;

        public static int jxe = 2;

        public static int jxf = 3;

        public static int jxg = 4;

        public static int jxi;

        public static int jxj = 1;

        public static int jxk = 2;

        public static int jxm;

        public static int jxn = 1;

        public static int jxo = 2;

        public static int x0 = 113;

        public static int x0a = 1;

        public static int x0b = 2;

        public static int x0c = 3;

        public static int x0d = 4;

        public static int x0f;

        public static int x0g = 1;

        public static int x0h = 2;

        public static int x0i = 3;

        public static int x0j = 4;

        public static int x0k = 5;

        public static int x0m;

        public static int x0o;

        public static int x0p = 1;

        public static int x0q = 2;

        public static int x0r = 3;

        public static int x0s = 4;

        public static int x0t = 5;

        public static int x0u = 6;

        public static int x0v = 7;

        public static int x0w = 8;

        public static int x0x = 9;

        public static int x0y = 10;

        public static int x0z = 11;

        public static int x1 = 114;

        public static int x2 = 115;

        public static int x3 = 116;

        public static int x4 = 117;

        public static int x5 = 118;

        public static int x6 = 119;

        public static int x7 = 120;

        public static int x8 = 121;

        public static int x9 = 122;

        public static int xa = 87;

        public static int xb = 88;

        public static int xc = 89;

        public static int xd = 90;

        public static int xe = 91;

        public static int xf = 92;

        public static int xg = 93;

        public static int xh = 94;

        public static int xi = 95;

        public static int xj = 96;

        public static int xk = 97;

        public static int xl = 98;

        public static int xm = 99;

        public static int xn = 100;

        public static int xo = 101;

        public static int xp = 102;

        public static int xq = 103;

        public static int xr = 104;

        public static int xs = 105;

        public static int xt = 106;

        public static int xu = 107;

        public static int xv = 108;

        public static int xw = 109;

        public static int xx = 110;

        public static int xy = 111;

        public static int xya = 2;

        public static int xyb = 3;

        public static int xyc = 4;

        public static int xyd = 5;

        public static int xye = 6;

        public static int xyf = 7;

        public static int xyg = 8;

        public static int xyh = 9;

        public static int xyj;

        public static int xyk = 1;

        public static int xyl = 2;

        public static int xym = 3;

        public static int xyn = 4;

        public static int xyo = 5;

        public static int xyq;

        public static int xyr = 1;

        public static int xys = 2;

        public static int xyt = 3;

        public static int xyu = 4;

        public static int xyv = 5;

        public static int xyw = 6;

        public static int xyx = 7;

        public static int xyy = 8;

        public static int xyz = 9;

        public static int xz = 112;

        public static int y0 = 9;

        public static int y0a = 12;

        public static int y0b = 13;

        public static int y0d;

        public static int y0e = 1;

        public static int y0f = 2;

        public static int y0h;

        public static int y0i = 1;

        public static int y0j = 2;

        public static int y0k = 3;

        public static int y0l = 4;

        public static int y0m = 5;

        public static int y0n = 6;

        public static int y0o = 7;

        public static int y0p = 8;

        public static int y0q = 9;

        public static int y0r = 10;

        public static int y0s = 11;

        public static int y0t = 12;

        public static int y0u = 13;

        public static int y0v = 14;

        public static int y0w = 15;

        public static int y0x = 16;

        public static int y0y = 17;

        public static int y0z = 18;

        public static int y1 = 10;

        public static int y2 = 11;

        public static int y4;

        public static int y5 = 1;

        public static int y6 = 2;

        public static int y7 = 3;

        public static int y8 = 4;

        public static int y9 = 5;

        public static int ya = 123;

        public static int yb = 124;

        public static int yc = 125;

        public static int yd = 126;

        public static int yf;

        public static int yg = 1;

        public static int yh = 2;

        public static int yi = 3;

        public static int yj = 4;

        public static int yk = 5;

        public static int yl = 6;

        public static int ym = 7;

        public static int yn = 8;

        public static int yo = 9;

        public static int yp = 10;

        public static int yr;

        public static int ys = 1;

        public static int yt = 2;

        public static int yu = 3;

        public static int yv = 4;

        public static int yw = 5;

        public static int yx = 6;

        public static int yy = 7;

        public static int yz = 8;

        public static int yza = 10;

        public static int yzb = 11;

        public static int yzc = 12;

        public static int yzd = 13;

        public static int yze = 14;

        public static int yzf = 15;

        public static int yzg = 16;

        public static int yzh = 17;

        public static int yzi = 18;

        public static int yzj = 19;

        public static int yzk = 20;

        public static int yzl = 21;

        public static int yzm = 22;

        public static int yzo;

        public static int yzp = 1;

        public static int yzq = 2;

        public static int yzr = 3;

        public static int yzs = 4;

        public static int yzt = 5;

        public static int yzu = 6;

        public static int yzv = 7;

        public static int yzw = 8;

        public static int yzy;

        public static int yzz = 1;

        public static int z0 = 2;

        public static int z0a = 19;

        public static int z0b = 20;

        public static int z0c = 21;

        public static int z0d = 22;

        public static int z0e = 23;

        public static int z0f = 24;

        public static int z0h;

        public static int z0i = 1;

        public static int z0j = 2;

        public static int z0k = 3;

        public static int z0l = 4;

        public static int z0m = 5;

        public static int z0n = 6;

        public static int z0o = 7;

        public static int z0p = 8;

        public static int z0q = 9;

        public static int z0r = 10;

        public static int z0s = 11;

        public static int z0t = 12;

        public static int z0u = 13;

        public static int z0v = 14;

        public static int z0w = 15;

        public static int z1 = 3;

        public static int z2 = 4;

        public static int z3 = 5;

        public static int z4 = 6;

        public static int z5 = 7;

        public static int z6 = 8;

        public static int z7 = 9;

        public static int z8 = 10;

        public static int z9 = 11;

        public static int za = 6;

        public static int zb = 7;

        public static int zc = 8;

        public static int zd = 9;

        public static int ze = 10;

        public static int zf = 11;

        public static int zg = 12;

        public static int zi;

        public static int zk;

        public static int zl = 1;

        public static int zm = 2;

        public static int zn = 3;

        public static int zo = 4;

        public static int zp = 5;

        public static int zq = 6;

        public static int zr = 7;

        public static int zs = 8;

        public static int zt = 9;

        public static int zu = 10;

        public static int zv = 11;

        public static int zw = 12;

        public static int zy;

        public static int zz = 1;

        public static int[] aa = {2130968646, 2130968653, 2130968654, 2130968879, 2130968880, 2130968881, 2130968882,
                2130968883, 2130968884, 2130968937, 2130968958, 2130968959, 2130969111, 2130969243, 2130969249,
                2130969257, 2130969258, 2130969280, 2130969327, 2130969366, 2130969687, 2130969800, 2130969870,
                2130969879, 2130969880, 2130970329, 2130970332, 2130970470, 2130970480};

        public static int[] a4 = {16842931};

        public static int[] a6 = {16843071};

        public static int[] a8 = new int[0];

        public static int[] a9 = {2130968646, 2130968653, 2130968834, 2130969243, 2130970332, 2130970480};

        public static int[] bg = {2130969134, 2130969349};

        public static int[] bj = {16842994, 2130968762, 2130968763, 2130969674, 2130969675, 2130969797, 2130970165,
                2130970178};

        public static int[] bs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] b0 = {16842960, 16843161};

        public static int[] b3 = {16843161, 16843849, 16843850, 16843851};

        public static int[] b8 = {16842964, 16843919, 16844096, 2130969111, 2130969136, 2130969662, 2130969663,
                2130970316};

        public static int[] ch = {2130970310, 2130970311, 2130970313, 2130970314};

        public static int[] cm = {2130969656, 2130969657};

        public static int[] cp = {16843033, 2130970193, 2130970468, 2130970469};

        public static int[] cu = {16843074, 2130970461, 2130970462, 2130970463};

        public static int[] cz = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        public static int[] c7 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969158,
                2130969215, 2130969224, 2130969583, 2130969665, 2130970400, 2130970432};

        public static int[] du = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620,
                2130968638, 2130968698, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968764,
                2130968765, 2130968784, 2130968791, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
                2130968846, 2130968847, 2130968854, 2130968855, 2130968861, 2130968892, 2130968955, 2130968956,
                2130968957, 2130968963, 2130968965, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110,
                2130969257, 2130969326, 2130969670, 2130969671, 2130969672, 2130969673, 2130969676, 2130969677,
                2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969841,
                2130969842, 2130969843, 2130969869, 2130969871, 2130969889, 2130969891, 2130969892, 2130969893,
                2130970119, 2130970120, 2130970121, 2130970122, 2130970190, 2130970191, 2130970343, 2130970411,
                2130970413, 2130970414, 2130970415, 2130970417, 2130970418, 2130970419, 2130970420, 2130970423,
                2130970427, 2130970482, 2130970483, 2130970484, 2130970485, 2130970526, 2130970558, 2130970559,
                2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970567};

        public static int[] ye = {2130968655, 2130969111, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
                2130969250, 2130969835, 2130969837, 2130969838};

        public static int[] yq = {2130968655, 2130969111, 2130969358, 2130969361, 2130969363, 2130969364, 2130969367,
                2130969379, 2130969380, 2130969381, 2130969574, 2130969743};

        public static int[] y3 = {16843840, 2130968655, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678,
                2130968680, 2130968681, 2130968682, 2130969231, 2130970142, 2130970145};

        public static int[] zh = {2130968623};

        public static int[] zj = {16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773,
                2130968774, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889};

        public static int[] zx = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968787, 2130968788,
                2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798,
                2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811,
                2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969125,
                2130969248, 2130969281, 2130969285, 2130969909, 2130970142, 2130970145, 2130970162, 2130970429,
                2130970438};

        public static int[] bb3 = {2130968786, 2130968803, 2130968804, 2130968805, 2130970125, 2130970179, 2130970180};

        public static int[] bbb = {2130968838, 2130968839, 2130968890, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969141, 2130969142, 2130969143, 2130969739, 2130970099, 2130970101, 2130970317, 2130970470,
                2130970471, 2130970481};

        public static int[] bbt = {2130969592, 2130969593};

        public static int[] bbw = {16843173, 16843551, 16844359, 2130968624, 2130969571};

        public static int[] cc2 = {16843015, 2130968760, 2130968766, 2130968767};

        public static int[] cc7 = {2130969385, 2130970315};

        public static int[] cca = {16842931, 2130969589, 2130969590, 2130969591, 2130969636, 2130969648, 2130969649};

        public static int[] cci = {2130968635, 2130968636, 2130968666, 2130968840, 2130969099, 2130969230, 2130970189,
                2130970449};

        public static int[] ccr = {16842766, 2130968655, 2130968656, 2130968683, 2130969111, 2130969125, 2130969151,
                2130969152, 2130969248, 2130969261, 2130969737, 2130969876, 2130969909, 2130970142, 2130970145,
                2130970162, 2130970519};

        public static int[] abl = {2130968672};

        public static int[] abn = {2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969375,
                2130969666};

        public static int[] abw = {2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222};

        public static int[] bce = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969214, 2130969223, 2130969224,
                2130969225, 2130970508};

        public static int[] bcp = {16843017, 16843264, 2130969227};

        public static int[] bct = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};

        public static int[] cdg = {16843173, 16844052};

        public static int[] cdj = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968959, 2130968964, 2130969742,
                2130970161};

        public static int[] cdt = {16842931, 16842996, 16842997, 16843137};

        public static int[] cdy = {16843436, 16843437};

        public static int[] deb = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656,
                2130968902, 2130969111, 2130969280, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287,
                2130969909, 2130970142, 2130970145, 2130970324, 2130970325};

        public static int[] dex = {16843237, 2130968771, 2130968787, 2130968789, 2130969909, 2130970142, 2130970145,
                2130970312, 2130970324, 2130970325};

        public static int[] xyi = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static int[] xyp = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968625,
                2130968878, 2130969286, 2130969287, 2130969805, 2130970157, 2130970487};

        public static int[] yzn = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969875,
                2130970327};

        public static int[] yzx = {16842964, 16842973, 16843039, 2130969111, 2130969241, 2130969358, 2130969360,
                2130969362, 2130969363, 2130969364, 2130969365, 2130969368, 2130969369, 2130969370, 2130969371,
                2130969372, 2130969373, 2130969374, 2130969378, 2130969381, 2130969743};

        public static int[] a1t = {16843126, 16843465, 2130969832};

        public static int[] a1x = {2130970309};

        public static int[] a1z = {2130969834, 2130969840};

        public static int[] b1c = {16842948, 16842987, 16842993, 2130969153, 2130969154, 2130969155, 2130969156,
                2130969157, 2130969587, 2130969907, 2130970186, 2130970301};

        public static int[] b1p = {2130969350};

        public static int[] b1r = {2130968679};

        public static int[] b1t = {16842970, 16843039, 16843296, 16843364, 2130968827, 2130968862, 2130968949,
                2130969232, 2130969325, 2130969584, 2130969886, 2130969887, 2130970117, 2130970118, 2130970328,
                2130970336, 2130970528};

        public static int[] c1l = {2130970183, 2130970184, 2130970185};

        public static int[] c1p = {16843039, 2130968611, 2130968630, 2130968652, 2130968655, 2130968656, 2130969111,
                2130969732};

        public static int[] c1y = {16842930, 16843126, 16843131, 16843362, 2130969870};

        public static int[] x0e = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] x0l = {16843161};

        public static int[] x0n = {16843044, 16843045, 16843074, 2130970164, 2130970192, 2130970339, 2130970341,
                2130970345, 2130970454, 2130970456, 2130970457, 2130970492, 2130970498, 2130970499};

        public static int[] y0c = {16842754, 16842994, 16843087};

        public static int[] y0g = {2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353,
                2130970354, 2130970355, 2130970356, 2130970357, 2130970358, 2130970359, 2130970360, 2130970361,
                2130970362, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367, 2130970368, 2130970370,
                2130970371, 2130970372};

        public static int[] z0g = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969215, 2130969224, 2130970400, 2130970424, 2130970425,
                2130970426, 2130970428, 2130970432, 2130970437, 2130970439, 2130970509};

        public static int[] axh = {16842766, 16842906, 16843088, 2130968703, 2130968704, 2130968705, 2130968706,
                2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968915,
                2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                2130969131, 2130969132, 2130969244, 2130969245, 2130969246, 2130969247, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969857,
                2130969858, 2130969859, 2130969872, 2130969873, 2130969874, 2130970142, 2130970145, 2130970304,
                2130970305, 2130970306, 2130970307, 2130970308, 2130970333, 2130970334, 2130970335};

        public static int[] cxs = {16842804, 2130969123, 2130969124};

        public static int[] cxw = {16842927, 16843072, 2130968761, 2130968835, 2130968837, 2130968879, 2130968880,
                2130968881, 2130968882, 2130968883, 2130968884, 2130969687, 2130969688, 2130969733, 2130969743,
                2130969798, 2130969799, 2130969870, 2130970329, 2130970330, 2130970331, 2130970470, 2130970472,
                2130970473, 2130970474, 2130970475, 2130970476, 2130970477, 2130970478, 2130970479};

        public static int[] jxb = {16842752, 16842970, 2130969836, 2130969839, 2130970447};

        public static int[] jxh = {16842964, 2130968655, 2130968656};

        public static int[] jxl = {16842960, 16842994, 16842995};

    }

    /**
     * Auto-generated resource ids for xml
     */
    public static final class xml {

        private xml() {
        }

        public static int aa = 2132017174;

    }

}

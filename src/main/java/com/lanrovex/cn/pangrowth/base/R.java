package com.lanrovex.cn.pangrowth.base;

public final class R
{
    private R() {}
    
    public static final class anim
    {
        private anim() {}
        
        public static int animResAa = 2130771968;
        
        public static int animResAb = 2130771969;
        
        public static int animResAc = 2130771970;
        
        public static int animResAd = 2130771971;
        
        public static int animResAe = 2130771972;
        
        public static int animResAf = 2130771973;
        
        public static int animResAg = 2130771974;
        
        public static int animResAh = 2130771975;
        
        public static int animResAi = 2130771976;
        
        public static int animResAj = 2130771977;
        
        public static int animResAk = 2130771978;
        
        public static int animResAl = 2130771979;
        
        public static int animResAm = 2130772014;
        
        public static int animResAn = 2130772015;
        
        public static int animResAo = 2130772016;
        
        public static int animResAp = 2130772017;
        
        public static int animResAq = 2130772020;
        
        public static int animResAr = 2130772021;
        
        public static int animResAs = 2130772022;
        
        public static int animResAt = 2130772023;
        
        public static int animResAu = 2130772024;
    }
    
    public static final class animator
    {
        private animator() {}
        
        public static int animatorResAa = 2130837504;
        
        public static int animatorResAb = 2130837505;
        
        public static int animatorResAc = 2130837506;
        
        public static int animatorResAd = 2130837514;
        
        public static int animatorResAe = 2130837515;
        
        public static int animatorResAf = 2130837517;
        
        public static int animatorResAg = 2130837522;
        
        public static int animatorResAh = 2130837523;
        
        public static int animatorResAi = 2130837524;
        
        public static int animatorResAj = 2130837525;
    }
    
    public static final class attr
    {
        private attr() {}
        
        public static int attrResA0 = 2130968604;
        
        public static int attrResA1 = 2130968605;
        
        public static int attrResA2 = 2130968607;
        
        public static int attrResA3 = 2130968608;
        
        public static int attrResA4 = 2130968609;
        
        public static int attrResA5 = 2130968610;
        
        public static int attrResA6 = 2130968612;
        
        public static int attrResA7 = 2130968613;
        
        public static int attrResA8 = 2130968617;
        
        public static int attrResA9 = 2130968618;
        
        public static int attrResAa = 2130968577;
        
        public static int attrResAaa = 2130969617;
        
        public static int attrResAab = 2130969618;
        
        public static int attrResAac = 2130969619;
        
        public static int attrResAad = 2130969620;
        
        public static int attrResAae = 2130969621;
        
        public static int attrResAaf = 2130969622;
        
        public static int attrResAag = 2130969623;
        
        public static int attrResAah = 2130969624;
        
        public static int attrResAai = 2130969626;
        
        public static int attrResAaj = 2130969627;
        
        public static int attrResAak = 2130969628;
        
        public static int attrResAal = 2130969629;
        
        public static int attrResAam = 2130969630;
        
        public static int attrResAan = 2130969631;
        
        public static int attrResAao = 2130969632;
        
        public static int attrResAap = 2130969633;
        
        public static int attrResAaq = 2130969634;
        
        public static int attrResAar = 2130969635;
        
        public static int attrResAas = 2130969636;
        
        public static int attrResAat = 2130969637;
        
        public static int attrResAau = 2130969638;
        
        public static int attrResAav = 2130969642;
        
        public static int attrResAaw = 2130969643;
        
        public static int attrResAax = 2130969644;
        
        public static int attrResAay = 2130969645;
        
        public static int attrResAaz = 2130969646;
        
        public static int attrResAb = 2130968578;
        
        public static int attrResAbc = 2130970157;
        
        public static int attrResAbd = 2130970161;
        
        public static int attrResAbe = 2130970162;
        
        public static int attrResAbf = 2130970164;
        
        public static int attrResAbg = 2130970165;
        
        public static int attrResAbh = 2130970178;
        
        public static int attrResAbi = 2130970179;
        
        public static int attrResAbj = 2130970180;
        
        public static int attrResAbk = 2130970183;
        
        public static int attrResAbl = 2130970184;
        
        public static int attrResAbm = 2130970186;
        
        public static int attrResAbn = 2130970189;
        
        public static int attrResAbo = 2130970190;
        
        public static int attrResAbp = 2130970191;
        
        public static int attrResAbq = 2130970192;
        
        public static int attrResAbr = 2130970193;
        
        public static int attrResAbs = 2130970301;
        
        public static int attrResAbt = 2130970309;
        
        public static int attrResAbu = 2130970310;
        
        public static int attrResAbv = 2130970311;
        
        public static int attrResAbw = 2130970313;
        
        public static int attrResAbx = 2130970314;
        
        public static int attrResAby = 2130970315;
        
        public static int attrResAbz = 2130970317;
        
        public static int attrResAc = 2130968579;
        
        public static int attrResAd = 2130968580;
        
        public static int attrResAe = 2130968581;
        
        public static int attrResAf = 2130968582;
        
        public static int attrResAg = 2130968583;
        
        public static int attrResAh = 2130968584;
        
        public static int attrResAi = 2130968585;
        
        public static int attrResAj = 2130968586;
        
        public static int attrResAk = 2130968587;
        
        public static int attrResAl = 2130968588;
        
        public static int attrResAm = 2130968589;
        
        public static int attrResAn = 2130968590;
        
        public static int attrResAo = 2130968591;
        
        public static int attrResAp = 2130968592;
        
        public static int attrResAq = 2130968593;
        
        public static int attrResAr = 2130968594;
        
        public static int attrResAs = 2130968596;
        
        public static int attrResAt = 2130968597;
        
        public static int attrResAu = 2130968598;
        
        public static int attrResAv = 2130968599;
        
        public static int attrResAw = 2130968600;
        
        public static int attrResAx = 2130968601;
        
        public static int attrResAy = 2130968602;
        
        public static int attrResAz = 2130968603;
        
        public static int attrResB0 = 2130968680;
        
        public static int attrResB1 = 2130968682;
        
        public static int attrResB2 = 2130968683;
        
        public static int attrResB3 = 2130968698;
        
        public static int attrResB4 = 2130968699;
        
        public static int attrResB5 = 2130968700;
        
        public static int attrResB6 = 2130968701;
        
        public static int attrResB7 = 2130968702;
        
        public static int attrResB8 = 2130968703;
        
        public static int attrResB9 = 2130968704;
        
        public static int attrResBa = 2130968619;
        
        public static int attrResBb = 2130968620;
        
        public static int attrResBb0 = 2130969647;
        
        public static int attrResBb1 = 2130969648;
        
        public static int attrResBb2 = 2130969649;
        
        public static int attrResBb3 = 2130969654;
        
        public static int attrResBb4 = 2130969656;
        
        public static int attrResBb5 = 2130969657;
        
        public static int attrResBb6 = 2130969662;
        
        public static int attrResBb7 = 2130969665;
        
        public static int attrResBb8 = 2130969666;
        
        public static int attrResBb9 = 2130969670;
        
        public static int attrResBba = 2130969673;
        
        public static int attrResBbb = 2130969674;
        
        public static int attrResBbc = 2130969675;
        
        public static int attrResBbd = 2130969676;
        
        public static int attrResBbe = 2130969677;
        
        public static int attrResBbf = 2130969678;
        
        public static int attrResBbg = 2130969679;
        
        public static int attrResBbh = 2130969680;
        
        public static int attrResBbi = 2130969682;
        
        public static int attrResBbj = 2130969683;
        
        public static int attrResBbk = 2130969687;
        
        public static int attrResBbl = 2130969688;
        
        public static int attrResBbm = 2130969717;
        
        public static int attrResBbn = 2130969729;
        
        public static int attrResBbo = 2130969732;
        
        public static int attrResBbp = 2130969733;
        
        public static int attrResBbq = 2130969737;
        
        public static int attrResBbr = 2130969742;
        
        public static int attrResBbs = 2130969743;
        
        public static int attrResBbt = 2130969797;
        
        public static int attrResBbu = 2130969798;
        
        public static int attrResBbv = 2130969799;
        
        public static int attrResBbw = 2130969800;
        
        public static int attrResBbx = 2130969801;
        
        public static int attrResBby = 2130969805;
        
        public static int attrResBbz = 2130969832;
        
        public static int attrResBc = 2130968623;
        
        public static int attrResBca = 2130970324;
        
        public static int attrResBcb = 2130970325;
        
        public static int attrResBcc = 2130970327;
        
        public static int attrResBcd = 2130970328;
        
        public static int attrResBce = 2130970329;
        
        public static int attrResBcf = 2130970330;
        
        public static int attrResBcg = 2130970331;
        
        public static int attrResBch = 2130970332;
        
        public static int attrResBci = 2130970336;
        
        public static int attrResBcj = 2130970339;
        
        public static int attrResBck = 2130970341;
        
        public static int attrResBcl = 2130970343;
        
        public static int attrResBcm = 2130970345;
        
        public static int attrResBcn = 2130970347;
        
        public static int attrResBco = 2130970348;
        
        public static int attrResBcp = 2130970349;
        
        public static int attrResBcq = 2130970350;
        
        public static int attrResBcr = 2130970351;
        
        public static int attrResBcs = 2130970352;
        
        public static int attrResBct = 2130970353;
        
        public static int attrResBcu = 2130970354;
        
        public static int attrResBcv = 2130970355;
        
        public static int attrResBcw = 2130970356;
        
        public static int attrResBcx = 2130970357;
        
        public static int attrResBcy = 2130970358;
        
        public static int attrResBcz = 2130970359;
        
        public static int attrResBd = 2130968624;
        
        public static int attrResBe = 2130968625;
        
        public static int attrResBf = 2130968635;
        
        public static int attrResBg = 2130968636;
        
        public static int attrResBh = 2130968638;
        
        public static int attrResBi = 2130968639;
        
        public static int attrResBj = 2130968640;
        
        public static int attrResBk = 2130968641;
        
        public static int attrResBl = 2130968642;
        
        public static int attrResBm = 2130968643;
        
        public static int attrResBn = 2130968646;
        
        public static int attrResBo = 2130968653;
        
        public static int attrResBp = 2130968654;
        
        public static int attrResBq = 2130968655;
        
        public static int attrResBr = 2130968656;
        
        public static int attrResBs = 2130968666;
        
        public static int attrResBt = 2130968669;
        
        public static int attrResBu = 2130968670;
        
        public static int attrResBv = 2130968672;
        
        public static int attrResBw = 2130968676;
        
        public static int attrResBx = 2130968678;
        
        public static int attrResBz = 2130968679;
        
        public static int attrResC0 = 2130968783;
        
        public static int attrResC1 = 2130968784;
        
        public static int attrResC2 = 2130968786;
        
        public static int attrResC3 = 2130968787;
        
        public static int attrResC4 = 2130968788;
        
        public static int attrResC5 = 2130968790;
        
        public static int attrResC6 = 2130968791;
        
        public static int attrResC7 = 2130968792;
        
        public static int attrResC8 = 2130968793;
        
        public static int attrResC9 = 2130968794;
        
        public static int attrResCa = 2130968705;
        
        public static int attrResCb = 2130968706;
        
        public static int attrResCc = 2130968707;
        
        public static int attrResCc0 = 2130969834;
        
        public static int attrResCc1 = 2130969836;
        
        public static int attrResCc2 = 2130969839;
        
        public static int attrResCc3 = 2130969840;
        
        public static int attrResCc4 = 2130969841;
        
        public static int attrResCc5 = 2130969842;
        
        public static int attrResCc6 = 2130969843;
        
        public static int attrResCc7 = 2130969844;
        
        public static int attrResCc8 = 2130969845;
        
        public static int attrResCc9 = 2130969846;
        
        public static int attrResCca = 2130969847;
        
        public static int attrResCcb = 2130969848;
        
        public static int attrResCcc = 2130969869;
        
        public static int attrResCcd = 2130969870;
        
        public static int attrResCce = 2130969871;
        
        public static int attrResCcf = 2130969875;
        
        public static int attrResCcg = 2130969876;
        
        public static int attrResCch = 2130969879;
        
        public static int attrResCci = 2130969880;
        
        public static int attrResCcj = 2130969886;
        
        public static int attrResCck = 2130969887;
        
        public static int attrResCcl = 2130969889;
        
        public static int attrResCcm = 2130969891;
        
        public static int attrResCcn = 2130969892;
        
        public static int attrResCco = 2130969893;
        
        public static int attrResCcp = 2130969907;
        
        public static int attrResCcq = 2130969909;
        
        public static int attrResCcr = 2130970099;
        
        public static int attrResCcs = 2130970100;
        
        public static int attrResCct = 2130970101;
        
        public static int attrResCcu = 2130970117;
        
        public static int attrResCcv = 2130970118;
        
        public static int attrResCcw = 2130970119;
        
        public static int attrResCcx = 2130970120;
        
        public static int attrResCcy = 2130970121;
        
        public static int attrResCcz = 2130970122;
        
        public static int attrResCd = 2130968708;
        
        public static int attrResCda = 2130970360;
        
        public static int attrResCdb = 2130970361;
        
        public static int attrResCdc = 2130970362;
        
        public static int attrResCdd = 2130970363;
        
        public static int attrResCde = 2130970364;
        
        public static int attrResCdf = 2130970365;
        
        public static int attrResCdg = 2130970366;
        
        public static int attrResCdh = 2130970367;
        
        public static int attrResCdi = 2130970368;
        
        public static int attrResCdj = 2130970369;
        
        public static int attrResCdk = 2130970370;
        
        public static int attrResCdl = 2130970371;
        
        public static int attrResCdm = 2130970372;
        
        public static int attrResCdn = 2130970400;
        
        public static int attrResCdo = 2130970401;
        
        public static int attrResCdp = 2130970402;
        
        public static int attrResCdq = 2130970403;
        
        public static int attrResCdr = 2130970404;
        
        public static int attrResCds = 2130970405;
        
        public static int attrResCdt = 2130970406;
        
        public static int attrResCdu = 2130970407;
        
        public static int attrResCdv = 2130970408;
        
        public static int attrResCdw = 2130970409;
        
        public static int attrResCdx = 2130970410;
        
        public static int attrResCdy = 2130970411;
        
        public static int attrResCdz = 2130970413;
        
        public static int attrResCe = 2130968709;
        
        public static int attrResCf = 2130968710;
        
        public static int attrResCg = 2130968712;
        
        public static int attrResCh = 2130968755;
        
        public static int attrResCi = 2130968756;
        
        public static int attrResCj = 2130968757;
        
        public static int attrResCk = 2130968758;
        
        public static int attrResCl = 2130968759;
        
        public static int attrResCm = 2130968761;
        
        public static int attrResCn = 2130968762;
        
        public static int attrResCo = 2130968763;
        
        public static int attrResCp = 2130968764;
        
        public static int attrResCq = 2130968765;
        
        public static int attrResCr = 2130968766;
        
        public static int attrResCs = 2130968767;
        
        public static int attrResCt = 2130968768;
        
        public static int attrResCu = 2130968769;
        
        public static int attrResCv = 2130968770;
        
        public static int attrResCw = 2130968772;
        
        public static int attrResCx = 2130968773;
        
        public static int attrResCy = 2130968774;
        
        public static int attrResCz = 2130968775;
        
        public static int attrResD0 = 2130968838;
        
        public static int attrResD1 = 2130968839;
        
        public static int attrResD2 = 2130968840;
        
        public static int attrResD3 = 2130968841;
        
        public static int attrResD4 = 2130968842;
        
        public static int attrResD5 = 2130968843;
        
        public static int attrResD6 = 2130968844;
        
        public static int attrResD7 = 2130968845;
        
        public static int attrResD8 = 2130968846;
        
        public static int attrResD9 = 2130968847;
        
        public static int attrResDa = 2130968795;
        
        public static int attrResDb = 2130968796;
        
        public static int attrResDc = 2130968797;
        
        public static int attrResDd = 2130968798;
        
        public static int attrResDe = 2130968799;
        
        public static int attrResDea = 2130970414;
        
        public static int attrResDeb = 2130970415;
        
        public static int attrResDec = 2130970416;
        
        public static int attrResDed = 2130970417;
        
        public static int attrResDee = 2130970418;
        
        public static int attrResDef = 2130970419;
        
        public static int attrResDeg = 2130970420;
        
        public static int attrResDeh = 2130970421;
        
        public static int attrResDei = 2130970422;
        
        public static int attrResDej = 2130970423;
        
        public static int attrResDek = 2130970427;
        
        public static int attrResDel = 2130970429;
        
        public static int attrResDem = 2130970431;
        
        public static int attrResDen = 2130970438;
        
        public static int attrResDeo = 2130970447;
        
        public static int attrResDep = 2130970449;
        
        public static int attrResDeq = 2130970454;
        
        public static int attrResDer = 2130970456;
        
        public static int attrResDes = 2130970457;
        
        public static int attrResDet = 2130970461;
        
        public static int attrResDeu = 2130970462;
        
        public static int attrResDev = 2130970463;
        
        public static int attrResDew = 2130970468;
        
        public static int attrResDex = 2130970469;
        
        public static int attrResDey = 2130970470;
        
        public static int attrResDez = 2130970471;
        
        public static int attrResDf = 2130968800;
        
        public static int attrResDg = 2130968801;
        
        public static int attrResDh = 2130968803;
        
        public static int attrResDi = 2130968804;
        
        public static int attrResDj = 2130968805;
        
        public static int attrResDk = 2130968806;
        
        public static int attrResDl = 2130968807;
        
        public static int attrResDm = 2130968808;
        
        public static int attrResDn = 2130968809;
        
        public static int attrResDp = 2130968810;
        
        public static int attrResDq = 2130968827;
        
        public static int attrResDr = 2130968828;
        
        public static int attrResDs = 2130968829;
        
        public static int attrResDt = 2130968830;
        
        public static int attrResDu = 2130968831;
        
        public static int attrResDv = 2130968832;
        
        public static int attrResDw = 2130968833;
        
        public static int attrResDx = 2130968834;
        
        public static int attrResDy = 2130968835;
        
        public static int attrResDz = 2130968837;
        
        public static int attrResE0 = 2130968917;
        
        public static int attrResE1 = 2130968919;
        
        public static int attrResE2 = 2130968937;
        
        public static int attrResE3 = 2130968949;
        
        public static int attrResE4 = 2130968955;
        
        public static int attrResE5 = 2130968956;
        
        public static int attrResE6 = 2130968957;
        
        public static int attrResE7 = 2130968958;
        
        public static int attrResE8 = 2130968959;
        
        public static int attrResE9 = 2130968963;
        
        public static int attrResEa = 2130968854;
        
        public static int attrResEb = 2130968855;
        
        public static int attrResEc = 2130968858;
        
        public static int attrResEd = 2130968861;
        
        public static int attrResEe = 2130968862;
        
        public static int attrResEf = 2130968863;
        
        public static int attrResEg = 2130968866;
        
        public static int attrResEh = 2130968877;
        
        public static int attrResEi = 2130968878;
        
        public static int attrResEj = 2130968879;
        
        public static int attrResEk = 2130968880;
        
        public static int attrResEl = 2130968881;
        
        public static int attrResEm = 2130968882;
        
        public static int attrResEn = 2130968883;
        
        public static int attrResEo = 2130968884;
        
        public static int attrResEp = 2130968885;
        
        public static int attrResEq = 2130968886;
        
        public static int attrResEr = 2130968887;
        
        public static int attrResEs = 2130968888;
        
        public static int attrResEt = 2130968889;
        
        public static int attrResEu = 2130968890;
        
        public static int attrResEv = 2130968892;
        
        public static int attrResEw = 2130968894;
        
        public static int attrResEx = 2130968902;
        
        public static int attrResEy = 2130968915;
        
        public static int attrResEz = 2130968916;
        
        public static int attrResF0 = 2130969106;
        
        public static int attrResF1 = 2130969108;
        
        public static int attrResF2 = 2130969109;
        
        public static int attrResF3 = 2130969110;
        
        public static int attrResF4 = 2130969111;
        
        public static int attrResF5 = 2130969123;
        
        public static int attrResF6 = 2130969124;
        
        public static int attrResF7 = 2130969127;
        
        public static int attrResF8 = 2130969131;
        
        public static int attrResF9 = 2130969134;
        
        public static int attrResFa = 2130968964;
        
        public static int attrResFb = 2130968965;
        
        public static int attrResFc = 2130968966;
        
        public static int attrResFd = 2130968968;
        
        public static int attrResFe = 2130968977;
        
        public static int attrResFf = 2130968978;
        
        public static int attrResFg = 2130968983;
        
        public static int attrResFh = 2130968984;
        
        public static int attrResFi = 2130968986;
        
        public static int attrResFj = 2130968987;
        
        public static int attrResFk = 2130968988;
        
        public static int attrResFl = 2130968989;
        
        public static int attrResFm = 2130969000;
        
        public static int attrResFn = 2130969004;
        
        public static int attrResFo = 2130969005;
        
        public static int attrResFp = 2130969006;
        
        public static int attrResFq = 2130969007;
        
        public static int attrResFr = 2130969008;
        
        public static int attrResFs = 2130969009;
        
        public static int attrResFt = 2130969010;
        
        public static int attrResFu = 2130969014;
        
        public static int attrResFv = 2130969056;
        
        public static int attrResFw = 2130969059;
        
        public static int attrResFx = 2130969099;
        
        public static int attrResFy = 2130969104;
        
        public static int attrResFz = 2130969105;
        
        public static int attrResX0 = 2130969219;
        
        public static int attrResX1 = 2130969220;
        
        public static int attrResX2 = 2130969221;
        
        public static int attrResX3 = 2130969223;
        
        public static int attrResX4 = 2130969224;
        
        public static int attrResX5 = 2130969225;
        
        public static int attrResX6 = 2130969227;
        
        public static int attrResX7 = 2130969230;
        
        public static int attrResX8 = 2130969232;
        
        public static int attrResX9 = 2130969241;
        
        public static int attrResXa = 2130969136;
        
        public static int attrResXb = 2130969137;
        
        public static int attrResXc = 2130969138;
        
        public static int attrResXd = 2130969139;
        
        public static int attrResXe = 2130969140;
        
        public static int attrResXf = 2130969141;
        
        public static int attrResXg = 2130969142;
        
        public static int attrResXh = 2130969143;
        
        public static int attrResXi = 2130969146;
        
        public static int attrResXj = 2130969148;
        
        public static int attrResXk = 2130969149;
        
        public static int attrResXl = 2130969150;
        
        public static int attrResXm = 2130969151;
        
        public static int attrResXn = 2130969152;
        
        public static int attrResXo = 2130969153;
        
        public static int attrResXp = 2130969154;
        
        public static int attrResXq = 2130969155;
        
        public static int attrResXr = 2130969156;
        
        public static int attrResXs = 2130969157;
        
        public static int attrResXt = 2130969158;
        
        public static int attrResXu = 2130969194;
        
        public static int attrResXv = 2130969214;
        
        public static int attrResXw = 2130969215;
        
        public static int attrResXx = 2130969216;
        
        public static int attrResXy = 2130969217;
        
        public static int attrResXya = 2130970472;
        
        public static int attrResXyb = 2130970473;
        
        public static int attrResXyc = 2130970474;
        
        public static int attrResXyd = 2130970475;
        
        public static int attrResXye = 2130970476;
        
        public static int attrResXyf = 2130970477;
        
        public static int attrResXyg = 2130970478;
        
        public static int attrResXyh = 2130970479;
        
        public static int attrResXyi = 2130970480;
        
        public static int attrResXyj = 2130970481;
        
        public static int attrResXyk = 2130970482;
        
        public static int attrResXyl = 2130970483;
        
        public static int attrResXym = 2130970484;
        
        public static int attrResXyn = 2130970485;
        
        public static int attrResXyo = 2130970487;
        
        public static int attrResXyp = 2130970492;
        
        public static int attrResXyq = 2130970498;
        
        public static int attrResXyr = 2130970499;
        
        public static int attrResXys = 2130970508;
        
        public static int attrResXyt = 2130970519;
        
        public static int attrResXyu = 2130970526;
        
        public static int attrResXyv = 2130970528;
        
        public static int attrResXyw = 2130970558;
        
        public static int attrResXyx = 2130970559;
        
        public static int attrResXyy = 2130970560;
        
        public static int attrResXyz = 2130970561;
        
        public static int attrResXz = 2130969218;
        
        public static int attrResY0 = 2130969354;
        
        public static int attrResY1 = 2130969358;
        
        public static int attrResY2 = 2130969360;
        
        public static int attrResY3 = 2130969361;
        
        public static int attrResY4 = 2130969362;
        
        public static int attrResY5 = 2130969363;
        
        public static int attrResY6 = 2130969364;
        
        public static int attrResY7 = 2130969366;
        
        public static int attrResY8 = 2130969375;
        
        public static int attrResY9 = 2130969378;
        
        public static int attrResYa = 2130969243;
        
        public static int attrResYb = 2130969244;
        
        public static int attrResYc = 2130969245;
        
        public static int attrResYd = 2130969246;
        
        public static int attrResYe = 2130969248;
        
        public static int attrResYf = 2130969249;
        
        public static int attrResYg = 2130969250;
        
        public static int attrResYh = 2130969253;
        
        public static int attrResYi = 2130969254;
        
        public static int attrResYj = 2130969255;
        
        public static int attrResYk = 2130969257;
        
        public static int attrResYl = 2130969258;
        
        public static int attrResYm = 2130969261;
        
        public static int attrResYn = 2130969280;
        
        public static int attrResYo = 2130969281;
        
        public static int attrResYp = 2130969282;
        
        public static int attrResYq = 2130969283;
        
        public static int attrResYr = 2130969284;
        
        public static int attrResYs = 2130969285;
        
        public static int attrResYt = 2130969286;
        
        public static int attrResYu = 2130969287;
        
        public static int attrResYv = 2130969325;
        
        public static int attrResYw = 2130969326;
        
        public static int attrResYx = 2130969327;
        
        public static int attrResYy = 2130969349;
        
        public static int attrResYz = 2130969350;
        
        public static int attrResYza = 2130970562;
        
        public static int attrResYzb = 2130970563;
        
        public static int attrResYzc = 2130970564;
        
        public static int attrResYzd = 2130970565;
        
        public static int attrResYze = 2130970566;
        
        public static int attrResYzf = 2130970567;
        
        public static int attrResZ0 = 2130969607;
        
        public static int attrResZ1 = 2130969608;
        
        public static int attrResZ2 = 2130969609;
        
        public static int attrResZ3 = 2130969610;
        
        public static int attrResZ4 = 2130969611;
        
        public static int attrResZ5 = 2130969612;
        
        public static int attrResZ6 = 2130969613;
        
        public static int attrResZ7 = 2130969614;
        
        public static int attrResZ8 = 2130969615;
        
        public static int attrResZ9 = 2130969616;
        
        public static int attrResZa = 2130969379;
        
        public static int attrResZb = 2130969380;
        
        public static int attrResZc = 2130969381;
        
        public static int attrResZd = 2130969385;
        
        public static int attrResZe = 2130969574;
        
        public static int attrResZf = 2130969583;
        
        public static int attrResZg = 2130969584;
        
        public static int attrResZh = 2130969587;
        
        public static int attrResZi = 2130969589;
        
        public static int attrResZj = 2130969590;
        
        public static int attrResZk = 2130969591;
        
        public static int attrResZl = 2130969592;
        
        public static int attrResZm = 2130969593;
        
        public static int attrResZn = 2130969594;
        
        public static int attrResZo = 2130969595;
        
        public static int attrResZp = 2130969596;
        
        public static int attrResZq = 2130969597;
        
        public static int attrResZr = 2130969598;
        
        public static int attrResZs = 2130969599;
        
        public static int attrResZt = 2130969600;
        
        public static int attrResZu = 2130969601;
        
        public static int attrResZv = 2130969602;
        
        public static int attrResZw = 2130969603;
        
        public static int attrResZx = 2130969604;
        
        public static int attrResZy = 2130969605;
        
        public static int attrResZz = 2130969606;
    }
    
    public static final class bool
    {
        private bool() {}
        
        public static int boolResAa = 2131034112;
        
        public static int boolResAb = 2131034113;
        
        public static int boolResAc = 2131034114;
    }
    
    public static final class color
    {
        private color() {}
        
        public static int colorResA0 = 2131099678;
        
        public static int colorResA1 = 2131099679;
        
        public static int colorResA2 = 2131099680;
        
        public static int colorResA3 = 2131099681;
        
        public static int colorResA4 = 2131099690;
        
        public static int colorResA5 = 2131099698;
        
        public static int colorResA6 = 2131099699;
        
        public static int colorResA7 = 2131099700;
        
        public static int colorResA8 = 2131099701;
        
        public static int colorResA9 = 2131099702;
        
        public static int colorResAa = 2131099648;
        
        public static int colorResAb = 2131099649;
        
        public static int colorResAc = 2131099650;
        
        public static int colorResAd = 2131099651;
        
        public static int colorResAe = 2131099652;
        
        public static int colorResAf = 2131099655;
        
        public static int colorResAg = 2131099656;
        
        public static int colorResAh = 2131099657;
        
        public static int colorResAi = 2131099658;
        
        public static int colorResAj = 2131099659;
        
        public static int colorResAk = 2131099660;
        
        public static int colorResAl = 2131099661;
        
        public static int colorResAm = 2131099662;
        
        public static int colorResAn = 2131099663;
        
        public static int colorResAo = 2131099664;
        
        public static int colorResAp = 2131099665;
        
        public static int colorResAq = 2131099666;
        
        public static int colorResAr = 2131099667;
        
        public static int colorResAs = 2131099668;
        
        public static int colorResAt = 2131099669;
        
        public static int colorResAu = 2131099670;
        
        public static int colorResAv = 2131099671;
        
        public static int colorResAw = 2131099672;
        
        public static int colorResAx = 2131099673;
        
        public static int colorResAy = 2131099674;
        
        public static int colorResAz = 2131099677;
        
        public static int colorResB0 = 2131099828;
        
        public static int colorResB1 = 2131099829;
        
        public static int colorResB2 = 2131099830;
        
        public static int colorResB3 = 2131099832;
        
        public static int colorResB4 = 2131099833;
        
        public static int colorResB5 = 2131099834;
        
        public static int colorResB6 = 2131099835;
        
        public static int colorResB7 = 2131099836;
        
        public static int colorResB8 = 2131099860;
        
        public static int colorResB9 = 2131099867;
        
        public static int colorResBa = 2131099703;
        
        public static int colorResBb = 2131099704;
        
        public static int colorResBc = 2131099705;
        
        public static int colorResBd = 2131099706;
        
        public static int colorResBe = 2131099707;
        
        public static int colorResBf = 2131099708;
        
        public static int colorResBg = 2131099709;
        
        public static int colorResBh = 2131099711;
        
        public static int colorResBi = 2131099712;
        
        public static int colorResBj = 2131099713;
        
        public static int colorResBk = 2131099714;
        
        public static int colorResBl = 2131099715;
        
        public static int colorResBm = 2131099716;
        
        public static int colorResBn = 2131099791;
        
        public static int colorResBo = 2131099792;
        
        public static int colorResBp = 2131099793;
        
        public static int colorResBq = 2131099794;
        
        public static int colorResBr = 2131099795;
        
        public static int colorResBs = 2131099817;
        
        public static int colorResBt = 2131099818;
        
        public static int colorResBu = 2131099823;
        
        public static int colorResBv = 2131099824;
        
        public static int colorResBw = 2131099825;
        
        public static int colorResBx = 2131099826;
        
        public static int colorResBz = 2131099827;
        
        public static int colorResC0 = 2131100012;
        
        public static int colorResC1 = 2131100013;
        
        public static int colorResC2 = 2131100018;
        
        public static int colorResC3 = 2131100019;
        
        public static int colorResC4 = 2131100020;
        
        public static int colorResC5 = 2131100022;
        
        public static int colorResC6 = 2131100029;
        
        public static int colorResC7 = 2131100041;
        
        public static int colorResC8 = 2131100042;
        
        public static int colorResC9 = 2131100043;
        
        public static int colorResCa = 2131099868;
        
        public static int colorResCb = 2131099906;
        
        public static int colorResCc = 2131099907;
        
        public static int colorResCd = 2131099916;
        
        public static int colorResCe = 2131099917;
        
        public static int colorResCf = 2131099918;
        
        public static int colorResCg = 2131099919;
        
        public static int colorResCh = 2131099967;
        
        public static int colorResCi = 2131099968;
        
        public static int colorResCj = 2131099969;
        
        public static int colorResCk = 2131099970;
        
        public static int colorResCl = 2131099971;
        
        public static int colorResCm = 2131099972;
        
        public static int colorResCn = 2131099973;
        
        public static int colorResCo = 2131099974;
        
        public static int colorResCp = 2131099975;
        
        public static int colorResCq = 2131099976;
        
        public static int colorResCr = 2131099977;
        
        public static int colorResCs = 2131099978;
        
        public static int colorResCt = 2131100002;
        
        public static int colorResCu = 2131100004;
        
        public static int colorResCv = 2131100006;
        
        public static int colorResCw = 2131100007;
        
        public static int colorResCx = 2131100008;
        
        public static int colorResCy = 2131100010;
        
        public static int colorResCz = 2131100011;
        
        public static int colorResD0 = 2131100103;
        
        public static int colorResD1 = 2131100104;
        
        public static int colorResD2 = 2131100105;
        
        public static int colorResD3 = 2131100106;
        
        public static int colorResD4 = 2131100107;
        
        public static int colorResD5 = 2131100108;
        
        public static int colorResD6 = 2131100109;
        
        public static int colorResD7 = 2131100123;
        
        public static int colorResD8 = 2131100124;
        
        public static int colorResD9 = 2131100127;
        
        public static int colorResDa = 2131100044;
        
        public static int colorResDb = 2131100045;
        
        public static int colorResDc = 2131100046;
        
        public static int colorResDd = 2131100047;
        
        public static int colorResDe = 2131100048;
        
        public static int colorResDf = 2131100049;
        
        public static int colorResDg = 2131100050;
        
        public static int colorResDh = 2131100052;
        
        public static int colorResDi = 2131100053;
        
        public static int colorResDj = 2131100054;
        
        public static int colorResDk = 2131100055;
        
        public static int colorResDl = 2131100058;
        
        public static int colorResDm = 2131100059;
        
        public static int colorResDn = 2131100060;
        
        public static int colorResDp = 2131100061;
        
        public static int colorResDq = 2131100062;
        
        public static int colorResDr = 2131100063;
        
        public static int colorResDs = 2131100064;
        
        public static int colorResDt = 2131100065;
        
        public static int colorResDu = 2131100096;
        
        public static int colorResDv = 2131100097;
        
        public static int colorResDw = 2131100099;
        
        public static int colorResDx = 2131100100;
        
        public static int colorResDy = 2131100101;
        
        public static int colorResDz = 2131100102;
        
        public static int colorResEa = 2131100128;
        
        public static int colorResEb = 2131100129;
        
        public static int colorResEc = 2131100130;
        
        public static int colorResEd = 2131100131;
        
        public static int colorResEe = 2131100214;
    }
    
    public static final class dimen
    {
        private dimen() {}
        
        public static int dimenResA0 = 2131165210;
        
        public static int dimenResA1 = 2131165211;
        
        public static int dimenResA2 = 2131165212;
        
        public static int dimenResA3 = 2131165213;
        
        public static int dimenResA4 = 2131165214;
        
        public static int dimenResA5 = 2131165215;
        
        public static int dimenResA6 = 2131165216;
        
        public static int dimenResA7 = 2131165217;
        
        public static int dimenResA8 = 2131165218;
        
        public static int dimenResA9 = 2131165219;
        
        public static int dimenResAa = 2131165184;
        
        public static int dimenResAb = 2131165185;
        
        public static int dimenResAc = 2131165186;
        
        public static int dimenResAd = 2131165187;
        
        public static int dimenResAe = 2131165188;
        
        public static int dimenResAf = 2131165189;
        
        public static int dimenResAg = 2131165190;
        
        public static int dimenResAh = 2131165191;
        
        public static int dimenResAi = 2131165192;
        
        public static int dimenResAj = 2131165193;
        
        public static int dimenResAk = 2131165194;
        
        public static int dimenResAl = 2131165195;
        
        public static int dimenResAm = 2131165196;
        
        public static int dimenResAn = 2131165197;
        
        public static int dimenResAo = 2131165198;
        
        public static int dimenResAp = 2131165199;
        
        public static int dimenResAq = 2131165200;
        
        public static int dimenResAr = 2131165201;
        
        public static int dimenResAs = 2131165202;
        
        public static int dimenResAt = 2131165203;
        
        public static int dimenResAu = 2131165204;
        
        public static int dimenResAv = 2131165205;
        
        public static int dimenResAw = 2131165206;
        
        public static int dimenResAx = 2131165207;
        
        public static int dimenResAy = 2131165208;
        
        public static int dimenResAz = 2131165209;
        
        public static int dimenResB0 = 2131165251;
        
        public static int dimenResB1 = 2131165252;
        
        public static int dimenResB2 = 2131165253;
        
        public static int dimenResB3 = 2131165254;
        
        public static int dimenResB4 = 2131165255;
        
        public static int dimenResB5 = 2131165256;
        
        public static int dimenResB6 = 2131165257;
        
        public static int dimenResB7 = 2131165258;
        
        public static int dimenResB8 = 2131165259;
        
        public static int dimenResB9 = 2131165260;
        
        public static int dimenResBa = 2131165220;
        
        public static int dimenResBb = 2131165221;
        
        public static int dimenResBc = 2131165222;
        
        public static int dimenResBd = 2131165223;
        
        public static int dimenResBe = 2131165224;
        
        public static int dimenResBf = 2131165225;
        
        public static int dimenResBg = 2131165226;
        
        public static int dimenResBh = 2131165227;
        
        public static int dimenResBi = 2131165228;
        
        public static int dimenResBj = 2131165229;
        
        public static int dimenResBk = 2131165230;
        
        public static int dimenResBl = 2131165231;
        
        public static int dimenResBm = 2131165235;
        
        public static int dimenResBn = 2131165236;
        
        public static int dimenResBo = 2131165237;
        
        public static int dimenResBp = 2131165238;
        
        public static int dimenResBq = 2131165239;
        
        public static int dimenResBr = 2131165240;
        
        public static int dimenResBs = 2131165241;
        
        public static int dimenResBt = 2131165242;
        
        public static int dimenResBu = 2131165246;
        
        public static int dimenResBv = 2131165247;
        
        public static int dimenResBw = 2131165248;
        
        public static int dimenResBx = 2131165249;
        
        public static int dimenResBz = 2131165250;
        
        public static int dimenResC0 = 2131165295;
        
        public static int dimenResC1 = 2131165296;
        
        public static int dimenResC2 = 2131165297;
        
        public static int dimenResC3 = 2131165298;
        
        public static int dimenResC4 = 2131165299;
        
        public static int dimenResC5 = 2131165300;
        
        public static int dimenResC6 = 2131165301;
        
        public static int dimenResC7 = 2131165302;
        
        public static int dimenResC8 = 2131165303;
        
        public static int dimenResC9 = 2131165304;
        
        public static int dimenResCa = 2131165261;
        
        public static int dimenResCb = 2131165262;
        
        public static int dimenResCc = 2131165263;
        
        public static int dimenResCd = 2131165264;
        
        public static int dimenResCe = 2131165271;
        
        public static int dimenResCf = 2131165272;
        
        public static int dimenResCg = 2131165273;
        
        public static int dimenResCh = 2131165274;
        
        public static int dimenResCi = 2131165275;
        
        public static int dimenResCj = 2131165276;
        
        public static int dimenResCk = 2131165277;
        
        public static int dimenResCl = 2131165278;
        
        public static int dimenResCm = 2131165279;
        
        public static int dimenResCn = 2131165280;
        
        public static int dimenResCo = 2131165282;
        
        public static int dimenResCp = 2131165283;
        
        public static int dimenResCq = 2131165284;
        
        public static int dimenResCr = 2131165285;
        
        public static int dimenResCs = 2131165286;
        
        public static int dimenResCt = 2131165287;
        
        public static int dimenResCu = 2131165288;
        
        public static int dimenResCv = 2131165289;
        
        public static int dimenResCw = 2131165290;
        
        public static int dimenResCx = 2131165291;
        
        public static int dimenResCy = 2131165292;
        
        public static int dimenResCz = 2131165293;
        
        public static int dimenResD0 = 2131165475;
        
        public static int dimenResD1 = 2131165477;
        
        public static int dimenResD2 = 2131165735;
        
        public static int dimenResD3 = 2131165736;
        
        public static int dimenResD4 = 2131165737;
        
        public static int dimenResD5 = 2131165738;
        
        public static int dimenResD6 = 2131165739;
        
        public static int dimenResD7 = 2131165740;
        
        public static int dimenResD8 = 2131165741;
        
        public static int dimenResD9 = 2131165742;
        
        public static int dimenResDa = 2131165305;
        
        public static int dimenResDb = 2131165306;
        
        public static int dimenResDc = 2131165307;
        
        public static int dimenResDd = 2131165308;
        
        public static int dimenResDe = 2131165309;
        
        public static int dimenResDf = 2131165310;
        
        public static int dimenResDg = 2131165311;
        
        public static int dimenResDh = 2131165312;
        
        public static int dimenResDi = 2131165314;
        
        public static int dimenResDj = 2131165315;
        
        public static int dimenResDk = 2131165316;
        
        public static int dimenResDl = 2131165317;
        
        public static int dimenResDm = 2131165318;
        
        public static int dimenResDn = 2131165319;
        
        public static int dimenResDp = 2131165320;
        
        public static int dimenResDq = 2131165321;
        
        public static int dimenResDr = 2131165322;
        
        public static int dimenResDs = 2131165323;
        
        public static int dimenResDt = 2131165324;
        
        public static int dimenResDu = 2131165325;
        
        public static int dimenResDv = 2131165326;
        
        public static int dimenResDw = 2131165327;
        
        public static int dimenResDx = 2131165358;
        
        public static int dimenResDy = 2131165359;
        
        public static int dimenResDz = 2131165366;
        
        public static int dimenResE0 = 2131166035;
        
        public static int dimenResE1 = 2131166036;
        
        public static int dimenResE2 = 2131166037;
        
        public static int dimenResE3 = 2131166038;
        
        public static int dimenResE4 = 2131166039;
        
        public static int dimenResE5 = 2131166040;
        
        public static int dimenResE6 = 2131166086;
        
        public static int dimenResE7 = 2131166087;
        
        public static int dimenResE8 = 2131166088;
        
        public static int dimenResE9 = 2131166089;
        
        public static int dimenResEa = 2131165743;
        
        public static int dimenResEb = 2131165744;
        
        public static int dimenResEc = 2131165748;
        
        public static int dimenResEd = 2131165749;
        
        public static int dimenResEe = 2131165750;
        
        public static int dimenResEf = 2131166013;
        
        public static int dimenResEg = 2131166015;
        
        public static int dimenResEh = 2131166016;
        
        public static int dimenResEi = 2131166017;
        
        public static int dimenResEj = 2131166018;
        
        public static int dimenResEk = 2131166019;
        
        public static int dimenResEl = 2131166020;
        
        public static int dimenResEm = 2131166021;
        
        public static int dimenResEn = 2131166022;
        
        public static int dimenResEo = 2131166023;
        
        public static int dimenResEp = 2131166024;
        
        public static int dimenResEq = 2131166025;
        
        public static int dimenResEr = 2131166026;
        
        public static int dimenResEs = 2131166027;
        
        public static int dimenResEt = 2131166028;
        
        public static int dimenResEu = 2131166029;
        
        public static int dimenResEv = 2131166030;
        
        public static int dimenResEw = 2131166031;
        
        public static int dimenResEx = 2131166032;
        
        public static int dimenResEy = 2131166033;
        
        public static int dimenResEz = 2131166034;
        
        public static int dimenResF0 = 2131166177;
        
        public static int dimenResF1 = 2131166178;
        
        public static int dimenResF2 = 2131166179;
        
        public static int dimenResF3 = 2131166180;
        
        public static int dimenResF4 = 2131166200;
        
        public static int dimenResF5 = 2131166201;
        
        public static int dimenResF6 = 2131166202;
        
        public static int dimenResF7 = 2131166203;
        
        public static int dimenResF8 = 2131166204;
        
        public static int dimenResF9 = 2131166205;
        
        public static int dimenResFa = 2131166111;
        
        public static int dimenResFb = 2131166113;
        
        public static int dimenResFc = 2131166114;
        
        public static int dimenResFd = 2131166125;
        
        public static int dimenResFe = 2131166126;
        
        public static int dimenResFf = 2131166127;
        
        public static int dimenResFg = 2131166145;
        
        public static int dimenResFh = 2131166147;
        
        public static int dimenResFi = 2131166149;
        
        public static int dimenResFj = 2131166150;
        
        public static int dimenResFk = 2131166151;
        
        public static int dimenResFl = 2131166152;
        
        public static int dimenResFm = 2131166153;
        
        public static int dimenResFn = 2131166156;
        
        public static int dimenResFo = 2131166158;
        
        public static int dimenResFp = 2131166166;
        
        public static int dimenResFq = 2131166167;
        
        public static int dimenResFr = 2131166168;
        
        public static int dimenResFs = 2131166169;
        
        public static int dimenResFt = 2131166170;
        
        public static int dimenResFu = 2131166171;
        
        public static int dimenResFv = 2131166172;
        
        public static int dimenResFw = 2131166173;
        
        public static int dimenResFx = 2131166174;
        
        public static int dimenResFy = 2131166175;
        
        public static int dimenResFz = 2131166176;
        
        public static int dimenResXa = 2131166206;
        
        public static int dimenResXb = 2131166207;
    }
    
    public static final class drawable
    {
        private drawable() {}
        
        public static int drawableResA0 = 2131230756;
        
        public static int drawableResA1 = 2131230757;
        
        public static int drawableResA2 = 2131230758;
        
        public static int drawableResA3 = 2131230759;
        
        public static int drawableResA4 = 2131230760;
        
        public static int drawableResA5 = 2131230761;
        
        public static int drawableResA6 = 2131230762;
        
        public static int drawableResA7 = 2131230763;
        
        public static int drawableResA8 = 2131230764;
        
        public static int drawableResA9 = 2131230765;
        
        public static int drawableResAa = 2131230728;
        
        public static int drawableResAb = 2131230729;
        
        public static int drawableResAc = 2131230730;
        
        public static int drawableResAd = 2131230731;
        
        public static int drawableResAe = 2131230733;
        
        public static int drawableResAf = 2131230734;
        
        public static int drawableResAg = 2131230735;
        
        public static int drawableResAh = 2131230736;
        
        public static int drawableResAi = 2131230737;
        
        public static int drawableResAj = 2131230739;
        
        public static int drawableResAk = 2131230740;
        
        public static int drawableResAl = 2131230741;
        
        public static int drawableResAm = 2131230742;
        
        public static int drawableResAn = 2131230743;
        
        public static int drawableResAo = 2131230744;
        
        public static int drawableResAp = 2131230745;
        
        public static int drawableResAq = 2131230746;
        
        public static int drawableResAr = 2131230747;
        
        public static int drawableResAs = 2131230748;
        
        public static int drawableResAt = 2131230749;
        
        public static int drawableResAu = 2131230750;
        
        public static int drawableResAv = 2131230751;
        
        public static int drawableResAw = 2131230752;
        
        public static int drawableResAx = 2131230753;
        
        public static int drawableResAy = 2131230754;
        
        public static int drawableResAz = 2131230755;
        
        public static int drawableResB0 = 2131230793;
        
        public static int drawableResB1 = 2131230794;
        
        public static int drawableResB2 = 2131230795;
        
        public static int drawableResB3 = 2131230796;
        
        public static int drawableResB4 = 2131230797;
        
        public static int drawableResB5 = 2131230801;
        
        public static int drawableResB6 = 2131230802;
        
        public static int drawableResB7 = 2131230803;
        
        public static int drawableResB8 = 2131230804;
        
        public static int drawableResB9 = 2131230805;
        
        public static int drawableResBa = 2131230766;
        
        public static int drawableResBb = 2131230767;
        
        public static int drawableResBc = 2131230768;
        
        public static int drawableResBd = 2131230769;
        
        public static int drawableResBe = 2131230770;
        
        public static int drawableResBf = 2131230771;
        
        public static int drawableResBg = 2131230772;
        
        public static int drawableResBh = 2131230773;
        
        public static int drawableResBi = 2131230774;
        
        public static int drawableResBj = 2131230775;
        
        public static int drawableResBk = 2131230776;
        
        public static int drawableResBl = 2131230777;
        
        public static int drawableResBm = 2131230778;
        
        public static int drawableResBn = 2131230779;
        
        public static int drawableResBo = 2131230780;
        
        public static int drawableResBp = 2131230781;
        
        public static int drawableResBq = 2131230782;
        
        public static int drawableResBr = 2131230783;
        
        public static int drawableResBs = 2131230784;
        
        public static int drawableResBt = 2131230785;
        
        public static int drawableResBu = 2131230786;
        
        public static int drawableResBv = 2131230787;
        
        public static int drawableResBw = 2131230788;
        
        public static int drawableResBx = 2131230789;
        
        public static int drawableResBz = 2131230790;
        
        public static int drawableResC0 = 2131232204;
        
        public static int drawableResC1 = 2131232205;
        
        public static int drawableResC2 = 2131232206;
        
        public static int drawableResC3 = 2131232207;
        
        public static int drawableResC4 = 2131232208;
        
        public static int drawableResC5 = 2131232520;
        
        public static int drawableResC6 = 2131232521;
        
        public static int drawableResCa = 2131230806;
        
        public static int drawableResCb = 2131230815;
        
        public static int drawableResCc = 2131230816;
        
        public static int drawableResCd = 2131231081;
        
        public static int drawableResCe = 2131231082;
        
        public static int drawableResCf = 2131231083;
        
        public static int drawableResCg = 2131231084;
        
        public static int drawableResCh = 2131231085;
        
        public static int drawableResCi = 2131231086;
        
        public static int drawableResCj = 2131231184;
        
        public static int drawableResCk = 2131231188;
        
        public static int drawableResCl = 2131231216;
        
        public static int drawableResCm = 2131231233;
        
        public static int drawableResCn = 2131231244;
        
        public static int drawableResCo = 2131231545;
        
        public static int drawableResCp = 2131231546;
        
        public static int drawableResCq = 2131231547;
        
        public static int drawableResCr = 2131232185;
        
        public static int drawableResCs = 2131232186;
        
        public static int drawableResCt = 2131232197;
        
        public static int drawableResCu = 2131232198;
        
        public static int drawableResCv = 2131232199;
        
        public static int drawableResCw = 2131232200;
        
        public static int drawableResCx = 2131232201;
        
        public static int drawableResCy = 2131232202;
        
        public static int drawableResCz = 2131232203;
    }
    
    public static final class id
    {
        private id() {}
        
        public static int idResA0 = 2131361952;
        
        public static int idResA1 = 2131361997;
        
        public static int idResA2 = 2131361998;
        
        public static int idResA3 = 2131361999;
        
        public static int idResA4 = 2131362000;
        
        public static int idResA5 = 2131362046;
        
        public static int idResA6 = 2131362050;
        
        public static int idResA7 = 2131362091;
        
        public static int idResA8 = 2131362105;
        
        public static int idResA9 = 2131362135;
        
        public static int idResAa = 2131361804;
        
        public static int idResAb = 2131361805;
        
        public static int idResAc = 2131361819;
        
        public static int idResAd = 2131361827;
        
        public static int idResAe = 2131361828;
        
        public static int idResAf = 2131361887;
        
        public static int idResAg = 2131361902;
        
        public static int idResAh = 2131361903;
        
        public static int idResAi = 2131361904;
        
        public static int idResAj = 2131361905;
        
        public static int idResAk = 2131361906;
        
        public static int idResAl = 2131361907;
        
        public static int idResAm = 2131361908;
        
        public static int idResAn = 2131361909;
        
        public static int idResAo = 2131361910;
        
        public static int idResAp = 2131361911;
        
        public static int idResAq = 2131361912;
        
        public static int idResAr = 2131361913;
        
        public static int idResAs = 2131361914;
        
        public static int idResAt = 2131361915;
        
        public static int idResAu = 2131361916;
        
        public static int idResAv = 2131361917;
        
        public static int idResAw = 2131361918;
        
        public static int idResAx = 2131361919;
        
        public static int idResAy = 2131361922;
        
        public static int idResAz = 2131361946;
        
        public static int idResB0 = 2131362753;
        
        public static int idResB1 = 2131362754;
        
        public static int idResB2 = 2131362761;
        
        public static int idResB3 = 2131362762;
        
        public static int idResB4 = 2131362763;
        
        public static int idResB5 = 2131362770;
        
        public static int idResB6 = 2131362840;
        
        public static int idResB7 = 2131362853;
        
        public static int idResB8 = 2131362855;
        
        public static int idResB9 = 2131362926;
        
        public static int idResBa = 2131362214;
        
        public static int idResBb = 2131362224;
        
        public static int idResBc = 2131362245;
        
        public static int idResBd = 2131362256;
        
        public static int idResBe = 2131362279;
        
        public static int idResBf = 2131362286;
        
        public static int idResBg = 2131362376;
        
        public static int idResBh = 2131362380;
        
        public static int idResBi = 2131362384;
        
        public static int idResBj = 2131362394;
        
        public static int idResBk = 2131362416;
        
        public static int idResBl = 2131362417;
        
        public static int idResBm = 2131362454;
        
        public static int idResBn = 2131362456;
        
        public static int idResBo = 2131362465;
        
        public static int idResBp = 2131362466;
        
        public static int idResBq = 2131362467;
        
        public static int idResBr = 2131362468;
        
        public static int idResBs = 2131362469;
        
        public static int idResBt = 2131362518;
        
        public static int idResBu = 2131362545;
        
        public static int idResBv = 2131362565;
        
        public static int idResBw = 2131362566;
        
        public static int idResBx = 2131362567;
        
        public static int idResBz = 2131362750;
        
        public static int idResC0 = 2131364233;
        
        public static int idResC1 = 2131364526;
        
        public static int idResC2 = 2131364527;
        
        public static int idResC3 = 2131364539;
        
        public static int idResC4 = 2131364547;
        
        public static int idResC5 = 2131364568;
        
        public static int idResC6 = 2131364569;
        
        public static int idResC7 = 2131364573;
        
        public static int idResC8 = 2131364575;
        
        public static int idResC9 = 2131364576;
        
        public static int idResCa = 2131362928;
        
        public static int idResCb = 2131362942;
        
        public static int idResCc = 2131362945;
        
        public static int idResCd = 2131362952;
        
        public static int idResCe = 2131363019;
        
        public static int idResCf = 2131363035;
        
        public static int idResCg = 2131363038;
        
        public static int idResCh = 2131363043;
        
        public static int idResCi = 2131363068;
        
        public static int idResCj = 2131363123;
        
        public static int idResCk = 2131363132;
        
        public static int idResCl = 2131363148;
        
        public static int idResCm = 2131363190;
        
        public static int idResCn = 2131363198;
        
        public static int idResCo = 2131363200;
        
        public static int idResCp = 2131363236;
        
        public static int idResCq = 2131364056;
        
        public static int idResCr = 2131364058;
        
        public static int idResCs = 2131364071;
        
        public static int idResCt = 2131364088;
        
        public static int idResCu = 2131364089;
        
        public static int idResCv = 2131364096;
        
        public static int idResCw = 2131364098;
        
        public static int idResCx = 2131364199;
        
        public static int idResCy = 2131364225;
        
        public static int idResCz = 2131364228;
        
        public static int idResD0 = 2131365037;
        
        public static int idResD1 = 2131365038;
        
        public static int idResD2 = 2131365039;
        
        public static int idResD3 = 2131365047;
        
        public static int idResD4 = 2131365048;
        
        public static int idResD5 = 2131365050;
        
        public static int idResD6 = 2131365051;
        
        public static int idResD7 = 2131365079;
        
        public static int idResD8 = 2131365169;
        
        public static int idResD9 = 2131365172;
        
        public static int idResDa = 2131364601;
        
        public static int idResDb = 2131364603;
        
        public static int idResDc = 2131364604;
        
        public static int idResDd = 2131364605;
        
        public static int idResDe = 2131364606;
        
        public static int idResDf = 2131364608;
        
        public static int idResDg = 2131364627;
        
        public static int idResDh = 2131364631;
        
        public static int idResDi = 2131364668;
        
        public static int idResDj = 2131364670;
        
        public static int idResDk = 2131364720;
        
        public static int idResDl = 2131364904;
        
        public static int idResDm = 2131364912;
        
        public static int idResDn = 2131364913;
        
        public static int idResDp = 2131365000;
        
        public static int idResDq = 2131365016;
        
        public static int idResDr = 2131365018;
        
        public static int idResDs = 2131365019;
        
        public static int idResDt = 2131365020;
        
        public static int idResDu = 2131365023;
        
        public static int idResDv = 2131365032;
        
        public static int idResDw = 2131365033;
        
        public static int idResDx = 2131365034;
        
        public static int idResDy = 2131365035;
        
        public static int idResDz = 2131365036;
        
        public static int idResE0 = 2131365401;
        
        public static int idResE1 = 2131365418;
        
        public static int idResE2 = 2131365422;
        
        public static int idResE3 = 2131365428;
        
        public static int idResE4 = 2131365455;
        
        public static int idResE5 = 2131365458;
        
        public static int idResE6 = 2131365467;
        
        public static int idResE7 = 2131365470;
        
        public static int idResE8 = 2131365471;
        
        public static int idResE9 = 2131365472;
        
        public static int idResEa = 2131365173;
        
        public static int idResEb = 2131365185;
        
        public static int idResEc = 2131365221;
        
        public static int idResEd = 2131365222;
        
        public static int idResEe = 2131365223;
        
        public static int idResEf = 2131365225;
        
        public static int idResEg = 2131365226;
        
        public static int idResEh = 2131365227;
        
        public static int idResEi = 2131365234;
        
        public static int idResEj = 2131365235;
        
        public static int idResEk = 2131365261;
        
        public static int idResEl = 2131365277;
        
        public static int idResEm = 2131365280;
        
        public static int idResEn = 2131365283;
        
        public static int idResEo = 2131365300;
        
        public static int idResEp = 2131365315;
        
        public static int idResEq = 2131365316;
        
        public static int idResEr = 2131365317;
        
        public static int idResEs = 2131365354;
        
        public static int idResEt = 2131365356;
        
        public static int idResEu = 2131365363;
        
        public static int idResEv = 2131365364;
        
        public static int idResEw = 2131365385;
        
        public static int idResEx = 2131365387;
        
        public static int idResEy = 2131365388;
        
        public static int idResEz = 2131365389;
        
        public static int idResFa = 2131365473;
        
        public static int idResFb = 2131365474;
        
        public static int idResFc = 2131365678;
        
        public static int idResFd = 2131365681;
        
        public static int idResFe = 2131365684;
        
        public static int idResFf = 2131365729;
        
        public static int idResFg = 2131365749;
        
        public static int idResFh = 2131365891;
        
        public static int idResFi = 2131365892;
    }
    
    public static final class integer
    {
        private integer() {}
        
        public static int integerResAa = 2131427328;
        
        public static int integerResAb = 2131427329;
        
        public static int integerResAc = 2131427330;
        
        public static int integerResAd = 2131427331;
        
        public static int integerResAe = 2131427332;
        
        public static int integerResAf = 2131427333;
        
        public static int integerResAg = 2131427334;
        
        public static int integerResAh = 2131427335;
        
        public static int integerResAi = 2131427338;
        
        public static int integerResAj = 2131427342;
        
        public static int integerResAk = 2131427343;
        
        public static int integerResAl = 2131427349;
        
        public static int integerResAm = 2131427350;
        
        public static int integerResAn = 2131427351;
        
        public static int integerResAo = 2131427352;
    }
    
    public static final class interpolator
    {
        private interpolator() {}
        
        public static int interpolatorResAa = 2131492871;
        
        public static int interpolatorResAb = 2131492872;
        
        public static int interpolatorResAc = 2131492873;
        
        public static int interpolatorResAd = 2131492874;
    }
    
    public static final class layout
    {
        private layout() {}
        
        public static int layoutResA0 = 2131558426;
        
        public static int layoutResA1 = 2131558427;
        
        public static int layoutResA2 = 2131558455;
        
        public static int layoutResA3 = 2131558472;
        
        public static int layoutResA4 = 2131558481;
        
        public static int layoutResA5 = 2131558482;
        
        public static int layoutResA6 = 2131558483;
        
        public static int layoutResA7 = 2131558484;
        
        public static int layoutResA8 = 2131558485;
        
        public static int layoutResA9 = 2131558486;
        
        public static int layoutResAa = 2131558400;
        
        public static int layoutResAb = 2131558401;
        
        public static int layoutResAc = 2131558402;
        
        public static int layoutResAd = 2131558403;
        
        public static int layoutResAe = 2131558404;
        
        public static int layoutResAf = 2131558405;
        
        public static int layoutResAg = 2131558406;
        
        public static int layoutResAh = 2131558407;
        
        public static int layoutResAi = 2131558408;
        
        public static int layoutResAj = 2131558409;
        
        public static int layoutResAk = 2131558410;
        
        public static int layoutResAl = 2131558411;
        
        public static int layoutResAm = 2131558412;
        
        public static int layoutResAn = 2131558413;
        
        public static int layoutResAo = 2131558414;
        
        public static int layoutResAp = 2131558415;
        
        public static int layoutResAq = 2131558416;
        
        public static int layoutResAr = 2131558417;
        
        public static int layoutResAs = 2131558418;
        
        public static int layoutResAt = 2131558419;
        
        public static int layoutResAu = 2131558420;
        
        public static int layoutResAv = 2131558421;
        
        public static int layoutResAw = 2131558422;
        
        public static int layoutResAx = 2131558423;
        
        public static int layoutResAy = 2131558424;
        
        public static int layoutResAz = 2131558425;
        
        public static int layoutResB0 = 2131559181;
        
        public static int layoutResB1 = 2131559182;
        
        public static int layoutResB2 = 2131559183;
        
        public static int layoutResB3 = 2131559184;
        
        public static int layoutResB4 = 2131559185;
        
        public static int layoutResB5 = 2131559186;
        
        public static int layoutResB6 = 2131559233;
        
        public static int layoutResB7 = 2131559234;
        
        public static int layoutResB8 = 2131559235;
        
        public static int layoutResB9 = 2131559257;
        
        public static int layoutResBa = 2131558489;
        
        public static int layoutResBb = 2131558490;
        
        public static int layoutResBc = 2131558491;
        
        public static int layoutResBd = 2131558492;
        
        public static int layoutResBe = 2131558493;
        
        public static int layoutResBf = 2131558494;
        
        public static int layoutResBg = 2131558495;
        
        public static int layoutResBh = 2131558599;
        
        public static int layoutResBi = 2131558604;
        
        public static int layoutResBj = 2131558605;
        
        public static int layoutResBk = 2131558614;
        
        public static int layoutResBl = 2131558616;
        
        public static int layoutResBm = 2131558617;
        
        public static int layoutResBn = 2131558618;
        
        public static int layoutResBo = 2131559159;
        
        public static int layoutResBp = 2131559160;
        
        public static int layoutResBq = 2131559172;
        
        public static int layoutResBr = 2131559173;
        
        public static int layoutResBs = 2131559174;
        
        public static int layoutResBt = 2131559175;
        
        public static int layoutResBu = 2131559176;
        
        public static int layoutResBv = 2131559177;
        
        public static int layoutResBw = 2131559178;
        
        public static int layoutResBx = 2131559179;
        
        public static int layoutResBz = 2131559180;
    }
    
    public static final class raw
    {
        private raw() {}
        
        public static int rawResAa = 2131755021;
    }
    
    public static final class string
    {
        private string() {}
        
        public static int stringResA0 = 2131820573;
        
        public static int stringResA1 = 2131820589;
        
        public static int stringResA2 = 2131820590;
        
        public static int stringResA3 = 2131820624;
        
        public static int stringResA4 = 2131820636;
        
        public static int stringResA5 = 2131820638;
        
        public static int stringResA6 = 2131820903;
        
        public static int stringResA7 = 2131820904;
        
        public static int stringResA8 = 2131820941;
        
        public static int stringResA9 = 2131821061;
        
        public static int stringResAa = 2131820547;
        
        public static int stringResAb = 2131820548;
        
        public static int stringResAc = 2131820549;
        
        public static int stringResAd = 2131820550;
        
        public static int stringResAe = 2131820551;
        
        public static int stringResAf = 2131820552;
        
        public static int stringResAg = 2131820553;
        
        public static int stringResAh = 2131820554;
        
        public static int stringResAi = 2131820555;
        
        public static int stringResAj = 2131820556;
        
        public static int stringResAk = 2131820557;
        
        public static int stringResAl = 2131820558;
        
        public static int stringResAm = 2131820559;
        
        public static int stringResAn = 2131820560;
        
        public static int stringResAo = 2131820561;
        
        public static int stringResAp = 2131820562;
        
        public static int stringResAq = 2131820563;
        
        public static int stringResAr = 2131820564;
        
        public static int stringResAs = 2131820565;
        
        public static int stringResAt = 2131820566;
        
        public static int stringResAu = 2131820567;
        
        public static int stringResAv = 2131820568;
        
        public static int stringResAw = 2131820569;
        
        public static int stringResAx = 2131820570;
        
        public static int stringResAy = 2131820571;
        
        public static int stringResAz = 2131820572;
        
        public static int stringResBa = 2131821121;
        
        public static int stringResBb = 2131821122;
        
        public static int stringResBc = 2131821123;
        
        public static int stringResBd = 2131821124;
        
        public static int stringResBe = 2131821125;
        
        public static int stringResBf = 2131821164;
        
        public static int stringResBg = 2131821324;
    }
    
    public static final class style
    {
        private style() {}
        
        public static int styleResA0 = 2131886124;
        
        public static int styleResA1 = 2131886125;
        
        public static int styleResA2 = 2131886126;
        
        public static int styleResA3 = 2131886127;
        
        public static int styleResA4 = 2131886128;
        
        public static int styleResA5 = 2131886129;
        
        public static int styleResA6 = 2131886130;
        
        public static int styleResA7 = 2131886131;
        
        public static int styleResA8 = 2131886132;
        
        public static int styleResA9 = 2131886133;
        
        public static int styleResAa = 2131886081;
        
        public static int styleResAaa = 2131886668;
        
        public static int styleResAab = 2131886669;
        
        public static int styleResAac = 2131886671;
        
        public static int styleResAad = 2131886683;
        
        public static int styleResAae = 2131886684;
        
        public static int styleResAaf = 2131886685;
        
        public static int styleResAag = 2131886686;
        
        public static int styleResAah = 2131886687;
        
        public static int styleResAai = 2131886564;
        
        public static int styleResAaj = 2131886565;
        
        public static int styleResAak = 2131886566;
        
        public static int styleResAal = 2131886567;
        
        public static int styleResAam = 2131886568;
        
        public static int styleResAan = 2131886571;
        
        public static int styleResAao = 2131886569;
        
        public static int styleResAap = 2131886570;
        
        public static int styleResAaq = 2131886572;
        
        public static int styleResAar = 2131886573;
        
        public static int styleResAas = 2131886576;
        
        public static int styleResAat = 2131886574;
        
        public static int styleResAau = 2131886575;
        
        public static int styleResAav = 2131886578;
        
        public static int styleResAaw = 2131886579;
        
        public static int styleResAax = 2131886580;
        
        public static int styleResAay = 2131886583;
        
        public static int styleResAaz = 2131886581;
        
        public static int styleResAb = 2131886082;
        
        public static int styleResAbc = 2131886736;
        
        public static int styleResAbd = 2131886737;
        
        public static int styleResAbe = 2131886738;
        
        public static int styleResAbf = 2131886739;
        
        public static int styleResAbg = 2131886740;
        
        public static int styleResAbh = 2131886741;
        
        public static int styleResAbi = 2131886742;
        
        public static int styleResAbj = 2131886743;
        
        public static int styleResAbk = 2131886744;
        
        public static int styleResAbl = 2131886745;
        
        public static int styleResAbm = 2131886746;
        
        public static int styleResAbn = 2131886747;
        
        public static int styleResAbo = 2131886748;
        
        public static int styleResAbp = 2131886749;
        
        public static int styleResAbq = 2131886750;
        
        public static int styleResAbr = 2131886751;
        
        public static int styleResAbs = 2131886752;
        
        public static int styleResAbt = 2131886753;
        
        public static int styleResAbu = 2131886754;
        
        public static int styleResAbv = 2131886755;
        
        public static int styleResAbw = 2131886756;
        
        public static int styleResAbx = 2131886757;
        
        public static int styleResAby = 2131886758;
        
        public static int styleResAbz = 2131886759;
        
        public static int styleResAc = 2131886085;
        
        public static int styleResAd = 2131886086;
        
        public static int styleResAe = 2131886087;
        
        public static int styleResAf = 2131886088;
        
        public static int styleResAg = 2131886101;
        
        public static int styleResAh = 2131886102;
        
        public static int styleResAi = 2131886103;
        
        public static int styleResAj = 2131886104;
        
        public static int styleResAk = 2131886105;
        
        public static int styleResAl = 2131886106;
        
        public static int styleResAm = 2131886108;
        
        public static int styleResAn = 2131886107;
        
        public static int styleResAo = 2131886112;
        
        public static int styleResAp = 2131886113;
        
        public static int styleResAq = 2131886114;
        
        public static int styleResAr = 2131886115;
        
        public static int styleResAs = 2131886116;
        
        public static int styleResAt = 2131886117;
        
        public static int styleResAu = 2131886118;
        
        public static int styleResAv = 2131886119;
        
        public static int styleResAw = 2131886120;
        
        public static int styleResAx = 2131886121;
        
        public static int styleResAy = 2131886122;
        
        public static int styleResAz = 2131886123;
        
        public static int styleResB0 = 2131886163;
        
        public static int styleResB1 = 2131886198;
        
        public static int styleResB2 = 2131886199;
        
        public static int styleResB3 = 2131886200;
        
        public static int styleResB4 = 2131886201;
        
        public static int styleResB5 = 2131886202;
        
        public static int styleResB6 = 2131886203;
        
        public static int styleResB7 = 2131886204;
        
        public static int styleResB8 = 2131886205;
        
        public static int styleResB9 = 2131886206;
        
        public static int styleResBa = 2131886134;
        
        public static int styleResBb = 2131886135;
        
        public static int styleResBb0 = 2131886582;
        
        public static int styleResBb1 = 2131886584;
        
        public static int styleResBb2 = 2131886585;
        
        public static int styleResBb3 = 2131886586;
        
        public static int styleResBb4 = 2131886587;
        
        public static int styleResBb5 = 2131886588;
        
        public static int styleResBb6 = 2131886589;
        
        public static int styleResBb7 = 2131886590;
        
        public static int styleResBb8 = 2131886591;
        
        public static int styleResBb9 = 2131886593;
        
        public static int styleResBba = 2131886594;
        
        public static int styleResBbb = 2131886595;
        
        public static int styleResBbc = 2131886596;
        
        public static int styleResBbd = 2131886613;
        
        public static int styleResBbe = 2131886621;
        
        public static int styleResBbf = 2131886614;
        
        public static int styleResBbg = 2131886619;
        
        public static int styleResBbh = 2131886622;
        
        public static int styleResBbi = 2131886624;
        
        public static int styleResBbj = 2131886625;
        
        public static int styleResBbk = 2131886626;
        
        public static int styleResBbl = 2131886627;
        
        public static int styleResBbm = 2131886628;
        
        public static int styleResBbn = 2131886636;
        
        public static int styleResBbo = 2131886629;
        
        public static int styleResBbp = 2131886634;
        
        public static int styleResBbq = 2131886638;
        
        public static int styleResBbr = 2131886639;
        
        public static int styleResBbs = 2131886640;
        
        public static int styleResBbt = 2131886641;
        
        public static int styleResBbu = 2131886694;
        
        public static int styleResBbv = 2131886695;
        
        public static int styleResBbw = 2131886696;
        
        public static int styleResBbx = 2131886697;
        
        public static int styleResBby = 2131886698;
        
        public static int styleResBbz = 2131886699;
        
        public static int styleResBc = 2131886136;
        
        public static int styleResBca = 2131886760;
        
        public static int styleResBcb = 2131886761;
        
        public static int styleResBcc = 2131886762;
        
        public static int styleResBcd = 2131886764;
        
        public static int styleResBce = 2131886765;
        
        public static int styleResBcf = 2131886766;
        
        public static int styleResBcg = 2131886767;
        
        public static int styleResBch = 2131886768;
        
        public static int styleResBci = 2131886769;
        
        public static int styleResBcj = 2131886770;
        
        public static int styleResBck = 2131886771;
        
        public static int styleResBcl = 2131886772;
        
        public static int styleResBcm = 2131886773;
        
        public static int styleResBcn = 2131886774;
        
        public static int styleResBco = 2131886775;
        
        public static int styleResBcp = 2131886776;
        
        public static int styleResBcq = 2131886777;
        
        public static int styleResBcr = 2131886779;
        
        public static int styleResBcs = 2131886792;
        
        public static int styleResBct = 2131886793;
        
        public static int styleResBcu = 2131886795;
        
        public static int styleResBcv = 2131886796;
        
        public static int styleResBcw = 2131886799;
        
        public static int styleResBcx = 2131886800;
        
        public static int styleResBcy = 2131886801;
        
        public static int styleResBcz = 2131886802;
        
        public static int styleResBd = 2131886137;
        
        public static int styleResBe = 2131886138;
        
        public static int styleResBf = 2131886139;
        
        public static int styleResBg = 2131886140;
        
        public static int styleResBh = 2131886141;
        
        public static int styleResBi = 2131886142;
        
        public static int styleResBj = 2131886143;
        
        public static int styleResBk = 2131886144;
        
        public static int styleResBl = 2131886145;
        
        public static int styleResBm = 2131886146;
        
        public static int styleResBn = 2131886147;
        
        public static int styleResBo = 2131886148;
        
        public static int styleResBp = 2131886149;
        
        public static int styleResBq = 2131886150;
        
        public static int styleResBr = 2131886151;
        
        public static int styleResBs = 2131886152;
        
        public static int styleResBt = 2131886153;
        
        public static int styleResBu = 2131886154;
        
        public static int styleResBv = 2131886155;
        
        public static int styleResBw = 2131886156;
        
        public static int styleResBx = 2131886161;
        
        public static int styleResBz = 2131886162;
        
        public static int styleResC0 = 2131886192;
        
        public static int styleResC1 = 2131886197;
        
        public static int styleResC2 = 2131886193;
        
        public static int styleResC3 = 2131886195;
        
        public static int styleResC4 = 2131886196;
        
        public static int styleResC5 = 2131886219;
        
        public static int styleResC6 = 2131886220;
        
        public static int styleResC7 = 2131886210;
        
        public static int styleResC8 = 2131886211;
        
        public static int styleResC9 = 2131886212;
        
        public static int styleResCa = 2131886164;
        
        public static int styleResCb = 2131886165;
        
        public static int styleResCc = 2131886166;
        
        public static int styleResCc0 = 2131886700;
        
        public static int styleResCc1 = 2131886701;
        
        public static int styleResCc2 = 2131886702;
        
        public static int styleResCc3 = 2131886703;
        
        public static int styleResCc4 = 2131886704;
        
        public static int styleResCc5 = 2131886705;
        
        public static int styleResCc6 = 2131886711;
        
        public static int styleResCc7 = 2131886712;
        
        public static int styleResCc8 = 2131886706;
        
        public static int styleResCc9 = 2131886707;
        
        public static int styleResCca = 2131886708;
        
        public static int styleResCcb = 2131886709;
        
        public static int styleResCcc = 2131886710;
        
        public static int styleResCcd = 2131886713;
        
        public static int styleResCce = 2131886714;
        
        public static int styleResCcf = 2131886715;
        
        public static int styleResCcg = 2131886716;
        
        public static int styleResCch = 2131886717;
        
        public static int styleResCci = 2131886718;
        
        public static int styleResCcj = 2131886719;
        
        public static int styleResCck = 2131886720;
        
        public static int styleResCcl = 2131886721;
        
        public static int styleResCcm = 2131886722;
        
        public static int styleResCcn = 2131886723;
        
        public static int styleResCco = 2131886724;
        
        public static int styleResCcp = 2131886725;
        
        public static int styleResCcq = 2131886726;
        
        public static int styleResCcr = 2131886727;
        
        public static int styleResCcs = 2131886728;
        
        public static int styleResCct = 2131886729;
        
        public static int styleResCcu = 2131886730;
        
        public static int styleResCcv = 2131886731;
        
        public static int styleResCcw = 2131886732;
        
        public static int styleResCcx = 2131886733;
        
        public static int styleResCcy = 2131886734;
        
        public static int styleResCcz = 2131886735;
        
        public static int styleResCd = 2131886170;
        
        public static int styleResCda = 2131886803;
        
        public static int styleResCdb = 2131886804;
        
        public static int styleResCdc = 2131886805;
        
        public static int styleResCdd = 2131886807;
        
        public static int styleResCde = 2131886808;
        
        public static int styleResCdf = 2131886810;
        
        public static int styleResCdg = 2131886811;
        
        public static int styleResCdh = 2131886812;
        
        public static int styleResCdi = 2131886818;
        
        public static int styleResCdj = 2131886814;
        
        public static int styleResCdk = 2131886815;
        
        public static int styleResCdl = 2131886816;
        
        public static int styleResCdm = 2131886817;
        
        public static int styleResCdn = 2131886824;
        
        public static int styleResCdo = 2131886845;
        
        public static int styleResCdp = 2131886852;
        
        public static int styleResCdq = 2131886853;
        
        public static int styleResCdr = 2131886855;
        
        public static int styleResCds = 2131886856;
        
        public static int styleResCdt = 2131886858;
        
        public static int styleResCdu = 2131886859;
        
        public static int styleResCdv = 2131886860;
        
        public static int styleResCdw = 2131886861;
        
        public static int styleResCdx = 2131886862;
        
        public static int styleResCdy = 2131886863;
        
        public static int styleResCdz = 2131886866;
        
        public static int styleResCe = 2131886167;
        
        public static int styleResCf = 2131886168;
        
        public static int styleResCg = 2131886169;
        
        public static int styleResCh = 2131886171;
        
        public static int styleResCi = 2131886172;
        
        public static int styleResCj = 2131886173;
        
        public static int styleResCk = 2131886177;
        
        public static int styleResCl = 2131886174;
        
        public static int styleResCm = 2131886175;
        
        public static int styleResCn = 2131886176;
        
        public static int styleResCo = 2131886179;
        
        public static int styleResCp = 2131886180;
        
        public static int styleResCq = 2131886181;
        
        public static int styleResCr = 2131886182;
        
        public static int styleResCs = 2131886187;
        
        public static int styleResCt = 2131886183;
        
        public static int styleResCu = 2131886185;
        
        public static int styleResCv = 2131886186;
        
        public static int styleResCw = 2131886188;
        
        public static int styleResCx = 2131886189;
        
        public static int styleResCy = 2131886190;
        
        public static int styleResCz = 2131886191;
        
        public static int styleResD0 = 2131886247;
        
        public static int styleResD1 = 2131886248;
        
        public static int styleResD2 = 2131886249;
        
        public static int styleResD3 = 2131886250;
        
        public static int styleResD4 = 2131886251;
        
        public static int styleResD5 = 2131886252;
        
        public static int styleResD6 = 2131886253;
        
        public static int styleResD7 = 2131886254;
        
        public static int styleResD8 = 2131886255;
        
        public static int styleResD9 = 2131886256;
        
        public static int styleResDa = 2131886214;
        
        public static int styleResDb = 2131886215;
        
        public static int styleResDc = 2131886216;
        
        public static int styleResDd = 2131886217;
        
        public static int styleResDe = 2131886230;
        
        public static int styleResDea = 2131886867;
        
        public static int styleResDeb = 2131886871;
        
        public static int styleResDec = 2131886876;
        
        public static int styleResDed = 2131886886;
        
        public static int styleResDee = 2131886887;
        
        public static int styleResDef = 2131886888;
        
        public static int styleResDeg = 2131886889;
        
        public static int styleResDeh = 2131886890;
        
        public static int styleResDei = 2131886891;
        
        public static int styleResDej = 2131886892;
        
        public static int styleResDek = 2131886893;
        
        public static int styleResDel = 2131886894;
        
        public static int styleResDem = 2131886895;
        
        public static int styleResDen = 2131886896;
        
        public static int styleResDeo = 2131886897;
        
        public static int styleResDep = 2131886898;
        
        public static int styleResDeq = 2131886899;
        
        public static int styleResDf = 2131886222;
        
        public static int styleResDg = 2131886223;
        
        public static int styleResDh = 2131886224;
        
        public static int styleResDi = 2131886225;
        
        public static int styleResDj = 2131886231;
        
        public static int styleResDk = 2131886232;
        
        public static int styleResDl = 2131886233;
        
        public static int styleResDm = 2131886234;
        
        public static int styleResDn = 2131886235;
        
        public static int styleResDp = 2131886236;
        
        public static int styleResDq = 2131886237;
        
        public static int styleResDr = 2131886238;
        
        public static int styleResDs = 2131886239;
        
        public static int styleResDt = 2131886244;
        
        public static int styleResDu = 2131886240;
        
        public static int styleResDv = 2131886241;
        
        public static int styleResDw = 2131886242;
        
        public static int styleResDx = 2131886243;
        
        public static int styleResDy = 2131886245;
        
        public static int styleResDz = 2131886246;
        
        public static int styleResE0 = 2131886283;
        
        public static int styleResE1 = 2131886284;
        
        public static int styleResE2 = 2131886285;
        
        public static int styleResE3 = 2131886286;
        
        public static int styleResE4 = 2131886287;
        
        public static int styleResE5 = 2131886288;
        
        public static int styleResE6 = 2131886289;
        
        public static int styleResE7 = 2131886290;
        
        public static int styleResE8 = 2131886291;
        
        public static int styleResE9 = 2131886292;
        
        public static int styleResEa = 2131886257;
        
        public static int styleResEb = 2131886258;
        
        public static int styleResEc = 2131886259;
        
        public static int styleResEd = 2131886265;
        
        public static int styleResEe = 2131886266;
        
        public static int styleResEf = 2131886260;
        
        public static int styleResEg = 2131886261;
        
        public static int styleResEh = 2131886262;
        
        public static int styleResEi = 2131886263;
        
        public static int styleResEj = 2131886264;
        
        public static int styleResEk = 2131886267;
        
        public static int styleResEl = 2131886268;
        
        public static int styleResEm = 2131886269;
        
        public static int styleResEn = 2131886270;
        
        public static int styleResEo = 2131886271;
        
        public static int styleResEp = 2131886272;
        
        public static int styleResEq = 2131886273;
        
        public static int styleResEr = 2131886274;
        
        public static int styleResEs = 2131886275;
        
        public static int styleResEt = 2131886276;
        
        public static int styleResEu = 2131886277;
        
        public static int styleResEv = 2131886278;
        
        public static int styleResEw = 2131886279;
        
        public static int styleResEx = 2131886280;
        
        public static int styleResEy = 2131886281;
        
        public static int styleResEz = 2131886282;
        
        public static int styleResF0 = 2131886414;
        
        public static int styleResF1 = 2131886415;
        
        public static int styleResF2 = 2131886416;
        
        public static int styleResF3 = 2131886417;
        
        public static int styleResF4 = 2131886418;
        
        public static int styleResF5 = 2131886419;
        
        public static int styleResF6 = 2131886420;
        
        public static int styleResF7 = 2131886423;
        
        public static int styleResF8 = 2131886424;
        
        public static int styleResF9 = 2131886425;
        
        public static int styleResFa = 2131886293;
        
        public static int styleResFb = 2131886294;
        
        public static int styleResFc = 2131886295;
        
        public static int styleResFd = 2131886296;
        
        public static int styleResFe = 2131886297;
        
        public static int styleResFf = 2131886298;
        
        public static int styleResFg = 2131886299;
        
        public static int styleResFh = 2131886300;
        
        public static int styleResFi = 2131886301;
        
        public static int styleResFj = 2131886303;
        
        public static int styleResFk = 2131886304;
        
        public static int styleResFl = 2131886305;
        
        public static int styleResFm = 2131886306;
        
        public static int styleResFn = 2131886309;
        
        public static int styleResFo = 2131886315;
        
        public static int styleResFp = 2131886316;
        
        public static int styleResFq = 2131886322;
        
        public static int styleResFr = 2131886323;
        
        public static int styleResFs = 2131886324;
        
        public static int styleResFt = 2131886407;
        
        public static int styleResFu = 2131886408;
        
        public static int styleResFv = 2131886409;
        
        public static int styleResFw = 2131886410;
        
        public static int styleResFx = 2131886411;
        
        public static int styleResFy = 2131886412;
        
        public static int styleResFz = 2131886413;
        
        public static int styleResX0 = 2131886488;
        
        public static int styleResX1 = 2131886489;
        
        public static int styleResX2 = 2131886490;
        
        public static int styleResX3 = 2131886491;
        
        public static int styleResX4 = 2131886492;
        
        public static int styleResX5 = 2131886493;
        
        public static int styleResX6 = 2131886494;
        
        public static int styleResX7 = 2131886495;
        
        public static int styleResX8 = 2131886496;
        
        public static int styleResX9 = 2131886497;
        
        public static int styleResXa = 2131886426;
        
        public static int styleResXb = 2131886427;
        
        public static int styleResXc = 2131886428;
        
        public static int styleResXd = 2131886429;
        
        public static int styleResXe = 2131886430;
        
        public static int styleResXf = 2131886431;
        
        public static int styleResXg = 2131886437;
        
        public static int styleResXh = 2131886432;
        
        public static int styleResXi = 2131886433;
        
        public static int styleResXj = 2131886434;
        
        public static int styleResXk = 2131886435;
        
        public static int styleResXl = 2131886436;
        
        public static int styleResXm = 2131886438;
        
        public static int styleResXn = 2131886439;
        
        public static int styleResXo = 2131886476;
        
        public static int styleResXp = 2131886477;
        
        public static int styleResXq = 2131886478;
        
        public static int styleResXr = 2131886479;
        
        public static int styleResXs = 2131886480;
        
        public static int styleResXt = 2131886481;
        
        public static int styleResXu = 2131886482;
        
        public static int styleResXv = 2131886483;
        
        public static int styleResXw = 2131886484;
        
        public static int styleResXx = 2131886485;
        
        public static int styleResXy = 2131886486;
        
        public static int styleResXz = 2131886487;
        
        public static int styleResY0 = 2131886524;
        
        public static int styleResY1 = 2131886525;
        
        public static int styleResY2 = 2131886526;
        
        public static int styleResY3 = 2131886527;
        
        public static int styleResY4 = 2131886528;
        
        public static int styleResY5 = 2131886529;
        
        public static int styleResY6 = 2131886530;
        
        public static int styleResY7 = 2131886531;
        
        public static int styleResY8 = 2131886532;
        
        public static int styleResY9 = 2131886533;
        
        public static int styleResYa = 2131886498;
        
        public static int styleResYb = 2131886499;
        
        public static int styleResYc = 2131886500;
        
        public static int styleResYd = 2131886501;
        
        public static int styleResYe = 2131886502;
        
        public static int styleResYf = 2131886503;
        
        public static int styleResYg = 2131886504;
        
        public static int styleResYh = 2131886505;
        
        public static int styleResYi = 2131886506;
        
        public static int styleResYj = 2131886507;
        
        public static int styleResYk = 2131886508;
        
        public static int styleResYl = 2131886509;
        
        public static int styleResYm = 2131886510;
        
        public static int styleResYn = 2131886511;
        
        public static int styleResYo = 2131886512;
        
        public static int styleResYp = 2131886513;
        
        public static int styleResYq = 2131886514;
        
        public static int styleResYr = 2131886515;
        
        public static int styleResYs = 2131886516;
        
        public static int styleResYt = 2131886517;
        
        public static int styleResYu = 2131886518;
        
        public static int styleResYv = 2131886519;
        
        public static int styleResYw = 2131886520;
        
        public static int styleResYx = 2131886521;
        
        public static int styleResYy = 2131886522;
        
        public static int styleResYz = 2131886523;
        
        public static int styleResZ0 = 2131886644;
        
        public static int styleResZ1 = 2131886645;
        
        public static int styleResZ2 = 2131886646;
        
        public static int styleResZ3 = 2131886649;
        
        public static int styleResZ4 = 2131886650;
        
        public static int styleResZ5 = 2131886651;
        
        public static int styleResZ6 = 2131886653;
        
        public static int styleResZ7 = 2131886654;
        
        public static int styleResZ8 = 2131886665;
        
        public static int styleResZ9 = 2131886666;
        
        public static int styleResZa = 2131886534;
        
        public static int styleResZb = 2131886535;
        
        public static int styleResZc = 2131886536;
        
        public static int styleResZd = 2131886537;
        
        public static int styleResZe = 2131886538;
        
        public static int styleResZf = 2131886539;
        
        public static int styleResZg = 2131886542;
        
        public static int styleResZh = 2131886544;
        
        public static int styleResZi = 2131886546;
        
        public static int styleResZj = 2131886547;
        
        public static int styleResZk = 2131886548;
        
        public static int styleResZl = 2131886549;
        
        public static int styleResZm = 2131886550;
        
        public static int styleResZn = 2131886551;
        
        public static int styleResZo = 2131886552;
        
        public static int styleResZp = 2131886553;
        
        public static int styleResZq = 2131886554;
        
        public static int styleResZr = 2131886555;
        
        public static int styleResZs = 2131886556;
        
        public static int styleResZt = 2131886557;
        
        public static int styleResZu = 2131886558;
        
        public static int styleResZv = 2131886559;
        
        public static int styleResZw = 2131886561;
        
        public static int styleResZx = 2131886562;
        
        public static int styleResZy = 2131886563;
        
        public static int styleResZz = 2131886643;
    }
    
    public static final class styleable
    {
        private styleable() {}
        
        public static int[] styleableResAa = new int[] {2130968646, 2130968653, 2130968654,
                                                        2130968879, 2130968880, 2130968881,
                                                        2130968882, 2130968883, 2130968884,
                                                        2130968937, 2130968958, 2130968959,
                                                        2130969111, 2130969243, 2130969249,
                                                        2130969257, 2130969258, 2130969280,
                                                        2130969327, 2130969366, 2130969687,
                                                        2130969800, 2130969870, 2130969879,
                                                        2130969880, 2130970329, 2130970332,
                                                        2130970470, 2130970480};
        
        public static int[] styleableResA4 = new int[] {16842931};
        
        public static int[] styleableResA6 = new int[] {16843071};
        
        public static int[] styleableResA8 = new int[] {};
        
        public static int[] styleableResA9 = new int[] {2130968646, 2130968653, 2130968834,
                                                        2130969243, 2130970332, 2130970480};
        
        public static int[] styleableResBg = new int[] {2130969134, 2130969349};
        
        public static int[] styleableResBj = new int[] {16842994, 2130968762, 2130968763,
                                                        2130969674, 2130969675, 2130969797,
                                                        2130970165, 2130970178};
        
        public static int[] styleableResBs = new int[] {16843036, 16843156, 16843157, 16843158,
                                                        16843532, 16843533};
        
        public static int[] styleableResB0 = new int[] {16842960, 16843161};
        
        public static int[] styleableResB3 = new int[] {16843161, 16843849, 16843850, 16843851};
        
        public static int[] styleableResB8 = new int[] {16842964, 16843919, 16844096, 2130969111,
                                                        2130969136, 2130969662, 2130969663, 2130970316};
        
        public static int[] styleableResCh = new int[] {2130970310, 2130970311, 2130970313, 2130970314};
        
        public static int[] styleableResCm = new int[] {2130969656, 2130969657};
        
        public static int[] styleableResCp = new int[] {16843033, 2130970193, 2130970468, 2130970469};
        
        public static int[] styleableResCu = new int[] {16843074, 2130970461, 2130970462, 2130970463};
        
        public static int[] styleableResCz = new int[] {16842804, 16843117, 16843118, 16843119,
                                                        16843120, 16843666, 16843667};
        
        public static int[] styleableResC7 = new int[] {16842804, 2130968639, 2130968640, 2130968641,
                                                        2130968642, 2130968643, 2130969095, 2130969096,
                                                        2130969097, 2130969098, 2130969100, 2130969101,
                                                        2130969102, 2130969103, 2130969158, 2130969215,
                                                        2130969224, 2130969583, 2130969665, 2130970400, 2130970432};
        
        public static int[] styleableResDu = new int[] {16842839, 16842926, 2130968577, 2130968578,
                                                        2130968579, 2130968580, 2130968581, 2130968582,
                                                        2130968583, 2130968584, 2130968585, 2130968586,
                                                        2130968587, 2130968588, 2130968589, 2130968591,
                                                        2130968592, 2130968593, 2130968594, 2130968595,
                                                        2130968596, 2130968597, 2130968598, 2130968599,
                                                        2130968600, 2130968601, 2130968602, 2130968603,
                                                        2130968604, 2130968605, 2130968606, 2130968607,
                                                        2130968608, 2130968609, 2130968613, 2130968617,
                                                        2130968618, 2130968619, 2130968620, 2130968638,
                                                        2130968698, 2130968755, 2130968756, 2130968757,
                                                        2130968758, 2130968759, 2130968764, 2130968765,
                                                        2130968784, 2130968791, 2130968841, 2130968842,
                                                        2130968843, 2130968844, 2130968845, 2130968846,
                                                        2130968847, 2130968854, 2130968855, 2130968861,
                                                        2130968892, 2130968955, 2130968956, 2130968957,
                                                        2130968963, 2130968965, 2130969105, 2130969106,
                                                        2130969108, 2130969109, 2130969110, 2130969257,
                                                        2130969326, 2130969670, 2130969671, 2130969672,
                                                        2130969673, 2130969676, 2130969677, 2130969678,
                                                        2130969679, 2130969680, 2130969681, 2130969682,
                                                        2130969683, 2130969684, 2130969841, 2130969842,
                                                        2130969843, 2130969869, 2130969871, 2130969889,
                                                        2130969891, 2130969892, 2130969893, 2130970119,
                                                        2130970120, 2130970121, 2130970122, 2130970190,
                                                        2130970191, 2130970343, 2130970411, 2130970413,
                                                        2130970414, 2130970415, 2130970417, 2130970418,
                                                        2130970419, 2130970420, 2130970423, 2130970427,
                                                        2130970482, 2130970483, 2130970484, 2130970485,
                                                        2130970526, 2130970558, 2130970559, 2130970560,
                                                        2130970561, 2130970562, 2130970563, 2130970564,
                                                        2130970565, 2130970566, 2130970567};
        
        public static int[] styleableResYe = new int[] {2130968655, 2130969111, 2130969146,
                                                        2130969147, 2130969148, 2130969149,
                                                        2130969150, 2130969250, 2130969835,
                                                        2130969837, 2130969838};
        
        public static int[] styleableResYq = new int[] {2130968655, 2130969111, 2130969358,
                                                        2130969361, 2130969363, 2130969364,
                                                        2130969367, 2130969379, 2130969380,
                                                        2130969381, 2130969574, 2130969743};
        
        public static int[] styleableResY3 = new int[] {16843840, 2130968655, 2130968674,
                                                        2130968675, 2130968676, 2130968677,
                                                        2130968678, 2130968680, 2130968681,
                                                        2130968682, 2130969231, 2130970142,
                                                        2130970145};
        
        public static int[] styleableResZh = new int[] {2130968623};
        
        public static int[] styleableResZj = new int[] {16843071, 16843072, 2130968768, 2130968769,
                                                        2130968770, 2130968772, 2130968773, 2130968774,
                                                        2130968885, 2130968886, 2130968887, 2130968888, 2130968889};
        
        public static int[] styleableResZx = new int[] {16842804, 16842904, 16842923, 16843039,
                                                        16843087, 16843237, 2130968787, 2130968788,
                                                        2130968789, 2130968790, 2130968792, 2130968793,
                                                        2130968794, 2130968796, 2130968797, 2130968798,
                                                        2130968799, 2130968800, 2130968801, 2130968802,
                                                        2130968807, 2130968808, 2130968809, 2130968811,
                                                        2130968827, 2130968828, 2130968829, 2130968830,
                                                        2130968831, 2130968832, 2130968833, 2130969125,
                                                        2130969248, 2130969281, 2130969285, 2130969909,
                                                        2130970142, 2130970145, 2130970162, 2130970429, 2130970438};
        
        public static int[] styleableResBb3 = new int[] {2130968786, 2130968803, 2130968804,
                                                         2130968805, 2130970125, 2130970179, 2130970180};
        
        public static int[] styleableResBbb = new int[] {2130968838, 2130968839, 2130968890,
                                                         2130969137, 2130969138, 2130969139,
                                                         2130969140, 2130969141, 2130969142,
                                                         2130969143, 2130969739, 2130970099,
                                                         2130970101, 2130970317, 2130970470,
                                                         2130970471, 2130970481};
        
        public static int[] styleableResBbt = new int[] {2130969592, 2130969593};
        
        public static int[] styleableResBbw = new int[] {16843173, 16843551, 16844359, 2130968624, 2130969571};
        
        public static int[] styleableResCc2 = new int[] {16843015, 2130968760, 2130968766, 2130968767};
        
        public static int[] styleableResCc7 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968,
                                                         16842969, 16842972, 16843039, 16843040, 16843071,
                                                         16843072, 16843699, 16843700, 16843840, 2130968669,
                                                         2130968670, 2130968671, 2130968783, 2130968863,
                                                         2130968866, 2130968867, 2130969195, 2130969196,
                                                         2130969197, 2130969198, 2130969199, 2130969200,
                                                         2130969201, 2130969202, 2130969203, 2130969204,
                                                         2130969205, 2130969206, 2130969207, 2130969209,
                                                         2130969210, 2130969211, 2130969212, 2130969213,
                                                         2130969585, 2130969594, 2130969595, 2130969596,
                                                         2130969597, 2130969598, 2130969599, 2130969600,
                                                         2130969601, 2130969602, 2130969603, 2130969604,
                                                         2130969605, 2130969606, 2130969607, 2130969608,
                                                         2130969609, 2130969610, 2130969611, 2130969612,
                                                         2130969613, 2130969614, 2130969615, 2130969616,
                                                         2130969617, 2130969618, 2130969619, 2130969620,
                                                         2130969621, 2130969622, 2130969623, 2130969624,
                                                         2130969625, 2130969626, 2130969627, 2130969628,
                                                         2130969629, 2130969630, 2130969631, 2130969632,
                                                         2130969633, 2130969634, 2130969635, 2130969637,
                                                         2130969638, 2130969642, 2130969643, 2130969644,
                                                         2130969645, 2130969646, 2130969647, 2130969654};
        
        public static int[] styleableResCdn = new int[] {2130968877, 2130969860};
        
        public static int[] styleableResCdq = new int[] {16842948, 16842960, 16842972, 16842996,
                                                         16842997, 16842999, 16843000, 16843001,
                                                         16843002, 16843039, 16843040, 16843071,
                                                         16843072, 16843189, 16843190, 16843551,
                                                         16843552, 16843553, 16843554, 16843555,
                                                         16843556, 16843557, 16843558, 16843559,
                                                         16843560, 16843701, 16843702, 16843770,
                                                         16843840, 2130968629, 2130968669, 2130968670,
                                                         2130968671, 2130968783, 2130968866, 2130968867,
                                                         2130968954, 2130969092, 2130969195, 2130969196,
                                                         2130969197, 2130969198, 2130969199, 2130969200,
                                                         2130969201, 2130969202, 2130969203, 2130969204,
                                                         2130969205, 2130969206, 2130969207, 2130969209,
                                                         2130969210, 2130969211, 2130969212, 2130969213,
                                                         2130969594, 2130969595, 2130969596, 2130969597,
                                                         2130969598, 2130969599, 2130969600, 2130969601,
                                                         2130969602, 2130969603, 2130969604, 2130969605,
                                                         2130969606, 2130969607, 2130969608, 2130969609,
                                                         2130969610, 2130969611, 2130969612, 2130969613,
                                                         2130969614, 2130969615, 2130969616, 2130969617,
                                                         2130969618, 2130969619, 2130969620, 2130969621,
                                                         2130969622, 2130969623, 2130969624, 2130969625,
                                                         2130969626, 2130969627, 2130969628, 2130969629,
                                                         2130969630, 2130969631, 2130969632, 2130969633,
                                                         2130969634, 2130969635, 2130969637, 2130969638,
                                                         2130969642, 2130969643, 2130969644, 2130969645,
                                                         2130969646, 2130969647, 2130969764, 2130969765,
                                                         2130969849, 2130969856, 2130970501, 2130970503};
        
        public static int[] styleableResA1z = new int[] {2130969385, 2130970315};
        
        public static int[] styleableResB1c = new int[] {16842931, 2130969589, 2130969590, 2130969591,
                                                         2130969636, 2130969648, 2130969649};
        
        public static int[] styleableResB1k = new int[] {2130968977, 2130968978, 2130968983, 2130968984,
                                                         2130968986, 2130968987, 2130968988, 2130968989, 2130969056};
        
        public static int[] styleableResB1u = new int[] {2130968966, 2130968968, 2130969000, 2130969059};
        
        public static int[] styleableResB1z = new int[] {2130969004, 2130969005, 2130969006, 2130969007,
                                                         2130969008, 2130969009, 2130969010};
        
        public static int[] styleableResC1h = new int[] {2130969014};
        
        public static int[] styleableResC1j = new int[] {2130968635, 2130968636, 2130968666, 2130968840,
                                                         2130969099, 2130969230, 2130970189, 2130970449};
        
        public static int[] styleableResC1s = new int[] {16842766, 2130968655, 2130968656, 2130968683,
                                                         2130969111, 2130969125, 2130969151, 2130969152,
                                                         2130969248, 2130969261, 2130969737, 2130969876,
                                                         2130969909, 2130970142, 2130970145, 2130970162, 2130970519};
        
        public static int[] styleableResX0k = new int[] {2130968672};
        
        public static int[] styleableResX0m = new int[] {2130969159, 2130969160, 2130969161, 2130969162,
                                                         2130969163, 2130969164, 2130969375, 2130969666};
        
        public static int[] styleableResX0v = new int[] {2130969216, 2130969217, 2130969218, 2130969219,
                                                         2130969220, 2130969221, 2130969222};
        
        public static int[] styleableResY0d = new int[] {16844082, 16844083, 16844095, 16844143, 16844144,
                                                         2130969214, 2130969223, 2130969224, 2130969225, 2130970508};
        
        public static int[] styleableResY0o = new int[] {16843017, 16843264, 2130969227};
        
        public static int[] styleableResY0s = new int[] {16843165, 16843166, 16843169, 16843170, 16843171,
                                                         16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        
        public static int[] styleableResZ0f = new int[] {16843173, 16844052};
        
        public static int[] styleableResZ0i = new int[] {16842927, 16842948, 16843046, 16843047,
                                                         16843048, 2130968959, 2130968964, 2130969742, 2130970161};
        
        public static int[] styleableResZ0s = new int[] {16842931, 16842996, 16842997, 16843137};
        
        public static int[] styleableResAxa = new int[] {16843436, 16843437};
        
        public static int[] styleableResAxd = new int[] {16842964, 16843191, 16843192, 16843193,
                                                         16843194, 16843237, 2130968655, 2130968656,
                                                         2130968902, 2130969111, 2130969280, 2130969282,
                                                         2130969283, 2130969284, 2130969286, 2130969287,
                                                         2130969909, 2130970142, 2130970145, 2130970324, 2130970325};
        
        public static int[] styleableResAxz = new int[] {16843237, 2130968771, 2130968787, 2130968789,
                                                         2130969909, 2130970142, 2130970145, 2130970312, 2130970324, 2130970325};
        
        public static int[] styleableResBxk = new int[] {16842766, 16842960, 16843156, 16843230,
                                                         16843231, 16843232};
        
        public static int[] styleableResBxr = new int[] {16842754, 16842766, 16842960, 16843014,
                                                         16843156, 16843230, 16843231, 16843233,
                                                         16843234, 16843235, 16843236, 16843237,
                                                         16843375, 2130968590, 2130968610, 2130968612,
                                                         2130968625, 2130968878, 2130969286,
                                                         2130969287, 2130969805, 2130970157, 2130970487};
        
        public static int[] styleableResCxp = new int[] {16842926, 16843052, 16843053, 16843054, 16843055,
                                                         16843056, 16843057, 2130969875, 2130970327};
        
        public static int[] styleableResCxz = new int[] {16842964, 16842973, 16843039,
                                                         2130969111, 2130969241, 2130969358,
                                                         2130969360, 2130969362, 2130969363,
                                                         2130969364, 2130969365, 2130969368,
                                                         2130969369, 2130969370, 2130969371,
                                                         2130969372, 2130969373, 2130969374,
                                                         2130969378, 2130969381, 2130969743};
        
        public static int[] styleableResIxv = new int[] {16843126, 16843465, 2130969832};
        
        public static int[] styleableResIxz = new int[] {2130970309};
        
        public static int[] styleableResJxb = new int[] {2130969834, 2130969840};
        
        public static int[] styleableResJxe = new int[] {16842948, 16842987, 16842993, 2130969153,
                                                         2130969154, 2130969155, 2130969156, 2130969157,
                                                         2130969587, 2130969907, 2130970186, 2130970301};
        
        public static int[] styleableResJxr = new int[] {2130969350};
        
        public static int[] styleableResJxt = new int[] {2130968679};
        
        public static int[] styleableResJxv = new int[] {16842970, 16843039, 16843296, 16843364,
                                                         2130968827, 2130968862, 2130968949, 2130969232,
                                                         2130969325, 2130969584, 2130969886, 2130969887,
                                                         2130970117, 2130970118, 2130970328, 2130970336, 2130970528};
        
        public static int[] styleableResKxn = new int[] {2130970183, 2130970184, 2130970185};
        
        public static int[] styleableResKxr = new int[] {16843039, 2130968611, 2130968630,
                                                         2130968652, 2130968655, 2130968656,
                                                         2130969111, 2130969732};
        
        public static int[] styleableResXaa = new int[] {16842930, 16843126, 16843131, 16843362, 2130969870};
        
        public static int[] styleableResXag = new int[] {16843036, 16843156, 16843157,
                                                         16843158, 16843532, 16843533};
        
        public static int[] styleableResXan = new int[] {16843161};
        
        public static int[] styleableResXap = new int[] {16843044, 16843045, 16843074, 2130970164,
                                                         2130970192, 2130970339, 2130970341,
                                                         2130970345, 2130970454, 2130970456,
                                                         2130970457, 2130970492, 2130970498, 2130970499};
        
        public static int[] styleableResYae = new int[] {16842754, 16842994, 16843087};
        
        public static int[] styleableResYai = new int[] {2130970347, 2130970348, 2130970349,
                                                         2130970350, 2130970351, 2130970352,
                                                         2130970353, 2130970354, 2130970355,
                                                         2130970356, 2130970357, 2130970358,
                                                         2130970359, 2130970360, 2130970361,
                                                         2130970362, 2130970363, 2130970364,
                                                         2130970365, 2130970366, 2130970367,
                                                         2130970368, 2130970370, 2130970371, 2130970372};
        
        public static int[] styleableResZai = new int[] {16842901, 16842902, 16842903,
                                                         16842904, 16842906, 16842907,
                                                         16843105, 16843106, 16843107,
                                                         16843108, 16843692, 16844165,
                                                         2130969215, 2130969224, 2130970400,
                                                         2130970424, 2130970425,
                                                         2130970426, 2130970428, 2130970432,
                                                         2130970437, 2130970439, 2130970509};
        
        public static int[] styleableResG = new int[] {16842766, 16842906, 16843088, 2130968703,
                                                       2130968704, 2130968705, 2130968706,
                                                       2130968707, 2130968708, 2130968709,
                                                       2130968710, 2130968711, 2130968712,
                                                       2130968713, 2130968915, 2130968916,
                                                       2130968917, 2130968918, 2130968919,
                                                       2130968920, 2130969117, 2130969118,
                                                       2130969119, 2130969120, 2130969121,
                                                       2130969122, 2130969126, 2130969127,
                                                       2130969128, 2130969129, 2130969130,
                                                       2130969131, 2130969132, 2130969244,
                                                       2130969245, 2130969246, 2130969247,
                                                       2130969253, 2130969254, 2130969255,
                                                       2130969256, 2130969844, 2130969845,
                                                       2130969846, 2130969847, 2130969848,
                                                       2130969857, 2130969858, 2130969859,
                                                       2130969872, 2130969873, 2130969874,
                                                       2130970142, 2130970145, 2130970304,
                                                       2130970305, 2130970306, 2130970307,
                                                       2130970308, 2130970333, 2130970334, 2130970335};
        
        public static int[] styleableResUA0 = new int[] {16842804, 2130969123, 2130969124};
        
        public static int[] styleableResUE0 = new int[] {16842927, 16843072, 2130968761, 2130968835,
                                                         2130968837, 2130968879, 2130968880,
                                                         2130968881, 2130968882, 2130968883,
                                                         2130968884, 2130969687, 2130969688,
                                                         2130969733, 2130969743, 2130969798,
                                                         2130969799, 2130969870, 2130970329,
                                                         2130970330, 2130970331, 2130970470,
                                                         2130970472, 2130970473, 2130970474, 2130970475,
                                                         2130970476, 2130970477, 2130970478, 2130970479};
        
        public static int[] styleableResP1 = new int[] {16842752, 16842970, 2130969836, 2130969839, 2130970447};
        
        public static int[] styleableResV1 = new int[] {16842964, 2130968655, 2130968656};
        
        public static int[] styleableResUC1 = new int[] {16842960, 16842994, 16842995};
        
        public static int styleableResUA = 19;
        
        public static int styleableResUA1 = 1;
        
        public static int styleableResUB = 20;
        
        public static int styleableResUB0;
        
        public static int styleableResUB1 = 2;
        
        public static int styleableResUC = 21;
        
        public static int styleableResUC0 = 1;
        
        public static int styleableResUD = 22;
        
        public static int styleableResUD0 = 2;
        
        public static int styleableResUD1;
        
        public static int styleableResUE = 23;
        
        public static int styleableResUE1 = 1;
        
        public static int styleableResUF = 24;
        
        public static int styleableResUF0;
        
        public static int styleableResUF1 = 2;
        
        public static int styleableResUG = 25;
        
        public static int styleableResUG0 = 1;
        
        public static int styleableResUH = 26;
        
        public static int styleableResUH0 = 2;
        
        public static int styleableResUI = 27;
        
        public static int styleableResUI0 = 3;
        
        public static int styleableResUJ = 28;
        
        public static int styleableResUJ0 = 4;
        
        public static int styleableResUK = 29;
        
        public static int styleableResUK0 = 5;
        
        public static int styleableResUL = 30;
        
        public static int styleableResUL0 = 6;
        
        public static int styleableResUM = 31;
        
        public static int styleableResUM0 = 7;
        
        public static int styleableResUN = 32;
        
        public static int styleableResUN0 = 8;
        
        public static int styleableResUO = 33;
        
        public static int styleableResUO0 = 9;
        
        public static int styleableResUP = 34;
        
        public static int styleableResUP0 = 10;
        
        public static int styleableResUQ = 35;
        
        public static int styleableResUQ0 = 11;
        
        public static int styleableResUR = 36;
        
        public static int styleableResUR0 = 12;
        
        public static int styleableResUS = 37;
        
        public static int styleableResUS0 = 13;
        
        public static int styleableResUT = 38;
        
        public static int styleableResUT0 = 14;
        
        public static int styleableResUU = 39;
        
        public static int styleableResUU0 = 15;
        
        public static int styleableResUV = 40;
        
        public static int styleableResUV0 = 16;
        
        public static int styleableResUW = 41;
        
        public static int styleableResUW0 = 17;
        
        public static int styleableResUX = 42;
        
        public static int styleableResUX0 = 18;
        
        public static int styleableResUY = 43;
        
        public static int styleableResUY0 = 19;
        
        public static int styleableResUZ = 44;
        
        public static int styleableResUZ0 = 20;
        
        public static int styleableResA = 17;
        
        public static int styleableResA0 = 25;
        
        public static int styleableResA1 = 26;
        
        public static int styleableResA1a = 87;
        
        public static int styleableResA1b = 88;
        
        public static int styleableResA1c = 89;
        
        public static int styleableResA1d = 90;
        
        public static int styleableResA1e = 91;
        
        public static int styleableResA1f = 92;
        
        public static int styleableResA1g = 93;
        
        public static int styleableResA1h = 94;
        
        public static int styleableResA1i = 95;
        
        public static int styleableResA1j = 96;
        
        public static int styleableResA1k = 97;
        
        public static int styleableResA1l = 98;
        
        public static int styleableResA1m = 99;
        
        public static int styleableResA1n = 100;
        
        public static int styleableResA1o = 101;
        
        public static int styleableResA1p = 102;
        
        public static int styleableResA1q = 103;
        
        public static int styleableResA1r = 104;
        
        public static int styleableResA1s = 105;
        
        public static int styleableResA1t = 106;
        
        public static int styleableResA1u = 107;
        
        public static int styleableResA1v = 108;
        
        public static int styleableResA1w = 109;
        
        public static int styleableResA1x = 110;
        
        public static int styleableResA1y = 111;
        
        public static int styleableResA2 = 27;
        
        public static int styleableResA3 = 28;
        
        public static int styleableResA5;
        
        public static int styleableResA7;
        
        public static int styleableResAaa = 12;
        
        public static int styleableResAab = 13;
        
        public static int styleableResAac = 14;
        
        public static int styleableResAad = 15;
        
        public static int styleableResAae = 16;
        
        public static int styleableResAaf = 17;
        
        public static int styleableResAag = 18;
        
        public static int styleableResAah = 19;
        
        public static int styleableResAai = 20;
        
        public static int styleableResAaj = 21;
        
        public static int styleableResAak = 22;
        
        public static int styleableResAal = 23;
        
        public static int styleableResAam = 24;
        
        public static int styleableResAan = 25;
        
        public static int styleableResAao = 26;
        
        public static int styleableResAap = 27;
        
        public static int styleableResAaq = 28;
        
        public static int styleableResAar = 29;
        
        public static int styleableResAas = 30;
        
        public static int styleableResAat = 31;
        
        public static int styleableResAau = 32;
        
        public static int styleableResAav = 33;
        
        public static int styleableResAaw = 34;
        
        public static int styleableResAax = 35;
        
        public static int styleableResAay = 36;
        
        public static int styleableResAaz = 37;
        
        public static int styleableResAb;
        
        public static int styleableResAbc = 28;
        
        public static int styleableResAbd = 29;
        
        public static int styleableResAbe = 30;
        
        public static int styleableResAbf = 31;
        
        public static int styleableResAbg = 32;
        
        public static int styleableResAbh = 33;
        
        public static int styleableResAbi = 34;
        
        public static int styleableResAbj = 35;
        
        public static int styleableResAbk = 36;
        
        public static int styleableResAbl = 37;
        
        public static int styleableResAbm = 38;
        
        public static int styleableResAbn = 39;
        
        public static int styleableResAbo = 40;
        
        public static int styleableResAbp = 41;
        
        public static int styleableResAbq = 42;
        
        public static int styleableResAbr = 43;
        
        public static int styleableResAbs = 44;
        
        public static int styleableResAbt = 45;
        
        public static int styleableResAbu = 46;
        
        public static int styleableResAbv = 47;
        
        public static int styleableResAbw = 48;
        
        public static int styleableResAbx = 49;
        
        public static int styleableResAby = 50;
        
        public static int styleableResAbz = 51;
        
        public static int styleableResAc = 1;
        
        public static int styleableResAd = 2;
        
        public static int styleableResAe = 3;
        
        public static int styleableResAf = 4;
        
        public static int styleableResAg = 5;
        
        public static int styleableResAh = 6;
        
        public static int styleableResAi = 7;
        
        public static int styleableResAj = 8;
        
        public static int styleableResAk = 9;
        
        public static int styleableResAl = 10;
        
        public static int styleableResAm = 11;
        
        public static int styleableResAn = 12;
        
        public static int styleableResAo = 13;
        
        public static int styleableResAp = 14;
        
        public static int styleableResAq = 15;
        
        public static int styleableResAr = 16;
        
        public static int styleableResAs = 17;
        
        public static int styleableResAt = 18;
        
        public static int styleableResAu = 19;
        
        public static int styleableResAv = 20;
        
        public static int styleableResAw = 21;
        
        public static int styleableResAx = 22;
        
        public static int styleableResAxb;
        
        public static int styleableResAxc = 1;
        
        public static int styleableResAxe;
        
        public static int styleableResAxf = 1;
        
        public static int styleableResAxg = 2;
        
        public static int styleableResAxh = 3;
        
        public static int styleableResAxi = 4;
        
        public static int styleableResAxj = 5;
        
        public static int styleableResAxk = 6;
        
        public static int styleableResAxl = 7;
        
        public static int styleableResAxm = 8;
        
        public static int styleableResAxn = 9;
        
        public static int styleableResAxo = 10;
        
        public static int styleableResAxp = 11;
        
        public static int styleableResAxq = 12;
        
        public static int styleableResAxr = 13;
        
        public static int styleableResAxs = 14;
        
        public static int styleableResAxt = 15;
        
        public static int styleableResAxu = 16;
        
        public static int styleableResAxv = 17;
        
        public static int styleableResAxw = 18;
        
        public static int styleableResAxx = 19;
        
        public static int styleableResAxy = 20;
        
        public static int styleableResAy = 23;
        
        public static int styleableResAz = 24;
        
        public static int styleableResB = 18;
        
        public static int styleableResB1;
        
        public static int styleableResB1a;
        
        public static int styleableResB1b = 1;
        
        public static int styleableResB1d;
        
        public static int styleableResB1e = 1;
        
        public static int styleableResB1f = 2;
        
        public static int styleableResB1g = 3;
        
        public static int styleableResB1h = 4;
        
        public static int styleableResB1i = 5;
        
        public static int styleableResB1j = 6;
        
        public static int styleableResB1l;
        
        public static int styleableResB1m = 1;
        
        public static int styleableResB1n = 2;
        
        public static int styleableResB1o = 3;
        
        public static int styleableResB1p = 4;
        
        public static int styleableResB1q = 5;
        
        public static int styleableResB1r = 6;
        
        public static int styleableResB1s = 7;
        
        public static int styleableResB1t = 8;
        
        public static int styleableResB1v;
        
        public static int styleableResB1w = 1;
        
        public static int styleableResB1x = 2;
        
        public static int styleableResB1y = 3;
        
        public static int styleableResB2 = 1;
        
        public static int styleableResB4;
        
        public static int styleableResB5 = 1;
        
        public static int styleableResB6 = 2;
        
        public static int styleableResB7 = 3;
        
        public static int styleableResB9;
        
        public static int styleableResBa;
        
        public static int styleableResBb = 1;
        
        public static int styleableResBb0 = 38;
        
        public static int styleableResBb1 = 39;
        
        public static int styleableResBb2 = 40;
        
        public static int styleableResBb4;
        
        public static int styleableResBb5 = 1;
        
        public static int styleableResBb6 = 2;
        
        public static int styleableResBb7 = 3;
        
        public static int styleableResBb8 = 4;
        
        public static int styleableResBb9 = 5;
        
        public static int styleableResBba = 6;
        
        public static int styleableResBbc;
        
        public static int styleableResBbd = 1;
        
        public static int styleableResBbe = 2;
        
        public static int styleableResBbf = 3;
        
        public static int styleableResBbg = 4;
        
        public static int styleableResBbh = 5;
        
        public static int styleableResBbi = 6;
        
        public static int styleableResBbj = 7;
        
        public static int styleableResBbk = 8;
        
        public static int styleableResBbl = 9;
        
        public static int styleableResBbm = 10;
        
        public static int styleableResBbn = 11;
        
        public static int styleableResBbo = 12;
        
        public static int styleableResBbp = 13;
        
        public static int styleableResBbq = 14;
        
        public static int styleableResBbr = 15;
        
        public static int styleableResBbs = 16;
        
        public static int styleableResBbu;
        
        public static int styleableResBbv = 1;
        
        public static int styleableResBbx;
        
        public static int styleableResBby = 1;
        
        public static int styleableResBbz = 2;
        
        public static int styleableResBc = 2;
        
        public static int styleableResBca = 52;
        
        public static int styleableResBcb = 53;
        
        public static int styleableResBcc = 54;
        
        public static int styleableResBcd = 55;
        
        public static int styleableResBce = 56;
        
        public static int styleableResBcf = 57;
        
        public static int styleableResBcg = 58;
        
        public static int styleableResBch = 59;
        
        public static int styleableResBci = 60;
        
        public static int styleableResBcj = 61;
        
        public static int styleableResBck = 62;
        
        public static int styleableResBcl = 63;
        
        public static int styleableResBcm = 64;
        
        public static int styleableResBcn = 65;
        
        public static int styleableResBco = 66;
        
        public static int styleableResBcp = 67;
        
        public static int styleableResBcq = 68;
        
        public static int styleableResBcr = 69;
        
        public static int styleableResBcs = 70;
        
        public static int styleableResBct = 71;
        
        public static int styleableResBcu = 72;
        
        public static int styleableResBcv = 73;
        
        public static int styleableResBcw = 74;
        
        public static int styleableResBcx = 75;
        
        public static int styleableResBcy = 76;
        
        public static int styleableResBcz = 77;
        
        public static int styleableResBd = 3;
        
        public static int styleableResBe = 4;
        
        public static int styleableResBf = 5;
        
        public static int styleableResBh;
        
        public static int styleableResBi = 1;
        
        public static int styleableResBk;
        
        public static int styleableResBl = 1;
        
        public static int styleableResBm = 2;
        
        public static int styleableResBn = 3;
        
        public static int styleableResBo = 4;
        
        public static int styleableResBp = 5;
        
        public static int styleableResBq = 6;
        
        public static int styleableResBr = 7;
        
        public static int styleableResBt;
        
        public static int styleableResBu = 1;
        
        public static int styleableResBv = 2;
        
        public static int styleableResBw = 3;
        
        public static int styleableResBx = 4;
        
        public static int styleableResBxa;
        
        public static int styleableResBxb = 1;
        
        public static int styleableResBxc = 2;
        
        public static int styleableResBxd = 3;
        
        public static int styleableResBxe = 4;
        
        public static int styleableResBxf = 5;
        
        public static int styleableResBxg = 6;
        
        public static int styleableResBxh = 7;
        
        public static int styleableResBxi = 8;
        
        public static int styleableResBxj = 9;
        
        public static int styleableResBxl;
        
        public static int styleableResBxm = 1;
        
        public static int styleableResBxn = 2;
        
        public static int styleableResBxo = 3;
        
        public static int styleableResBxp = 4;
        
        public static int styleableResBxq = 5;
        
        public static int styleableResBxs;
        
        public static int styleableResBxt = 1;
        
        public static int styleableResBxu = 2;
        
        public static int styleableResBxv = 3;
        
        public static int styleableResBxw = 4;
        
        public static int styleableResBxx = 5;
        
        public static int styleableResBxy = 6;
        
        public static int styleableResBxz = 7;
        
        public static int styleableResBz = 5;
        
        public static int styleableResC = 19;
        
        public static int styleableResC0;
        
        public static int styleableResC1 = 1;
        
        public static int styleableResC1a;
        
        public static int styleableResC1b = 1;
        
        public static int styleableResC1c = 2;
        
        public static int styleableResC1d = 3;
        
        public static int styleableResC1e = 4;
        
        public static int styleableResC1f = 5;
        
        public static int styleableResC1g = 6;
        
        public static int styleableResC1i;
        
        public static int styleableResC1k;
        
        public static int styleableResC1l = 1;
        
        public static int styleableResC1m = 2;
        
        public static int styleableResC1n = 3;
        
        public static int styleableResC1o = 4;
        
        public static int styleableResC1p = 5;
        
        public static int styleableResC1q = 6;
        
        public static int styleableResC1r = 7;
        
        public static int styleableResC1t;
        
        public static int styleableResC1u = 1;
        
        public static int styleableResC1v = 2;
        
        public static int styleableResC1w = 3;
        
        public static int styleableResC1x = 4;
        
        public static int styleableResC1y = 5;
        
        public static int styleableResC1z = 6;
        
        public static int styleableResC2 = 2;
        
        public static int styleableResC3 = 3;
        
        public static int styleableResC4 = 4;
        
        public static int styleableResC5 = 5;
        
        public static int styleableResC6 = 6;
        
        public static int styleableResC8;
        
        public static int styleableResC9 = 1;
        
        public static int styleableResCa = 1;
        
        public static int styleableResCb = 2;
        
        public static int styleableResCc = 3;
        
        public static int styleableResCc0 = 3;
        
        public static int styleableResCc1 = 4;
        
        public static int styleableResCc3;
        
        public static int styleableResCc4 = 1;
        
        public static int styleableResCc5 = 2;
        
        public static int styleableResCc6 = 3;
        
        public static int styleableResCc8;
        
        public static int styleableResCc9 = 1;
        
        public static int styleableResCca = 2;
        
        public static int styleableResCcb = 3;
        
        public static int styleableResCcc = 4;
        
        public static int styleableResCcd = 5;
        
        public static int styleableResCce = 6;
        
        public static int styleableResCcf = 7;
        
        public static int styleableResCcg = 8;
        
        public static int styleableResCch = 9;
        
        public static int styleableResCci = 10;
        
        public static int styleableResCcj = 11;
        
        public static int styleableResCck = 12;
        
        public static int styleableResCcl = 13;
        
        public static int styleableResCcm = 14;
        
        public static int styleableResCcn = 15;
        
        public static int styleableResCco = 16;
        
        public static int styleableResCcp = 17;
        
        public static int styleableResCcq = 18;
        
        public static int styleableResCcr = 19;
        
        public static int styleableResCcs = 20;
        
        public static int styleableResCct = 21;
        
        public static int styleableResCcu = 22;
        
        public static int styleableResCcv = 23;
        
        public static int styleableResCcw = 24;
        
        public static int styleableResCcx = 25;
        
        public static int styleableResCcy = 26;
        
        public static int styleableResCcz = 27;
        
        public static int styleableResCd = 4;
        
        public static int styleableResCda = 78;
        
        public static int styleableResCdb = 79;
        
        public static int styleableResCdc = 80;
        
        public static int styleableResCdd = 81;
        
        public static int styleableResCde = 82;
        
        public static int styleableResCdf = 83;
        
        public static int styleableResCdg = 84;
        
        public static int styleableResCdh = 85;
        
        public static int styleableResCdi = 86;
        
        public static int styleableResCdj = 87;
        
        public static int styleableResCdk = 88;
        
        public static int styleableResCdl = 89;
        
        public static int styleableResCdm = 90;
        
        public static int styleableResCdo;
        
        public static int styleableResCdp = 1;
        
        public static int styleableResCdr;
        
        public static int styleableResCds = 1;
        
        public static int styleableResCdt = 2;
        
        public static int styleableResCdu = 3;
        
        public static int styleableResCdv = 4;
        
        public static int styleableResCdw = 5;
        
        public static int styleableResCdx = 6;
        
        public static int styleableResCdy = 7;
        
        public static int styleableResCdz = 8;
        
        public static int styleableResCe = 5;
        
        public static int styleableResCf = 6;
        
        public static int styleableResCg = 7;
        
        public static int styleableResCi;
        
        public static int styleableResCj = 1;
        
        public static int styleableResCk = 2;
        
        public static int styleableResCl = 3;
        
        public static int styleableResCn;
        
        public static int styleableResCo = 1;
        
        public static int styleableResCq;
        
        public static int styleableResCr = 1;
        
        public static int styleableResCs = 2;
        
        public static int styleableResCt = 3;
        
        public static int styleableResCv;
        
        public static int styleableResCw = 1;
        
        public static int styleableResCx = 2;
        
        public static int styleableResCxa = 8;
        
        public static int styleableResCxb = 9;
        
        public static int styleableResCxc = 10;
        
        public static int styleableResCxd = 11;
        
        public static int styleableResCxe = 12;
        
        public static int styleableResCxf = 13;
        
        public static int styleableResCxg = 14;
        
        public static int styleableResCxh = 15;
        
        public static int styleableResCxi = 16;
        
        public static int styleableResCxj = 17;
        
        public static int styleableResCxk = 18;
        
        public static int styleableResCxl = 19;
        
        public static int styleableResCxm = 20;
        
        public static int styleableResCxn = 21;
        
        public static int styleableResCxo = 22;
        
        public static int styleableResCxq;
        
        public static int styleableResCxr = 1;
        
        public static int styleableResCxs = 2;
        
        public static int styleableResCxt = 3;
        
        public static int styleableResCxu = 4;
        
        public static int styleableResCxv = 5;
        
        public static int styleableResCxw = 6;
        
        public static int styleableResCxx = 7;
        
        public static int styleableResCxy = 8;
        
        public static int styleableResCy = 3;
        
        public static int styleableResD = 20;
        
        public static int styleableResD0 = 5;
        
        public static int styleableResD1 = 6;
        
        public static int styleableResD2 = 7;
        
        public static int styleableResD3 = 8;
        
        public static int styleableResD4 = 9;
        
        public static int styleableResD5 = 10;
        
        public static int styleableResD6 = 11;
        
        public static int styleableResD7 = 12;
        
        public static int styleableResD8 = 13;
        
        public static int styleableResD9 = 14;
        
        public static int styleableResDa = 2;
        
        public static int styleableResDb = 3;
        
        public static int styleableResDc = 4;
        
        public static int styleableResDd = 5;
        
        public static int styleableResDe = 6;
        
        public static int styleableResDea = 9;
        
        public static int styleableResDeb = 10;
        
        public static int styleableResDec = 11;
        
        public static int styleableResDed = 12;
        
        public static int styleableResDee = 13;
        
        public static int styleableResDef = 14;
        
        public static int styleableResDeg = 15;
        
        public static int styleableResDeh = 16;
        
        public static int styleableResDei = 17;
        
        public static int styleableResDej = 18;
        
        public static int styleableResDek = 19;
        
        public static int styleableResDel = 20;
        
        public static int styleableResDem = 21;
        
        public static int styleableResDen = 22;
        
        public static int styleableResDeo = 23;
        
        public static int styleableResDep = 24;
        
        public static int styleableResDeq = 25;
        
        public static int styleableResDer = 26;
        
        public static int styleableResDes = 27;
        
        public static int styleableResDet = 28;
        
        public static int styleableResDeu = 29;
        
        public static int styleableResDev = 30;
        
        public static int styleableResDew = 31;
        
        public static int styleableResDex = 32;
        
        public static int styleableResDey = 33;
        
        public static int styleableResDez = 34;
        
        public static int styleableResDf = 7;
        
        public static int styleableResDg = 8;
        
        public static int styleableResDh = 9;
        
        public static int styleableResDi = 10;
        
        public static int styleableResDj = 11;
        
        public static int styleableResDk = 12;
        
        public static int styleableResDl = 13;
        
        public static int styleableResDm = 14;
        
        public static int styleableResDn = 15;
        
        public static int styleableResDp = 16;
        
        public static int styleableResDq = 17;
        
        public static int styleableResDr = 18;
        
        public static int styleableResDs = 19;
        
        public static int styleableResDt = 20;
        
        public static int styleableResDv;
        
        public static int styleableResDw = 1;
        
        public static int styleableResDx = 2;
        
        public static int styleableResDy = 3;
        
        public static int styleableResDz = 4;
        
        public static int styleableResE = 21;
        
        public static int styleableResE0 = 41;
        
        public static int styleableResE1 = 42;
        
        public static int styleableResE2 = 43;
        
        public static int styleableResE3 = 44;
        
        public static int styleableResE4 = 45;
        
        public static int styleableResE5 = 46;
        
        public static int styleableResE6 = 47;
        
        public static int styleableResE7 = 48;
        
        public static int styleableResE8 = 49;
        
        public static int styleableResE9 = 50;
        
        public static int styleableResEa = 15;
        
        public static int styleableResEb = 16;
        
        public static int styleableResEc = 17;
        
        public static int styleableResEd = 18;
        
        public static int styleableResEe = 19;
        
        public static int styleableResEf = 20;
        
        public static int styleableResEg = 21;
        
        public static int styleableResEh = 22;
        
        public static int styleableResEi = 23;
        
        public static int styleableResEj = 24;
        
        public static int styleableResEk = 25;
        
        public static int styleableResEl = 26;
        
        public static int styleableResEm = 27;
        
        public static int styleableResEn = 28;
        
        public static int styleableResEo = 29;
        
        public static int styleableResEp = 30;
        
        public static int styleableResEq = 31;
        
        public static int styleableResEr = 32;
        
        public static int styleableResEs = 33;
        
        public static int styleableResEt = 34;
        
        public static int styleableResEu = 35;
        
        public static int styleableResEv = 36;
        
        public static int styleableResEw = 37;
        
        public static int styleableResEx = 38;
        
        public static int styleableResEy = 39;
        
        public static int styleableResEz = 40;
        
        public static int styleableResF = 22;
        
        public static int styleableResF0 = 77;
        
        public static int styleableResF1 = 78;
        
        public static int styleableResF2 = 79;
        
        public static int styleableResF3 = 80;
        
        public static int styleableResF4 = 81;
        
        public static int styleableResF5 = 82;
        
        public static int styleableResF6 = 83;
        
        public static int styleableResF7 = 84;
        
        public static int styleableResF8 = 85;
        
        public static int styleableResF9 = 86;
        
        public static int styleableResFa = 51;
        
        public static int styleableResFb = 52;
        
        public static int styleableResFc = 53;
        
        public static int styleableResFd = 54;
        
        public static int styleableResFe = 55;
        
        public static int styleableResFf = 56;
        
        public static int styleableResFg = 57;
        
        public static int styleableResFh = 58;
        
        public static int styleableResFi = 59;
        
        public static int styleableResFj = 60;
        
        public static int styleableResFk = 61;
        
        public static int styleableResFl = 62;
        
        public static int styleableResFm = 63;
        
        public static int styleableResFn = 64;
        
        public static int styleableResFo = 65;
        
        public static int styleableResFp = 66;
        
        public static int styleableResFq = 67;
        
        public static int styleableResFr = 68;
        
        public static int styleableResFs = 69;
        
        public static int styleableResFt = 70;
        
        public static int styleableResFu = 71;
        
        public static int styleableResFv = 72;
        
        public static int styleableResFw = 73;
        
        public static int styleableResFx = 74;
        
        public static int styleableResFy = 75;
        
        public static int styleableResFz = 76;
        
        public static int styleableResG0 = 45;
        
        public static int styleableResG1 = 21;
        
        public static int styleableResH;
        
        public static int styleableResH0 = 46;
        
        public static int styleableResH1 = 22;
        
        public static int styleableResI = 1;
        
        public static int styleableResI0 = 47;
        
        public static int styleableResI1 = 23;
        
        public static int styleableResIxa;
        
        public static int styleableResIxb = 1;
        
        public static int styleableResIxc = 2;
        
        public static int styleableResIxd = 3;
        
        public static int styleableResIxe = 4;
        
        public static int styleableResIxf = 5;
        
        public static int styleableResIxg = 6;
        
        public static int styleableResIxh = 7;
        
        public static int styleableResIxi = 8;
        
        public static int styleableResIxj = 9;
        
        public static int styleableResIxk = 10;
        
        public static int styleableResIxl = 11;
        
        public static int styleableResIxm = 12;
        
        public static int styleableResIxn = 13;
        
        public static int styleableResIxo = 14;
        
        public static int styleableResIxp = 15;
        
        public static int styleableResIxq = 16;
        
        public static int styleableResIxr = 17;
        
        public static int styleableResIxs = 18;
        
        public static int styleableResIxt = 19;
        
        public static int styleableResIxu = 20;
        
        public static int styleableResIxw;
        
        public static int styleableResIxx = 1;
        
        public static int styleableResIxy = 2;
        
        public static int styleableResJ = 2;
        
        public static int styleableResJ0 = 48;
        
        public static int styleableResJ1 = 24;
        
        public static int styleableResJxa;
        
        public static int styleableResJxc;
        
        public static int styleableResJxd = 1;
        
        public static int styleableResJxf;
        
        public static int styleableResJxg = 1;
        
        public static int styleableResJxh = 2;
        
        public static int styleableResJxi = 3;
        
        public static int styleableResJxj = 4;
        
        public static int styleableResJxk = 5;
        
        public static int styleableResJxl = 6;
        
        public static int styleableResJxm = 7;
        
        public static int styleableResJxn = 8;
        
        public static int styleableResJxo = 9;
        
        public static int styleableResJxp = 10;
        
        public static int styleableResJxq = 11;
        
        public static int styleableResJxs;
        
        public static int styleableResJxu;
        
        public static int styleableResJxw;
        
        public static int styleableResJxx = 1;
        
        public static int styleableResJxy = 2;
        
        public static int styleableResJxz = 3;
        
        public static int styleableResK = 3;
        
        public static int styleableResK0 = 49;
        
        public static int styleableResK1 = 25;
        
        public static int styleableResKxa = 4;
        
        public static int styleableResKxb = 5;
        
        public static int styleableResKxc = 6;
        
        public static int styleableResKxd = 7;
        
        public static int styleableResKxe = 8;
        
        public static int styleableResKxf = 9;
        
        public static int styleableResKxg = 10;
        
        public static int styleableResKxh = 11;
        
        public static int styleableResKxi = 12;
        
        public static int styleableResKxj = 13;
        
        public static int styleableResKxk = 14;
        
        public static int styleableResKxl = 15;
        
        public static int styleableResKxm = 16;
        
        public static int styleableResKxo;
        
        public static int styleableResKxp = 1;
        
        public static int styleableResKxq = 2;
        
        public static int styleableResKxs;
        
        public static int styleableResKxt = 1;
        
        public static int styleableResKxu = 2;
        
        public static int styleableResKxv = 3;
        
        public static int styleableResKxw = 4;
        
        public static int styleableResKxx = 5;
        
        public static int styleableResKxy = 6;
        
        public static int styleableResKxz = 7;
        
        public static int styleableResL = 4;
        
        public static int styleableResL0 = 50;
        
        public static int styleableResL1 = 26;
        
        public static int styleableResM = 5;
        
        public static int styleableResM0 = 51;
        
        public static int styleableResM1 = 27;
        
        public static int styleableResN = 6;
        
        public static int styleableResN0 = 52;
        
        public static int styleableResN1 = 28;
        
        public static int styleableResO = 7;
        
        public static int styleableResO0 = 53;
        
        public static int styleableResO1 = 29;
        
        public static int styleableResP = 8;
        
        public static int styleableResP0 = 54;
        
        public static int styleableResQ = 9;
        
        public static int styleableResQ0 = 55;
        
        public static int styleableResQ1;
        
        public static int styleableResR = 10;
        
        public static int styleableResR0 = 56;
        
        public static int styleableResR1 = 1;
        
        public static int styleableResS = 11;
        
        public static int styleableResS0 = 57;
        
        public static int styleableResS1 = 2;
        
        public static int styleableResT = 12;
        
        public static int styleableResT0 = 58;
        
        public static int styleableResT1 = 3;
        
        public static int styleableResU = 13;
        
        public static int styleableResU0 = 59;
        
        public static int styleableResU1 = 4;
        
        public static int styleableResV = 14;
        
        public static int styleableResV0 = 60;
        
        public static int styleableResW = 15;
        
        public static int styleableResW0 = 61;
        
        public static int styleableResW1;
        
        public static int styleableResX = 16;
        
        public static int styleableResX0 = 113;
        
        public static int styleableResX0a = 7;
        
        public static int styleableResX0b = 8;
        
        public static int styleableResX0c = 9;
        
        public static int styleableResX0d = 10;
        
        public static int styleableResX0e = 11;
        
        public static int styleableResX0f = 12;
        
        public static int styleableResX0g = 13;
        
        public static int styleableResX0h = 14;
        
        public static int styleableResX0i = 15;
        
        public static int styleableResX0j = 16;
        
        public static int styleableResX0l;
        
        public static int styleableResX0n;
        
        public static int styleableResX0o = 1;
        
        public static int styleableResX0p = 2;
        
        public static int styleableResX0q = 3;
        
        public static int styleableResX0r = 4;
        
        public static int styleableResX0s = 5;
        
        public static int styleableResX0t = 6;
        
        public static int styleableResX0u = 7;
        
        public static int styleableResX0w;
        
        public static int styleableResX0x = 1;
        
        public static int styleableResX0y = 2;
        
        public static int styleableResX0z = 3;
        
        public static int styleableResX1 = 114;
        
        public static int styleableResX2 = 115;
        
        public static int styleableResX3 = 116;
        
        public static int styleableResX4 = 117;
        
        public static int styleableResX5 = 118;
        
        public static int styleableResX6 = 119;
        
        public static int styleableResX7 = 120;
        
        public static int styleableResX8 = 121;
        
        public static int styleableResX9 = 122;
        
        public static int styleableResXa = 87;
        
        public static int styleableResXab;
        
        public static int styleableResXac = 1;
        
        public static int styleableResXad = 2;
        
        public static int styleableResXae = 3;
        
        public static int styleableResXaf = 4;
        
        public static int styleableResXah;
        
        public static int styleableResXai = 1;
        
        public static int styleableResXaj = 2;
        
        public static int styleableResXak = 3;
        
        public static int styleableResXal = 4;
        
        public static int styleableResXam = 5;
        
        public static int styleableResXao;
        
        public static int styleableResXaq;
        
        public static int styleableResXar = 1;
        
        public static int styleableResXas = 2;
        
        public static int styleableResXat = 3;
        
        public static int styleableResXau = 4;
        
        public static int styleableResXav = 5;
        
        public static int styleableResXaw = 6;
        
        public static int styleableResXax = 7;
        
        public static int styleableResXay = 8;
        
        public static int styleableResXaz = 9;
        
        public static int styleableResXb = 88;
        
        public static int styleableResXc = 89;
        
        public static int styleableResXd = 90;
        
        public static int styleableResXe = 91;
        
        public static int styleableResXf = 92;
        
        public static int styleableResXg = 93;
        
        public static int styleableResXh = 94;
        
        public static int styleableResXi = 95;
        
        public static int styleableResXj = 96;
        
        public static int styleableResXk = 97;
        
        public static int styleableResXl = 98;
        
        public static int styleableResXm = 99;
        
        public static int styleableResXn = 100;
        
        public static int styleableResXo = 101;
        
        public static int styleableResXp = 102;
        
        public static int styleableResXq = 103;
        
        public static int styleableResXr = 104;
        
        public static int styleableResXs = 105;
        
        public static int styleableResXt = 106;
        
        public static int styleableResXu = 107;
        
        public static int styleableResXv = 108;
        
        public static int styleableResXw = 109;
        
        public static int styleableResXx = 110;
        
        public static int styleableResXy = 111;
        
        public static int styleableResXya = 35;
        
        public static int styleableResXyb = 36;
        
        public static int styleableResXyc = 37;
        
        public static int styleableResXyd = 38;
        
        public static int styleableResXye = 39;
        
        public static int styleableResXyf = 40;
        
        public static int styleableResXyg = 41;
        
        public static int styleableResXyh = 42;
        
        public static int styleableResXyi = 43;
        
        public static int styleableResXyj = 44;
        
        public static int styleableResXyk = 45;
        
        public static int styleableResXyl = 46;
        
        public static int styleableResXym = 47;
        
        public static int styleableResXyn = 48;
        
        public static int styleableResXyo = 49;
        
        public static int styleableResXyp = 50;
        
        public static int styleableResXyq = 51;
        
        public static int styleableResXyr = 52;
        
        public static int styleableResXys = 53;
        
        public static int styleableResXyt = 54;
        
        public static int styleableResXyu = 55;
        
        public static int styleableResXyv = 56;
        
        public static int styleableResXyw = 57;
        
        public static int styleableResXyx = 58;
        
        public static int styleableResXyy = 59;
        
        public static int styleableResXyz = 60;
        
        public static int styleableResXz = 112;
        
        public static int styleableResY = 17;
        
        public static int styleableResY0 = 9;
        
        public static int styleableResY0a = 4;
        
        public static int styleableResY0b = 5;
        
        public static int styleableResY0c = 6;
        
        public static int styleableResY0e;
        
        public static int styleableResY0f = 1;
        
        public static int styleableResY0g = 2;
        
        public static int styleableResY0h = 3;
        
        public static int styleableResY0i = 4;
        
        public static int styleableResY0j = 5;
        
        public static int styleableResY0k = 6;
        
        public static int styleableResY0l = 7;
        
        public static int styleableResY0m = 8;
        
        public static int styleableResY0n = 9;
        
        public static int styleableResY0p;
        
        public static int styleableResY0q = 1;
        
        public static int styleableResY0r = 2;
        
        public static int styleableResY0t;
        
        public static int styleableResY0u = 1;
        
        public static int styleableResY0v = 2;
        
        public static int styleableResY0w = 3;
        
        public static int styleableResY0x = 4;
        
        public static int styleableResY0y = 5;
        
        public static int styleableResY0z = 6;
        
        public static int styleableResY1 = 10;
        
        public static int styleableResY2 = 11;
        
        public static int styleableResY4;
        
        public static int styleableResY5 = 1;
        
        public static int styleableResY6 = 2;
        
        public static int styleableResY7 = 3;
        
        public static int styleableResY8 = 4;
        
        public static int styleableResY9 = 5;
        
        public static int styleableResYa = 123;
        
        public static int styleableResYaa = 10;
        
        public static int styleableResYab = 11;
        
        public static int styleableResYac = 12;
        
        public static int styleableResYad = 13;
        
        public static int styleableResYaf;
        
        public static int styleableResYag = 1;
        
        public static int styleableResYah = 2;
        
        public static int styleableResYaj;
        
        public static int styleableResYak = 1;
        
        public static int styleableResYal = 2;
        
        public static int styleableResYam = 3;
        
        public static int styleableResYan = 4;
        
        public static int styleableResYao = 5;
        
        public static int styleableResYap = 6;
        
        public static int styleableResYaq = 7;
        
        public static int styleableResYar = 8;
        
        public static int styleableResYas = 9;
        
        public static int styleableResYat = 10;
        
        public static int styleableResYau = 11;
        
        public static int styleableResYav = 12;
        
        public static int styleableResYaw = 13;
        
        public static int styleableResYax = 14;
        
        public static int styleableResYay = 15;
        
        public static int styleableResYaz = 16;
        
        public static int styleableResYb = 124;
        
        public static int styleableResYc = 125;
        
        public static int styleableResYd = 126;
        
        public static int styleableResYf;
        
        public static int styleableResYg = 1;
        
        public static int styleableResYh = 2;
        
        public static int styleableResYi = 3;
        
        public static int styleableResYj = 4;
        
        public static int styleableResYk = 5;
        
        public static int styleableResYl = 6;
        
        public static int styleableResYm = 7;
        
        public static int styleableResYn = 8;
        
        public static int styleableResYo = 9;
        
        public static int styleableResYp = 10;
        
        public static int styleableResYr;
        
        public static int styleableResYs = 1;
        
        public static int styleableResYt = 2;
        
        public static int styleableResYu = 3;
        
        public static int styleableResYv = 4;
        
        public static int styleableResYw = 5;
        
        public static int styleableResYx = 6;
        
        public static int styleableResYy = 7;
        
        public static int styleableResYz = 8;
        
        public static int styleableResYza = 61;
        
        public static int styleableResYzb = 62;
        
        public static int styleableResYzc = 63;
        
        public static int styleableResYzd = 64;
        
        public static int styleableResYze = 65;
        
        public static int styleableResYzf = 66;
        
        public static int styleableResYzg = 67;
        
        public static int styleableResYzh = 68;
        
        public static int styleableResYzi = 69;
        
        public static int styleableResYzj = 70;
        
        public static int styleableResYzk = 71;
        
        public static int styleableResYzl = 72;
        
        public static int styleableResYzm = 73;
        
        public static int styleableResYzn = 74;
        
        public static int styleableResYzo = 75;
        
        public static int styleableResYzp = 76;
        
        public static int styleableResYzq = 77;
        
        public static int styleableResYzr = 78;
        
        public static int styleableResYzs = 79;
        
        public static int styleableResYzt = 80;
        
        public static int styleableResYzu = 81;
        
        public static int styleableResYzv = 82;
        
        public static int styleableResYzw = 83;
        
        public static int styleableResYzx = 84;
        
        public static int styleableResYzy = 85;
        
        public static int styleableResYzz = 86;
        
        public static int styleableResZ = 18;
        
        public static int styleableResZ0 = 2;
        
        public static int styleableResZ0a = 7;
        
        public static int styleableResZ0b = 8;
        
        public static int styleableResZ0c = 9;
        
        public static int styleableResZ0d = 10;
        
        public static int styleableResZ0e = 11;
        
        public static int styleableResZ0g;
        
        public static int styleableResZ0h = 1;
        
        public static int styleableResZ0j;
        
        public static int styleableResZ0k = 1;
        
        public static int styleableResZ0l = 2;
        
        public static int styleableResZ0m = 3;
        
        public static int styleableResZ0n = 4;
        
        public static int styleableResZ0o = 5;
        
        public static int styleableResZ0p = 6;
        
        public static int styleableResZ0q = 7;
        
        public static int styleableResZ0r = 8;
        
        public static int styleableResZ0t;
        
        public static int styleableResZ0u = 1;
        
        public static int styleableResZ0v = 2;
        
        public static int styleableResZ0w = 3;
        
        public static int styleableResZ1 = 3;
        
        public static int styleableResZ2 = 4;
        
        public static int styleableResZ3 = 5;
        
        public static int styleableResZ4 = 6;
        
        public static int styleableResZ5 = 7;
        
        public static int styleableResZ6 = 8;
        
        public static int styleableResZ7 = 9;
        
        public static int styleableResZ8 = 10;
        
        public static int styleableResZ9 = 11;
        
        public static int styleableResZa = 6;
        
        public static int styleableResZaa = 17;
        
        public static int styleableResZab = 18;
        
        public static int styleableResZac = 19;
        
        public static int styleableResZad = 20;
        
        public static int styleableResZae = 21;
        
        public static int styleableResZaf = 22;
        
        public static int styleableResZag = 23;
        
        public static int styleableResZah = 24;
        
        public static int styleableResZaj;
        
        public static int styleableResZak = 1;
        
        public static int styleableResZal = 2;
        
        public static int styleableResZam = 3;
        
        public static int styleableResZan = 4;
        
        public static int styleableResZao = 5;
        
        public static int styleableResZap = 6;
        
        public static int styleableResZaq = 7;
        
        public static int styleableResZar = 8;
        
        public static int styleableResZas = 9;
        
        public static int styleableResZat = 10;
        
        public static int styleableResZau = 11;
        
        public static int styleableResZav = 12;
        
        public static int styleableResZaw = 13;
        
        public static int styleableResZax = 14;
        
        public static int styleableResZay = 15;
        
        public static int styleableResZaz = 16;
        
        public static int styleableResZb = 7;
        
        public static int styleableResZc = 8;
        
        public static int styleableResZd = 9;
        
        public static int styleableResZe = 10;
        
        public static int styleableResZf = 11;
        
        public static int styleableResZg = 12;
        
        public static int styleableResZi;
        
        public static int styleableResZk;
        
        public static int styleableResZl = 1;
        
        public static int styleableResZm = 2;
        
        public static int styleableResZn = 3;
        
        public static int styleableResZo = 4;
        
        public static int styleableResZp = 5;
        
        public static int styleableResZq = 6;
        
        public static int styleableResZr = 7;
        
        public static int styleableResZs = 8;
        
        public static int styleableResZt = 9;
        
        public static int styleableResZu = 10;
        
        public static int styleableResZv = 11;
        
        public static int styleableResZw = 12;
        
        public static int styleableResZy;
        
        public static int styleableResZz = 1;
    }
}

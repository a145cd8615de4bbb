package com.mitabex.basic;

public final class R {
    private R() {
    }

    public static final class dimen{
        private dimen(){}
        public static int dimenOne = 2131166165;
        public static int dimenTwo = 2131166183;
    }


    public static final class id{
        private id(){}
        public static int idOne = 2131362135;
        public static int idTwo = 2131362418;
        public static int idThree = 2131364564;
        public static int idFour = 2131365455;
        public static int idFive = 2131365735;
    }

    public static final class string{

        private string(){};

        public static int stringOne = 2131820589;
    }


    public static final class attr{

        private  attr(){}

        public static int attrOne = 2130969328;
        public static int attrTwo = 2130969329;
        public static int attrThree = 2130969333;
        public static int attrFour = 2130969334;
        public static int attrFive = 2130969336;
        public static int attrSix = 2130969337;
        public static int attrSeven = 2130969338;
        public static int attrEight = 2130970318;
        public static int attrNine = 2130970319;
        public static int attrTen = 2130970320;
        public static int attrEleven = 2130970321;
        public static int attrTwelve = 2130970322;
        public static int attrThirteen = 2130970323;


    }
    public static final class anim{

        private  anim(){}
        public static int animOne = 2130772061;
        public static int animTwo = 2130772062;
        public static int animThree = 2130772063;

    }

    
    
    public static final class styleable{
        
        private styleable(){}
        
        public static int styleableIndexBase = 0x0;

        public static int styleableIndex1 = 0x1;

        public static int styleableIndex2 = 0x2;

        public static int styleableIndex3 = 0x3;

        public static int styleableIndex4 = 0x4;

        public static int styleableIndex5 = 0x5;

        public static int styleableIndex6 = 0x6;

        public static int styleableIndex7 = 0x7;

        public static int styleableIndex8 = 0x8;

        public static int styleableIndex9 = 0x9;

        public static int styleableIndex10 = 0xa;

        public static int styleableIndex11 = 0xb;

        public static int styleableIndex12 = 0xc;


        public static int[] styleableAttrIds = {2130969328, 2130969329, 2130969333,
                2130969334, 2130969336, 2130969337, 2130969338, 2130970318, 2130970319, 2130970320, 2130970321, 2130970322, 2130970323};
    }
    
    
}

package com.alvivel.core.registration.presentation;

/**
 * These are compile-time int constants, so javac inlines each value into the classes that
 * reference it. Code compiled against an older value keeps that value until it is rebuilt.
 */
public final class ViewIds {

    /**
     * A through Z with no suffix run consecutively from 2131362008 to 2131362033. The 0- and
     * 1-suffixed sets and the lowercase sets do not follow that pattern.
     */
    public final static int viewIdA = 2131362008;
    public final static int viewIdA0 = 2131362239;
    public final static int viewIdA1 = 2131362521;

    public final static int viewIdB = 2131362009;
    public final static int viewIdB0 = 2131362241;
    public final static int viewIdB1 = 2131362522;

    public final static int viewIdC = 2131362010;
    public final static int viewIdC0 = 2131362242;
    public final static int viewIdC1 = 2131362523;

    public final static int viewIdD = 2131362011;
    public final static int viewIdD0 = 2131362245;
    public final static int viewIdD1 = 2131362524;

    public final static int viewIdE = 2131362012;
    public final static int viewIdE0 = 2131362248;
    public final static int viewIdE1 = 2131362525;

    public final static int viewIdF = 2131362013;
    public final static int viewIdF0 = 2131362249;
    public final static int viewIdF1 = 2131362526;

    public final static int viewIdG = 2131362014;
    public final static int viewIdG0 = 2131362257;
    public final static int viewIdG1 = 2131362527;

    public final static int viewIdH = 2131362015;
    public final static int viewIdH0 = 2131362294;
    public final static int viewIdH1 = 2131362528;

    public final static int viewIdI = 2131362016;
    public final static int viewIdI0 = 2131362296;
    public final static int viewIdI1 = 2131362578;

    public final static int viewIdJ = 2131362017;
    public final static int viewIdJ0 = 2131362297;
    public final static int viewIdJ1 = 2131362579;

    public final static int viewIdK = 2131362018;
    public final static int viewIdK0 = 2131362303;
    public final static int viewIdK1 = 2131362589;

    public final static int viewIdL = 2131362019;
    public final static int viewIdL0 = 2131362304;
    public final static int viewIdL1 = 2131362592;

    public final static int viewIdM = 2131362020;
    public final static int viewIdM0 = 2131362305;
    public final static int viewIdM1 = 2131362594;

    public final static int viewIdN = 2131362021;
    public final static int viewIdN0 = 2131362340;
    public final static int viewIdN1 = 2131362595;

    public final static int viewIdO = 2131362022;
    public final static int viewIdO0 = 2131362366;
    public final static int viewIdO1 = 2131362596;

    public final static int viewIdP = 2131362023;
    public final static int viewIdP0 = 2131362367;
    public final static int viewIdP1 = 2131362597;

    public final static int viewIdQ = 2131362024;
    public final static int viewIdQ0 = 2131362371;
    public final static int viewIdQ1 = 2131362598;

    public final static int viewIdR = 2131362025;
    public final static int viewIdR0 = 2131362382;
    public final static int viewIdR1 = 2131362599;

    public final static int viewIdS = 2131362026;
    public final static int viewIdS0 = 2131362389;
    public final static int viewIdS1 = 2131362600;

    public final static int viewIdT = 2131362027;
    public final static int viewIdT0 = 2131362401;
    public final static int viewIdT1 = 2131362601;

    public final static int viewIdU = 2131362028;
    public final static int viewIdU0 = 2131362402;
    public final static int viewIdU1 = 2131362602;

    public final static int viewIdV = 2131362029;
    public final static int viewIdV0 = 2131362408;
    public final static int viewIdV1 = 2131362604;

    public final static int viewIdW = 2131362030;
    public final static int viewIdW0 = 2131362409;
    public final static int viewIdW1 = 2131362605;

    public final static int viewIdX = 2131362031;
    public final static int viewIdX0 = 2131362410;
    public final static int viewIdX1 = 2131362607;

    public final static int viewIdY = 2131362032;
    public final static int viewIdY0 = 2131362411;
    public final static int viewIdY1 = 2131362608;

    public final static int viewIdZ = 2131362033;
    public final static int viewIdZ0 = 2131362412;
    public final static int viewIdZ1 = 2131362609;

    /**
     * The lowercase letters a through p carry four variants, a bare name plus the suffixes 0, 1
     * and 2. From q onward, like the uppercase letters, they have only three.
     */
    public final static int viewIda = 2131361808;
    public final static int viewIda0 = 2131362035;
    public final static int viewIda1 = 2131362415;
    public final static int viewIda2 = 2131362610;

    public final static int viewIdb = 2131361809;
    public final static int viewIdb0 = 2131362036;
    public final static int viewIdb1 = 2131362416;
    public final static int viewIdb2 = 2131362611;

    public final static int viewIdc = 2131361810;
    public final static int viewIdc0 = 2131362037;
    public final static int viewIdc1 = 2131362419;
    public final static int viewIdc2 = 2131362612;

    public final static int viewIdd = 2131361859;
    public final static int viewIdd0 = 2131362038;
    public final static int viewIdd1 = 2131362420;
    public final static int viewIdd2 = 2131362613;

    public final static int viewIde = 2131361878;
    public final static int viewIde0 = 2131362039;
    public final static int viewIde1 = 2131362421;
    public final static int viewIde2 = 2131362614;

    public final static int viewIdf = 2131361879;
    public final static int viewIdf0 = 2131362040;
    public final static int viewIdf1 = 2131362422;
    public final static int viewIdf2 = 2131362638;
    
    public final static int viewIdg = 2131361880;
    public final static int viewIdg0 = 2131362041;
    public final static int viewIdg1 = 2131362423;
    public final static int viewIdg2 = 2131362660;
    
    public final static int viewIdh = 2131361881;
    public final static int viewIdh0 = 2131362042;
    public final static int viewIdh1 = 2131362424;
    public final static int viewIdh2 = 2131362661;
    
    public final static int viewIdi = 2131361883;
    public final static int viewIdi0 = 2131362043;
    public final static int viewIdi1 = 2131362425;
    public final static int viewIdi2 = 2131362662;
    
    public final static int viewIdj = 2131361884;
    public final static int viewIdj0 = 2131362044;
    public final static int viewIdj1 = 2131362432;
    public final static int viewIdj2 = 2131362663;
    
    public final static int viewIdk = 2131361885;
    public final static int viewIdk0 = 2131362045;
    public final static int viewIdk1 = 2131362446;
    public final static int viewIdk2 = 2131362666;
    
    public final static int viewIdl = 2131361890;
    public final static int viewIdl0 = 2131362046;
    public final static int viewIdl1 = 2131362447;
    public final static int viewIdl2 = 2131362667;
    
    public final static int viewIdm = 2131361891;
    public final static int viewIdm0 = 2131362047;
    public final static int viewIdm1 = 2131362449;
    public final static int viewIdm2 = 2131362668;

    public final static int viewIdn = 2131361943;
    public final static int viewIdn0 = 2131362048;
    public final static int viewIdn1 = 2131362460;
    public final static int viewIdn2 = 2131362669;

    public final static int viewIdo = 2131361948;
    public final static int viewIdo0 = 2131362049;
    public final static int viewIdo1 = 2131362466;
    public final static int viewIdo2 = 2131362670;

    public final static int viewIdp = 2131361980;
    public final static int viewIdp0 = 2131362052;
    public final static int viewIdp1 = 2131362468;
    public final static int viewIdp2 = 2131362671;
    
    public final static int viewIdq = 2131361981;
    public final static int viewIdq0 = 2131362060;
    public final static int viewIdq1 = 2131362486;

    public final static int viewIdr = 2131361982;
    public final static int viewIdr0 = 2131362091;
    public final static int viewIdr1 = 2131362490;

    public final static int viewIds = 2131361983;
    public final static int viewIds0 = 2131362093;
    public final static int viewIds1 = 2131362491;
    
    public final static int viewIdt = 2131362001;
    public final static int viewIdt0 = 2131362103;
    public final static int viewIdt1 = 2131362493;
    
    public final static int viewIdu = 2131362002;
    public final static int viewIdu0 = 2131362116;
    public final static int viewIdu1 = 2131362515;
    
    public final static int viewIdv = 2131362003;
    public final static int viewIdv0 = 2131362121;
    public final static int viewIdv1 = 2131362516;
    
    public final static int viewIdw = 2131362004;
    public final static int viewIdw0 = 2131362122;
    public final static int viewIdw1 = 2131362517;
    
    public final static int viewIdx = 2131362005;
    public final static int viewIdx0 = 2131362217;
    public final static int viewIdx1 = 2131362518;
    
    public final static int viewIdy = 2131362006;
    public final static int viewIdy0 = 2131362223;
    public final static int viewIdy1 = 2131362519;
    
    public final static int viewIdz = 2131362007;
    public final static int viewIdz0 = 2131362224;
    public final static int viewIdz1 = 2131362520;
}

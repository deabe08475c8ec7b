/*
 * Declares int constants in two blocks. The first holds letter-named fields viewIda to viewIdZ,
 * some with suffix 0, 1 or 2, set from literals; the second holds named fields, each copied from
 * the same name with a reg_ prefix. The literal fields are constant variables, so javac copies
 * their values into each class that reads them, and those readers keep old values until they are
 * recompiled. Nothing here is computed or changed at run time.
 */
package com.alvivel.core.registration.presentation;

public final class ViewIds {

    /**
     * Ordered by value, the literal fields run base a–z then A–Z, then a0–z0 then A0–Z0, then
     * a1–z1 then A1–Z1, then a2–p2. Each one is strictly larger than the one before, from
     * 2131361808 (viewIda) to 2131362671 (viewIdp2), so no two share a value. viewIdA to viewIdZ
     * are 2131362008 to 2131362033, one apart, right after viewIdz at 2131362007.
     */
    public final static int viewIdA = 2131362008;
    /**
     * A0 is 2131362239, above z0 at 2131362224. The upper-case 0 tier has gaps: A0 to B0 is two,
     * and F0 (2131362249) to G0 (2131362257) is eight.
     */
    public final static int viewIdA0 = 2131362239;
    /**
     * A1 is 2131362521, one above z1 (2131362520); A1 to H1 run one apart up to 2131362528.
     */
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
    /**
     * I1 jumps to 2131362578, fifty above H1.
     */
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
     * Only a to p have a suffix-2 field; q to z and every upper-case letter stop at suffix 1.
     * viewIda at 2131361808 is the smallest literal in the class, with b and c following one
     * apart.
     */
    public final static int viewIda = 2131361808;
    /**
     * a0 to o0 are 2131362035 to 2131362049, one apart; a0 is two above viewIdZ (2131362033).
     */
    public final static int viewIda0 = 2131362035;
    /**
     * a1 starts the 1 tier at 2131362415, three above Z0 (2131362412).
     */
    public final static int viewIda1 = 2131362415;
    /**
     * a2 to e2 are 2131362610 to 2131362614, starting one above Z1 (2131362609); f2 then jumps to
     * 2131362638.
     */
    public final static int viewIda2 = 2131362610;

    public final static int viewIdb = 2131361809;
    public final static int viewIdb0 = 2131362036;
    public final static int viewIdb1 = 2131362416;
    public final static int viewIdb2 = 2131362611;

    public final static int viewIdc = 2131361810;
    public final static int viewIdc0 = 2131362037;
    public final static int viewIdc1 = 2131362419;
    public final static int viewIdc2 = 2131362612;

    /**
     * The base tier jumps from viewIdc (2131361810) to viewIdd (2131361859), a gap of 49.
     */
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
    /**
     * p0 (2131362052) is three above o0, which ends the unbroken run of the lower-case 0 tier.
     */
    public final static int viewIdp0 = 2131362052;
    public final static int viewIdp1 = 2131362468;
    /**
     * viewIdp2 at 2131362671 is the largest literal in the class.
     */
    public final static int viewIdp2 = 2131362671;
    
    /**
     * From q on, each letter has three fields, and the base, 0 and 1 values keep rising through z.
     */
    public final static int viewIdq = 2131361981;
    public final static int viewIdq0 = 2131362060;
    public final static int viewIdq1 = 2131362486;

    public final static int viewIdr = 2131361982;
    public final static int viewIdr0 = 2131362091;
    public final static int viewIdr1 = 2131362490;

    public final static int viewIds = 2131361983;
    public final static int viewIds0 = 2131362093;
    public final static int viewIds1 = 2131362491;
    
    /**
     * viewIdt to viewIdz are 2131362001 to 2131362007, one apart, and lead straight into viewIdA.
     */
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
    /**
     * x0 jumps from w0 (2131362122) to 2131362217, a gap of 95.
     */
    public final static int viewIdx0 = 2131362217;
    public final static int viewIdx1 = 2131362518;
    
    public final static int viewIdy = 2131362006;
    public final static int viewIdy0 = 2131362223;
    public final static int viewIdy1 = 2131362519;
    
    public final static int viewIdz = 2131362007;
    public final static int viewIdz0 = 2131362224;
    public final static int viewIdz1 = 2131362520;

    /**
     * The views of the registration layouts and the actions of its navigation graph.
     */
    public final static int actionButton = R.id.reg_actionButton;
    /**
     * Like actionButton above, each field from here on copies the field of the same name with a
     * reg_ prefix, so its value follows that field rather than a number written here. The action_
     * fields form back/next pairs for address, last_step and registration, plus confirm_next,
     * confirmation_to_progress, registration_to_progress and done.
     */
    public final static int action_address_back = R.id.reg_action_address_back;
    public final static int action_address_next = R.id.reg_action_address_next;
    public final static int action_confirm_next = R.id.reg_action_confirm_next;
    public final static int action_confirmation_to_progress = R.id.reg_action_confirmation_to_progress;
    public final static int action_done = R.id.reg_action_done;
    public final static int action_last_step_back = R.id.reg_action_last_step_back;
    public final static int action_last_step_next = R.id.reg_action_last_step_next;
    public final static int action_registration_back = R.id.reg_action_registration_back;
    public final static int action_registration_next = R.id.reg_action_registration_next;
    public final static int action_registration_to_progress = R.id.reg_action_registration_to_progress;
    /**
     * button1 to button5 are numbered with no gaps, as is every other numbered series below.
     */
    public final static int button1 = R.id.reg_button1;
    public final static int button2 = R.id.reg_button2;
    public final static int button3 = R.id.reg_button3;
    public final static int button4 = R.id.reg_button4;
    public final static int button5 = R.id.reg_button5;
    public final static int cancelButton = R.id.reg_cancelButton;
    public final static int checkBox = R.id.reg_checkBox;
    public final static int constraintLayout1 = R.id.reg_constraintLayout1;
    public final static int constraintLayout2 = R.id.reg_constraintLayout2;
    public final static int constraintLayout3 = R.id.reg_constraintLayout3;
    public final static int constraintLayout4 = R.id.reg_constraintLayout4;
    public final static int countText = R.id.reg_countText;
    public final static int detailAddressText = R.id.reg_detailAddressText;
    public final static int detailContentLayout = R.id.reg_detailContentLayout;
    public final static int detailDeviceCountText = R.id.reg_detailDeviceCountText;
    public final static int detailFooterText = R.id.reg_detailFooterText;
    /**
     * detailFooterText keeps an unnumbered field next to detailFooterText1 to 7, as detailText
     * does next to detailText1 to 11.
     */
    public final static int detailFooterText1 = R.id.reg_detailFooterText1;
    public final static int detailFooterText2 = R.id.reg_detailFooterText2;
    public final static int detailFooterText3 = R.id.reg_detailFooterText3;
    public final static int detailFooterText4 = R.id.reg_detailFooterText4;
    public final static int detailFooterText5 = R.id.reg_detailFooterText5;
    public final static int detailFooterText6 = R.id.reg_detailFooterText6;
    public final static int detailFooterText7 = R.id.reg_detailFooterText7;
    public final static int detailNameText = R.id.reg_detailNameText;
    public final static int detailPhoneText = R.id.reg_detailPhoneText;
    public final static int detailPrimaryButton = R.id.reg_detailPrimaryButton;
    public final static int detailRow1 = R.id.reg_detailRow1;
    public final static int detailRow2 = R.id.reg_detailRow2;
    public final static int detailRow3 = R.id.reg_detailRow3;
    public final static int detailRow4 = R.id.reg_detailRow4;
    public final static int detailSecondaryButton = R.id.reg_detailSecondaryButton;
    public final static int detailSubtitleText = R.id.reg_detailSubtitleText;
    public final static int detailText = R.id.reg_detailText;
    public final static int detailText1 = R.id.reg_detailText1;
    public final static int detailText2 = R.id.reg_detailText2;
    public final static int detailText3 = R.id.reg_detailText3;
    public final static int detailText4 = R.id.reg_detailText4;
    public final static int detailText5 = R.id.reg_detailText5;
    public final static int detailText6 = R.id.reg_detailText6;
    public final static int detailText7 = R.id.reg_detailText7;
    public final static int detailText8 = R.id.reg_detailText8;
    public final static int detailText9 = R.id.reg_detailText9;
    /**
     * Numbered names sit in numeric order, so detailText10 follows detailText9, where a plain
     * string sort would put it after detailText1.
     */
    public final static int detailText10 = R.id.reg_detailText10;
    public final static int detailText11 = R.id.reg_detailText11;
    public final static int detailTitleText = R.id.reg_detailTitleText;
    public final static int emptyText = R.id.reg_emptyText;
    public final static int firstSpinner = R.id.reg_firstSpinner;
    public final static int footer = R.id.reg_footer;
    public final static int footerText = R.id.reg_footerText;
    public final static int fragmentContainer = R.id.reg_fragmentContainer;
    public final static int headerActionButton = R.id.reg_headerActionButton;
    public final static int headerIconImage = R.id.reg_headerIconImage;
    public final static int headerLabelText = R.id.reg_headerLabelText;
    public final static int headerLayout = R.id.reg_headerLayout;
    public final static int headerStatusText = R.id.reg_headerStatusText;
    public final static int headerTitleText = R.id.reg_headerTitleText;
    public final static int headerValueText = R.id.reg_headerValueText;
    public final static int hintText = R.id.reg_hintText;
    public final static int icon = R.id.reg_icon;
    public final static int image = R.id.reg_image;
    public final static int imageView1 = R.id.reg_imageView1;
    public final static int imageView2 = R.id.reg_imageView2;
    public final static int imageView3 = R.id.reg_imageView3;
    /**
     * inputLayout1 to inputLayout24 match linearLayout1 to linearLayout24 in count, 24 each.
     */
    public final static int inputLayout1 = R.id.reg_inputLayout1;
    public final static int inputLayout2 = R.id.reg_inputLayout2;
    public final static int inputLayout3 = R.id.reg_inputLayout3;
    public final static int inputLayout4 = R.id.reg_inputLayout4;
    public final static int inputLayout5 = R.id.reg_inputLayout5;
    public final static int inputLayout6 = R.id.reg_inputLayout6;
    public final static int inputLayout7 = R.id.reg_inputLayout7;
    public final static int inputLayout8 = R.id.reg_inputLayout8;
    public final static int inputLayout9 = R.id.reg_inputLayout9;
    public final static int inputLayout10 = R.id.reg_inputLayout10;
    public final static int inputLayout11 = R.id.reg_inputLayout11;
    public final static int inputLayout12 = R.id.reg_inputLayout12;
    public final static int inputLayout13 = R.id.reg_inputLayout13;
    public final static int inputLayout14 = R.id.reg_inputLayout14;
    public final static int inputLayout15 = R.id.reg_inputLayout15;
    public final static int inputLayout16 = R.id.reg_inputLayout16;
    public final static int inputLayout17 = R.id.reg_inputLayout17;
    public final static int inputLayout18 = R.id.reg_inputLayout18;
    public final static int inputLayout19 = R.id.reg_inputLayout19;
    public final static int inputLayout20 = R.id.reg_inputLayout20;
    public final static int inputLayout21 = R.id.reg_inputLayout21;
    public final static int inputLayout22 = R.id.reg_inputLayout22;
    public final static int inputLayout23 = R.id.reg_inputLayout23;
    public final static int inputLayout24 = R.id.reg_inputLayout24;
    public final static int itemActionText = R.id.reg_itemActionText;
    public final static int itemAddressText = R.id.reg_itemAddressText;
    public final static int itemDeviceCountText = R.id.reg_itemDeviceCountText;
    public final static int itemNameText = R.id.reg_itemNameText;
    public final static int itemPhoneText = R.id.reg_itemPhoneText;
    public final static int itemStatusText = R.id.reg_itemStatusText;
    public final static int linearLayout1 = R.id.reg_linearLayout1;
    public final static int linearLayout2 = R.id.reg_linearLayout2;
    public final static int linearLayout3 = R.id.reg_linearLayout3;
    public final static int linearLayout4 = R.id.reg_linearLayout4;
    public final static int linearLayout5 = R.id.reg_linearLayout5;
    public final static int linearLayout6 = R.id.reg_linearLayout6;
    public final static int linearLayout7 = R.id.reg_linearLayout7;
    public final static int linearLayout8 = R.id.reg_linearLayout8;
    public final static int linearLayout9 = R.id.reg_linearLayout9;
    public final static int linearLayout10 = R.id.reg_linearLayout10;
    public final static int linearLayout11 = R.id.reg_linearLayout11;
    public final static int linearLayout12 = R.id.reg_linearLayout12;
    public final static int linearLayout13 = R.id.reg_linearLayout13;
    public final static int linearLayout14 = R.id.reg_linearLayout14;
    public final static int linearLayout15 = R.id.reg_linearLayout15;
    public final static int linearLayout16 = R.id.reg_linearLayout16;
    public final static int linearLayout17 = R.id.reg_linearLayout17;
    public final static int linearLayout18 = R.id.reg_linearLayout18;
    public final static int linearLayout19 = R.id.reg_linearLayout19;
    public final static int linearLayout20 = R.id.reg_linearLayout20;
    public final static int linearLayout21 = R.id.reg_linearLayout21;
    public final static int linearLayout22 = R.id.reg_linearLayout22;
    public final static int linearLayout23 = R.id.reg_linearLayout23;
    public final static int linearLayout24 = R.id.reg_linearLayout24;
    public final static int listTitleText = R.id.reg_listTitleText;
    public final static int logo = R.id.reg_logo;
    public final static int messageText = R.id.reg_messageText;
    public final static int noteText = R.id.reg_noteText;
    public final static int primaryButton = R.id.reg_primaryButton;
    public final static int progressBar = R.id.reg_progressBar;
    public final static int recyclerView = R.id.reg_recyclerView;
    public final static int scrollView = R.id.reg_scrollView;
    public final static int secondSpinner = R.id.reg_secondSpinner;
    public final static int secondaryButton = R.id.reg_secondaryButton;
    public final static int separatorView = R.id.reg_separatorView;
    public final static int sideLayout = R.id.reg_sideLayout;
    public final static int spinner1 = R.id.reg_spinner1;
    public final static int spinner2 = R.id.reg_spinner2;
    public final static int spinner3 = R.id.reg_spinner3;
    public final static int spinner4 = R.id.reg_spinner4;
    public final static int spinner5 = R.id.reg_spinner5;
    public final static int spinner6 = R.id.reg_spinner6;
    public final static int spinner7 = R.id.reg_spinner7;
    public final static int spinner8 = R.id.reg_spinner8;
    public final static int spinner9 = R.id.reg_spinner9;
    public final static int spinner10 = R.id.reg_spinner10;
    public final static int spinner11 = R.id.reg_spinner11;
    public final static int spinner12 = R.id.reg_spinner12;
    public final static int statusText = R.id.reg_statusText;
    public final static int subtitle = R.id.reg_subtitle;
    public final static int subtitleText = R.id.reg_subtitleText;
    /**
     * textView1 to textView18 is the longest numbered series after the two 24-entry layout series.
     */
    public final static int textView1 = R.id.reg_textView1;
    public final static int textView2 = R.id.reg_textView2;
    public final static int textView3 = R.id.reg_textView3;
    public final static int textView4 = R.id.reg_textView4;
    public final static int textView5 = R.id.reg_textView5;
    public final static int textView6 = R.id.reg_textView6;
    public final static int textView7 = R.id.reg_textView7;
    public final static int textView8 = R.id.reg_textView8;
    public final static int textView9 = R.id.reg_textView9;
    public final static int textView10 = R.id.reg_textView10;
    public final static int textView11 = R.id.reg_textView11;
    public final static int textView12 = R.id.reg_textView12;
    public final static int textView13 = R.id.reg_textView13;
    public final static int textView14 = R.id.reg_textView14;
    public final static int textView15 = R.id.reg_textView15;
    public final static int textView16 = R.id.reg_textView16;
    public final static int textView17 = R.id.reg_textView17;
    public final static int textView18 = R.id.reg_textView18;
    public final static int title = R.id.reg_title;
    public final static int titleText = R.id.reg_titleText;
    public final static int toolbar = R.id.reg_toolbar;
    public final static int valueText = R.id.reg_valueText;
}

/*
 * Holds integer ids as public static fields: a block of fixed literal values under colorUpper* and
 * color* names, then colour names and layout names that each copy a field of the R class. Callers
 * read a field and pass the number on; nothing here resolves it to a colour or a view. Each field
 * gets its value during class initialisation, in the order written. None is final, so none is a
 * compile-time constant: callers cannot use them as switch case labels and must compare with
 * if/else.
 */
package app.resources2;

/**
 * The class is abstract and declares only static fields, so it works only as a namespace; new
 * ColorIds() does not compile.
 */
public abstract class ColorIds {
    /**
     * Values in the colorUpper* group rise with the letter order and share no value with the
     * color* group below. The two groups interleave in value: colorUpperA's 2131558456 comes right
     * after colorZ's 2131558455.
     */
    public static int colorUpperA = 2131558456;
    public static int colorUpperB = 2131558457;
    public static int colorUpperC = 2131558458;
    public static int colorUpperD = 2131558464;
    public static int colorUpperE = 2131558466;
    public static int colorUpperF = 2131558484;
    public static int colorUpperG = 2131558485;
    public static int colorUpperH = 2131558490;
    public static int colorUpperI = 2131558494;
    public static int colorUpperJ = 2131558503;
    public static int colorUpperK = 2131558504;
    public static int colorUpperL = 2131558505;
    public static int colorUpperM = 2131558506;
    public static int colorUpperN = 2131558507;
    public static int colorUpperO = 2131558508;
    public static int colorUpperP = 2131558509;
    public static int colorUpperQ = 2131558510;
    public static int colorUpperR = 2131558511;
    public static int colorUpperS = 2131558512;
    public static int colorUpperT = 2131558513;
    public static int colorUpperU = 2131558514;
    public static int colorUpperV = 2131558515;
    public static int colorUpperW = 2131558516;
    public static int colorUpperX = 2131558517;
    public static int colorUpperY = 2131558518;
    public static int colorUpperZ = 2131558519;
    /**
     * The A0 suffix continues the letter sequence after Z. colorUpperA0 follows colorUpperZ, and
     * its value 2131558550 is above colorUpperZ's 2131558519, so the order still rises.
     */
    public static int colorUpperA0 = 2131558550;
    public static int colorUpperB0 = 2131558554;
    public static int colorUpperC0 = 2131558557;
    public static int colorUpperD0 = 2131558566;
    public static int colorUpperE0 = 2131558567;
    public static int colorUpperF0 = 2131558570;
    public static int colorUpperG0 = 2131558663;
    public static int colorUpperH0 = 2131558667;
    public static int colorUpperI0 = 2131558668;
    public static int colorUpperJ0 = 2131558669;
    public static int colorUpperK0 = 2131558675;
    public static int colorUpperL0 = 2131558676;
    /**
     * color* values also rise with the letter order, from 2131558428 to 2131558549, with gaps. For
     * example, nothing holds 2131558441, which would fall between colorM and colorN.
     */
    public static int colorA = 2131558428;
    public static int colorB = 2131558429;
    public static int colorC = 2131558430;
    public static int colorD = 2131558431;
    public static int colorE = 2131558432;
    public static int colorF = 2131558433;
    public static int colorG = 2131558434;
    public static int colorH = 2131558435;
    public static int colorI = 2131558436;
    public static int colorJ = 2131558437;
    public static int colorK = 2131558438;
    public static int colorL = 2131558439;
    public static int colorM = 2131558440;
    public static int colorN = 2131558442;
    public static int colorO = 2131558443;
    public static int colorP = 2131558444;
    public static int colorQ = 2131558445;
    public static int colorR = 2131558446;
    public static int colorS = 2131558447;
    public static int colorT = 2131558448;
    public static int colorU = 2131558449;
    public static int colorV = 2131558450;
    public static int colorW = 2131558451;
    public static int colorX = 2131558452;
    public static int colorY = 2131558454;
    public static int colorZ = 2131558455;
    public static int colorA0 = 2131558520;
    public static int colorB0 = 2131558521;
    public static int colorC0 = 2131558522;
    public static int colorD0 = 2131558523;
    public static int colorE0 = 2131558524;
    public static int colorF0 = 2131558525;
    public static int colorG0 = 2131558526;
    public static int colorH0 = 2131558527;
    public static int colorI0 = 2131558528;
    public static int colorJ0 = 2131558529;
    public static int colorK0 = 2131558530;
    public static int colorL0 = 2131558531;
    public static int colorM0 = 2131558532;
    public static int colorN0 = 2131558533;
    public static int colorO0 = 2131558534;
    public static int colorP0 = 2131558535;
    public static int colorQ0 = 2131558536;
    public static int colorR0 = 2131558537;
    public static int colorS0 = 2131558538;
    public static int colorT0 = 2131558543;
    public static int colorU0 = 2131558544;
    public static int colorV0 = 2131558545;
    public static int colorW0 = 2131558546;
    public static int colorX0 = 2131558547;
    public static int colorY0 = 2131558548;
    public static int colorZ0 = 2131558549;

    // Names the callers use that have no fixed value: colours.
    public static int fpfcContentMain = app.resources2.R.color.fpfcContentMain;
    public static int onPrimary = app.resources2.R.color.white;
    public static int primary = app.resources2.R.color.dark_blue;
    public static int tooltipBackground = app.resources2.R.color.tooltipBackground;
    public static int white = app.resources2.R.color.white;

    // Names the bindings inflate: layouts.
    public static int J = app.resources2.R.layout.main_content;
    public static int K = app.resources2.R.layout.settings_panel;
    public static int L = app.resources2.R.layout.settings_menu;
    public static int M = app.resources2.R.layout.button_bar;
    public static int N = app.resources2.R.layout.card_form;
    public static int O = app.resources2.R.layout.card_input;
    public static int P = app.resources2.R.layout.detail_screen;
    public static int a = app.resources2.R.layout.card_item2;
    public static int b = app.resources2.R.layout.frame_container1;
    public static int button_panel = app.resources2.R.layout.button_panel;
    public static int c = app.resources2.R.layout.tab_pager;
    public static int calendar_picker = app.resources2.R.layout.calendar_picker;
    /**
     * cardItem and card_item are separate fields with different targets, card_item1 and card_item.
     * Picking one by spelling alone can inflate the other layout.
     */
    public static int cardItem = app.resources2.R.layout.card_item1;
    public static int card_item = app.resources2.R.layout.card_item;
    public static int constraint_frame = app.resources2.R.layout.constraint_frame;
    public static int constraint_frame_container = app.resources2.R.layout.constraint_frame_container;
    public static int d = app.resources2.R.layout.bottom_nav;
    public static int date_picker = app.resources2.R.layout.date_picker;
    public static int detail_scroll = app.resources2.R.layout.detail_scroll;
    public static int details = app.resources2.R.layout.details;
    public static int feedCard = app.resources2.R.layout.feed_card;
    public static int imageTexts = app.resources2.R.layout.image_texts;
    public static int label_triple = app.resources2.R.layout.label_triple;
    public static int listScreen = app.resources2.R.layout.list_screen;
    public static int list_panel = app.resources2.R.layout.list_panel;
    public static int login_form = app.resources2.R.layout.login_form;
    public static int pdfPhoto = app.resources2.R.layout.pdf_photo;
    public static int photoItem = app.resources2.R.layout.photo_item;
    /**
     * recycler_list and scroll_form drop the numeric suffix of the R names they copy,
     * recycler_list2 and scroll_form1.
     */
    public static int recycler_list = app.resources2.R.layout.recycler_list2;
    public static int relative_frame = app.resources2.R.layout.relative_frame;
    public static int root_only = app.resources2.R.layout.root_only;
    public static int scroll_form = app.resources2.R.layout.scroll_form1;
    public static int search_dialog = app.resources2.R.layout.search_dialog;
    public static int simple_linear = app.resources2.R.layout.simple_linear;
    public static int swipe_refresh = app.resources2.R.layout.swipe_refresh;
    public static int textLabel = app.resources2.R.layout.text_label;
    public static int two_section = app.resources2.R.layout.two_section;
    public static int web_page = app.resources2.R.layout.web_page;
}

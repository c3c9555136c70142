/*
 * Holds fixed literal image ids, then drawable ids copied from the R class, as public static
 * fields of an abstract class that serves only as a namespace. Each field is set during class
 * initialisation, in written order. None is final, so none is a compile-time constant and none can
 * be a switch case label. Callers pass a value on, and nothing here checks that it names a real
 * resource.
 */
package app.resources2;

/**
 * Abstract with only static members, so no instance can be made with new ImageIds().
 */
public abstract class ImageIds {
    /**
     * imageUpper* values rise with the letter order, from 2131230965 to 2131231172. None of them
     * equals any image* value below.
     */
    public static int imageUpperA = 2131230965;
    public static int imageUpperB = 2131230969;
    public static int imageUpperC = 2131230972;
    public static int imageUpperD = 2131230973;
    public static int imageUpperE = 2131230974;
    public static int imageUpperF = 2131230975;
    public static int imageUpperG = 2131230976;
    public static int imageUpperH = 2131230985;
    public static int imageUpperI = 2131231002;
    public static int imageUpperJ = 2131231027;
    public static int imageUpperK = 2131231028;
    public static int imageUpperL = 2131231029;
    public static int imageUpperM = 2131231030;
    public static int imageUpperN = 2131231130;
    public static int imageUpperO = 2131231131;
    public static int imageUpperP = 2131231135;
    public static int imageUpperQ = 2131231140;
    public static int imageUpperR = 2131231141;
    public static int imageUpperS = 2131231143;
    public static int imageUpperT = 2131231148;
    public static int imageUpperU = 2131231153;
    public static int imageUpperV = 2131231154;
    public static int imageUpperW = 2131231155;
    public static int imageUpperX = 2131231156;
    public static int imageUpperY = 2131231157;
    public static int imageUpperZ = 2131231172;
    /**
     * image* values rise from 2131230847 up to imageZ's 2131230964, all below imageUpperA's
     * 2131230965.
     */
    public static int imageA = 2131230847;
    public static int imageB = 2131230851;
    public static int imageC = 2131230857;
    public static int imageD = 2131230863;
    public static int imageE = 2131230898;
    public static int imageF = 2131230901;
    public static int imageG = 2131230902;
    public static int imageH = 2131230903;
    public static int imageI = 2131230904;
    public static int imageJ = 2131230905;
    public static int imageK = 2131230906;
    public static int imageL = 2131230907;
    public static int imageM = 2131230908;
    public static int imageN = 2131230909;
    public static int imageO = 2131230910;
    public static int imageP = 2131230911;
    public static int imageQ = 2131230912;
    public static int imageR = 2131230913;
    public static int imageS = 2131230914;
    public static int imageT = 2131230915;
    public static int imageU = 2131230918;
    public static int imageV = 2131230952;
    public static int imageW = 2131230953;
    public static int imageX = 2131230954;
    public static int imageY = 2131230956;
    public static int imageZ = 2131230964;
    /**
     * imageA0 breaks that range: its value 2131231185 is above every imageUpper* value. So the A0
     * suffix follows the letter order, not the value order.
     */
    public static int imageA0 = 2131231185;

    // Names the callers use that have no fixed value: each is the R drawable it names.
    public static int activeAccount = app.resources2.R.drawable.active_account;
    public static int activeIcon = app.resources2.R.drawable.active_icon;
    /**
     * The two card_field names do not match their targets. They copy edit_text_background and
     * edit_text_error_background, so the R name must be read here rather than guessed from the
     * field name.
     */
    public static int card_field_background = app.resources2.R.drawable.edit_text_background;
    public static int card_field_error_background = app.resources2.R.drawable.edit_text_error_background;
    public static int dialogBackground = app.resources2.R.drawable.dialog_background;
    public static int editBackground = app.resources2.R.drawable.edit_background;
    public static int editCardBackground = app.resources2.R.drawable.edit_card_background;
    public static int editIcon = app.resources2.R.drawable.edit_icon;
    /**
     * The option icons and the ic_document_type icons each form a set of exactly four, named by
     * ordinal word from first to fourth.
     */
    public static int first_option_icon = app.resources2.R.drawable.first_option_icon;
    public static int fourth_option_icon = app.resources2.R.drawable.fourth_option_icon;
    public static int ic_action_needed = app.resources2.R.drawable.ic_action_needed;
    /**
     * The claim and status icons share words with the status colour pairs in DrawableIds:
     * attention, in_progress, paid and action_needed.
     */
    public static int ic_claim_attention = app.resources2.R.drawable.ic_claim_attention;
    public static int ic_claim_in_progress = app.resources2.R.drawable.ic_claim_in_progress;
    public static int ic_claim_paid = app.resources2.R.drawable.ic_claim_paid;
    /**
     * ic_collapse and ic_expand sit apart alphabetically but name opposite states.
     */
    public static int ic_collapse = app.resources2.R.drawable.ic_collapse;
    public static int ic_document_type_first = app.resources2.R.drawable.ic_document_type_first;
    public static int ic_document_type_fourth = app.resources2.R.drawable.ic_document_type_fourth;
    public static int ic_document_type_second = app.resources2.R.drawable.ic_document_type_second;
    public static int ic_document_type_third = app.resources2.R.drawable.ic_document_type_third;
    public static int ic_expand = app.resources2.R.drawable.ic_expand;
    public static int ic_in_progress = app.resources2.R.drawable.ic_in_progress;
    public static int ic_paid = app.resources2.R.drawable.ic_paid;
    public static int ic_pdf = app.resources2.R.drawable.ic_pdf;
    public static int iconAlert = app.resources2.R.drawable.icon_alert;
    /**
     * Account and icon drawables come in active, inactive and inactiveType7 forms. The selected
     * and unselected fields below pair up as background, card background, icon and radio.
     */
    public static int inactiveAccount = app.resources2.R.drawable.inactive_account;
    public static int inactiveIcon = app.resources2.R.drawable.inactive_icon;
    public static int inactiveType7Account = app.resources2.R.drawable.inactive_type7_account;
    public static int inactiveType7Icon = app.resources2.R.drawable.inactive_type7_icon;
    public static int pdfCardIcon = app.resources2.R.drawable.pdf_card_icon;
    public static int pdfListIcon = app.resources2.R.drawable.pdf_list_icon;
    public static int second_option_icon = app.resources2.R.drawable.second_option_icon;
    public static int selectedBackground = app.resources2.R.drawable.selected_background;
    public static int selectedCardBackground = app.resources2.R.drawable.selected_card_background;
    public static int selectedIcon = app.resources2.R.drawable.selected_icon;
    public static int selectedRadio = app.resources2.R.drawable.selected_radio;
    public static int third_option_icon = app.resources2.R.drawable.third_option_icon;
    public static int unselectedBackground = app.resources2.R.drawable.unselected_background;
    public static int unselectedCardBackground = app.resources2.R.drawable.unselected_card_background;
    public static int unselectedIcon = app.resources2.R.drawable.unselected_icon;
    public static int unselectedRadio = app.resources2.R.drawable.unselected_radio;
}

/*
 * Holds four fixed literal layout ids, then layout ids copied from R.layout at class
 * initialisation, all as mutable static fields.
 */
package app.resources2;

public abstract class LayoutIds {
    public static int layoutA = 2130903040;
    public static int layoutB = 2130903041;
    public static int layoutC = 2130903046;
    public static int layoutD = 2130903049;

    // Names the callers use that have no fixed value: each is the R layout it names.
    public static int buttonRow = app.resources2.R.layout.button_row;
    public static int detailCard = app.resources2.R.layout.detail_card;
    public static int dialogChoice = app.resources2.R.layout.dialog_choice;
    public static int dialogMessage = app.resources2.R.layout.dialog_message;
    public static int dialogSessionTimer = app.resources2.R.layout.dialog_session_timer;
    public static int dialogTwoButton = app.resources2.R.layout.dialog_two_button;
    public static int formScreen = app.resources2.R.layout.form_screen;
    /**
     * iconLabel copies R.layout.icon_label2, with a trailing 2. Every other field in this block
     * copies the R layout whose name is its own name in snake case.
     */
    public static int iconLabel = app.resources2.R.layout.icon_label2;
}

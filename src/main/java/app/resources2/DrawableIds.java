/*
 * Holds fixed literal ids under drawable* names, then colour ids copied from R.color. All are
 * non-final static fields set at class initialisation, and nothing here resolves them.
 */
package app.resources2;

public abstract class DrawableIds {
    /**
     * Values rise with the letter order, from 2131099675 for drawableA to 2131100561 for
     * drawableW, and no two are equal.
     */
    public static int drawableA = 2131099675;
    public static int drawableB = 2131099678;
    public static int drawableC = 2131099686;
    public static int drawableD = 2131099689;
    public static int drawableE = 2131099690;
    public static int drawableF = 2131099691;
    public static int drawableG = 2131099710;
    public static int drawableH = 2131099712;
    public static int drawableI = 2131099713;
    public static int drawableJ = 2131099714;
    public static int drawableK = 2131099716;
    public static int drawableL = 2131099717;
    public static int drawableM = 2131099719;
    public static int drawableN = 2131099735;
    public static int drawableO = 2131099787;
    public static int drawableP = 2131099795;
    public static int drawableQ = 2131100415;
    public static int drawableR = 2131100418;
    public static int drawableS = 2131100419;
    public static int drawableT = 2131100422;
    public static int drawableU = 2131100489;
    public static int drawableV = 2131100553;
    public static int drawableW = 2131100561;

    // Names the callers use that have no fixed value: callers read these as colours.
    public static int action_needed_background = app.resources2.R.color.action_needed_background;
    public static int action_needed_text = app.resources2.R.color.action_needed_text;
    public static int activeBackground = app.resources2.R.color.activeBackground;
    public static int activeStatusBar = app.resources2.R.color.activeStatusBar;
    public static int attention_background = app.resources2.R.color.attention_background;
    public static int attention_text = app.resources2.R.color.attention_text;
    /**
     * defaultStatusBar and statusBar both copy R.color.dark_blue, so they always hold the same
     * value.
     */
    public static int defaultStatusBar = app.resources2.R.color.dark_blue;
    public static int in_progress_background = app.resources2.R.color.in_progress_background;
    public static int in_progress_text = app.resources2.R.color.in_progress_text;
    public static int inactiveBackground = app.resources2.R.color.inactiveBackground;
    public static int paid_background = app.resources2.R.color.paid_background;
    public static int paid_text = app.resources2.R.color.paid_text;
    public static int statusBar = app.resources2.R.color.dark_blue;
}

/*
 * Holds the style resource ids of two dialog themes as int constants.
 */
package app.resources2;

public final class Styles {
    public static final int bottomSheetDialog = R.style.BottomSheetDialogTheme;
    public static final int fullScreenDialog = R.style.FullScreenDialog;
}

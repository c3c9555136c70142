package app.resources;

public final class Ids {
    /** The sheet frame of material's BottomSheetDialog. */
    public static final int bottomSheet = app.resources2.R.id.design_bottom_sheet;
}

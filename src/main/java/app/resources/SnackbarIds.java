package app.resources;

public final class SnackbarIds {
    /** The message view of material's Snackbar. */
    public static final int snackbarText = app.resources2.R.id.snackbar_text;
}

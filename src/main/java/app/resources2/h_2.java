package app.resources2;

public final class h_2 {
    public static final int b = R.style.FullScreenDialog;
}

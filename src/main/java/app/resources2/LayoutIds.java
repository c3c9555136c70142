package app.resources2;

/**
 * Every value here shares the high 16 bits 0x7F03; 2130903040 is 0x7F030000.
 */
public abstract class LayoutIds {
    public static int layoutA = 2130903040;
    public static int layoutB = 2130903041;
    public static int layoutC = 2130903046;
    public static int layoutD = 2130903049;
}

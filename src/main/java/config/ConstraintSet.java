/*
 * Immutable pair of metered and idle flags; the constructor is private, so allowAll, which sets
 * both true, is the only way to create one.
 */
package config;

public final class ConstraintSet {

    private final boolean metered, idle;

    private ConstraintSet(boolean metered, boolean idle) {
        this.metered = metered;
        this.idle = idle;
    }

    public static ConstraintSet allowAll() {
        return new ConstraintSet(true, true);
    }

    public boolean isMetered()  {
        return this.metered;
    }

    public boolean isIdle() {
        return this.idle;
    }

}

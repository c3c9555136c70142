/*
 * Implements nextInt and nextBoundedInt through the Random that subclasses return from getRandom.
 */
package random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource {

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextBoundedInt(int bound) {
        // Random throws IllegalArgumentException when bound is not positive.
        return getRandom().nextInt(bound);
    }

    public abstract Random getRandom();

}

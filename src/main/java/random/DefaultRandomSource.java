package random;

import java.util.Random;

/**
 * Draws from one java.util.Random made when the source is made.
 */
public final class DefaultRandomSource extends RandomSourceBase {

    private final Random random = new Random();

    @Override
    public Random getRandom() {
        return random;
    }

}

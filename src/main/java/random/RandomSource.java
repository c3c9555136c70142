package random;

/**
 * A source of random ints.
 */
public abstract class RandomSource {

    public abstract int nextInt();

    public abstract int nextBoundedInt(int bound);

}

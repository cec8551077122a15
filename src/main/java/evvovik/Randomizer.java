package evvovik;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Shuffles teams in place, so their positions in the matrix are drawn at random.
 */
public class Randomizer {
    private final Random random;

    public Randomizer(long seed) {
        random = new Random(seed);
    }

    /**
     * Arrays.asList writes through to the array, so the caller's array itself is reordered.
     */
    public void randomize(Team[] teams) {
        Collections.shuffle(Arrays.asList(teams), random);
    }
}

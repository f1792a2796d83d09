package mapping;

import androidx.arch.core.util.Function;

/**
 * A LiveData mapping function (for Transformations.map) whose implementers write map rather than
 * apply.
 */
public interface ValueMapper<I, O> extends Function<I, O> {
    O map(I input);

    @Override
    default O apply(I input) {
        return map(input);
    }
}

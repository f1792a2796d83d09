package o3;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over an enum meets a value that none of its branches covers.
 */
public final class v0_2 extends NoWhenBranchMatchedException {
    public v0_2(int unused) {
        super();
    }
}

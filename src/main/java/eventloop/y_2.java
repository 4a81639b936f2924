package eventloop;

/**
 * The listeners' name for {@link Intrinsics}.
 */
public final class y_2 extends Intrinsics {
}

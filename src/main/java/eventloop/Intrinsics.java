/*
 * Static wrappers that forward each call to the matching kotlin.jvm.internal.Intrinsics check, so
 * Java code such as RadioFetchTask can reach them through y_2.
 */
package eventloop;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the project's own name.
 */
public class Intrinsics {
    public static void j(Object value, String paramName) {
        // Throws if value is null, with the parameter name in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String expression) {
        // Throws if value is null, with the expression text in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        // A null-safe equality test: two nulls are equal, and otherwise it uses
        // first.equals(second).
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void q(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

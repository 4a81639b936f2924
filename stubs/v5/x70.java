// Stand-in for the Google Mobile Ads SDK (not served by any registry): the background executor.
package v5;

import java.util.concurrent.Executor;

public class x70 {
    public static final Executor b = Runnable::run;
}

// Stand-in for the Google Mobile Ads SDK (not served by any registry): the request settings, d = the test-device ids.
package w4;

import java.util.ArrayList;
import java.util.List;

public class d2_2 {
    public final List<String> d = new ArrayList<>();
}

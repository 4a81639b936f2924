// Stand-in for Google's native-ads templates (not served by any registry): the template style, a = its background.
package m2;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    public ColorDrawable a;
}

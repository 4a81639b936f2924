/*
 * Finishes the saved stations activity when any view it is attached to is clicked.
 */
package savedlist

import android.view.View
import com.cyvavex.radiomarocpro.saved.SavedRadios

/**
 * Closes the saved radios screen.
 */
class SavedBackClickListener(private val activity: SavedRadios) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}

/*
 * A click listener that finishes the Arabic radios activity it holds, whichever view is clicked.
 */
package app.arabic.grid

import android.view.View
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadios

/**
 * Closes the Arabic radios screen.
 */
class ExitClickListener(private val activity: ArabicRadios) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}

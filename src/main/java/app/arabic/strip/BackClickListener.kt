/*
 * Finishes the stations activity it holds when any view it is attached to is clicked.
 */
package app.arabic.strip

import android.view.View
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadiosStations.ArabicRadiosStations

/**
 * Closes the category's stations screen.
 */
class BackClickListener(private val activity: ArabicRadiosStations) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}

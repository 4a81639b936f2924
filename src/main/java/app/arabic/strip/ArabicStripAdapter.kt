/*
 * Turns one category's station list into tiles, logo then name, and forwards tile clicks to the
 * listener that setOnItemClickListener installs.
 */
package app.arabic.strip

import android.view.View
import app.dialog2.ArabicRadioGroup
import app.dialog2.TileAdapter
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadiosStations.ArabicRadiosStations

/**
 * The stations of one category.
 */
class ArabicStripAdapter(activity: ArabicRadiosStations, val category: ArabicRadioGroup) : TileAdapter(activity) {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * stations must not be null. A group built with null stations throws NullPointerException as
     * soon as the list is sized.
     */
    override fun getItemCount() = category.stations!!.size

    override fun tile(position: Int) = category.stations!![position].let { it.image to it.name }

    override fun onTileClick(view: View, position: Int) {
        // Clicks are dropped until a listener is set.
        listener?.onItemClick(view, position)
    }
}

/*
 * Shows each category of a map as a TileAdapter tile and passes tile clicks on to an optional
 * listener by position.
 */
package app.arabic.grid

import android.view.View
import app.dialog2.ArabicRadioGroup
import app.dialog2.TileAdapter
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadios

/**
 * One tile per category, in the order of the map's values, which onItemClick indexes.
 */
class ArabicGridAdapter(activity: ArabicRadios, val dict: HashMap<String, ArabicRadioGroup>) : TileAdapter(activity) {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    var listener: OnItemClickListener? = null

    override fun getItemCount() = dict.size

    override fun tile(position: Int): Pair<String?, String?> {
        // Each call copies the map's values into a new array, so position follows the HashMap's
        // iteration order.
        val group = dict.values.toTypedArray()[position]
        // Every "-A-" is removed and underscores become spaces, so "Radio-A-Maroc_FM" shows as
        // "RadioMaroc FM". A null title becomes the text "null".
        return group.icon to group.title.toString().replace("-A-", "").replace("_", " ")
    }

    override fun onTileClick(view: View, position: Int) {
        // If no listener is set, clicks do nothing.
        listener?.onItemClick(view, position)
    }
}

/*
 * Base adapter for a RecyclerView grid. Subclasses supply the item count, each tile's logo URL and
 * title, and a click handler. This class inflates item_station, binds the logo and title pair, and
 * wires up the click.
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavex.radiomarocpro.R
import com.squareup.picasso.Picasso

/**
 * The tile every grid shows, a logo over a title; a click reports the tile's position.
 */
abstract class TileAdapter(private val activity: Activity) : RecyclerView.Adapter<TileAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain tile_image and tile_title, or creating the holder throws on
         * these non-null properties.
         */
        val image: ImageView = view.findViewById(R.id.tile_image)
        val title: TextView = view.findViewById(R.id.tile_title)
    }

    /** The logo and the title of the tile at position. */
    abstract fun tile(position: Int): Pair<String?, String?>

    abstract fun onTileClick(view: View, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_station, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (logo, title) = tile(position)
        holder.title.text = title
        // Picasso shows the progress animation while the logo loads and the placeholder mipmap if
        // loading fails.
        Picasso.get().load(logo).placeholder(R.drawable.progress_animation).error(R.mipmap.placeholder)
            .into(holder.image)
        // bindingAdapterPosition is read at click time, so a tile that moved since binding reports
        // its current place. If the item was removed, it is NO_POSITION (-1).
        holder.itemView.setOnClickListener { onTileClick(it, holder.bindingAdapterPosition) }
    }
}

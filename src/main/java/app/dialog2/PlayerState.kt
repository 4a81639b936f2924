package app.dialog2

import com.google.android.exoplayer2.ExoPlayer

/**
 * The loaded feed and the station that AudioPlayer plays, shared by all screens.
 */
object PlayerState {
    /** Category key -> its stations. */
    @JvmField
    val stations = HashMap<String, ArrayList<Station>>()

    /** ICONS: name -> logo. */
    @JvmField
    val groupNames = HashMap<String, String>()

    lateinit var selectedGroup: ArabicRadioGroup

    var name: String? = null
    var url: String? = null
    var image: String? = null
    var genre: String? = null
    var id: String? = null

    /** The player that the notification's play and pause actions drive. */
    var player: ExoPlayer? = null

    fun putName(value: String) { name = value }
    fun putUrl(value: String) { url = value }
    fun putImage(value: String) { image = value }
    fun putGenre(value: String) { genre = value }
    fun putId(value: String) { id = value }
}

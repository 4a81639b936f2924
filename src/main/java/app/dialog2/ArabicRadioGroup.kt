package app.dialog2

/**
 * One feed category: its ICONS logo, its stations and its key.
 */
class ArabicRadioGroup(val icon: String?, val stations: ArrayList<Station>?, val title: String?)

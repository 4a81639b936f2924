package app.dialog2

/**
 * One radio station of the feed or of the favourites table: url is the stream link, image the logo.
 */
class Station(val name: String?, val url: String?, val image: String?, val id: String?, val genre: String?)

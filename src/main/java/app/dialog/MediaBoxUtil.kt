/*
 * Shows a one-off message dialog with a remote image and two buttons, and decides from its leading
 * bytes whether an input is a supported MP4 stream. The check in the companion peeks through
 * top-level boxes within a bounded window and descends into moov. It accepts a file only when its
 * ftyp box lists an accepted brand and the presence of moof or mvex matches the fragmented flag.
 * The class also returns KeyAgreement instances, optionally bound to a given Provider.
 */
package app.dialog

import a5.q_2
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.dialog2.VibrateDismissListener
import app.dialog2.VibrateDismissRestartListener
import b5.CryptoProvider
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.cyvavex.radiomarocpro.R
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import v5.bw
import v5.dq0
import v5.ek0
import v5.gn1
import v5.z72
import v5.zn0
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement

class MediaBoxUtil : CryptoProvider, dq0, z72 {
    /**
     * The context is cast to Activity, so any other Context throws ClassCastException; nothing is
     * shown while that activity is finishing.
     */
    fun showDialog(context: Context, message: String, activity: Activity, actionVisibility: Int, actionText: String, imageUrl: String) {
        val hostActivity = context as Activity
        if (!hostActivity.isFinishing) {
            val dialog = Dialog(context)
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView.
            dialog.requestWindowFeature(1)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog)
            val textView = dialog.findViewById<View>(R.id.text_dialog) as TextView
            textView.text = message
            val imageView = dialog.findViewById<View>(R.id.dialogImg) as ImageView
            val requestCreator: RequestCreator = Picasso.get().load(imageUrl)
            requestCreator.placeholder(R.drawable.progress_animation)
            requestCreator.error(R.mipmap.placeholder)
            // Both cache policies are off, so the image is fetched again on every showing.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            requestCreator.into(imageView, null)
            val sdkInt: Int = Build.VERSION.SDK_INT
            // Text auto-sizing exists only from API 26, so the message font is set here too and
            // keeps the default typeface on older devices, unlike the buttons.
            if (sdkInt >= 26) {
                // Uniform auto-size from 2 to 16 in steps of 1, in dip units.
                textView.setAutoSizeTextTypeUniformWithConfiguration(2, 16, 1, 1)
                textView.typeface = Typeface.createFromAsset(hostActivity.assets, "fonts/Comfortaa-Bold.ttf")
            }
            val button = dialog.findViewById<View>(R.id.btn_dialog) as Button
            button.setOnClickListener(VibrateDismissListener(context, dialog))
            button.typeface = Typeface.createFromAsset(hostActivity.assets, "fonts/Comfortaa-Bold.ttf")
            val button2 = dialog.findViewById<View>(R.id.btn_action_dialog) as Button
            button2.visibility = actionVisibility
            button2.text = "  " + actionText + "  "
            button2.typeface = Typeface.createFromAsset(hostActivity.assets, "fonts/Comfortaa-Bold.ttf")
            // Unlike the plain button, this listener also receives the activity passed in.
            button2.setOnClickListener(VibrateDismissRestartListener(context, dialog, activity))
            dialog.show()
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(str: String, provider: Provider?): Any {
        // With a null provider, the algorithm is looked up across all installed providers.
        return if (provider == null) KeyAgreement.getInstance(str) else KeyAgreement.getInstance(str, provider)
    }

    /**
     * Throws ClassCastException unless obj is a zn0.
     */
    override fun d_4(obj: Any) {
        (obj as zn0).b()
    }

    companion object {
        /**
         * Accepted ftyp brands, checked one by one against each brand read in
         * isSupportedMp4Stream.
         */
        @JvmField
        val knownBoxTypes = intArrayOf(1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686)

        @JvmField
        val defaultCallback = gn1(1)

        @JvmField
        val defaultSink = bw(0)

        @JvmField
        val defaultSpec = ek0(0)

        @JvmField
        val instance = MediaBoxUtil()

        @JvmStatic
        fun isSupportedMp4Stream(extractorInput: ExtractorInput, fragmented: Boolean, acceptHeic: Boolean): Boolean {
            val inputLength = extractorInput.length
            // The window is 4096 bytes, or the input length when it is known and smaller; for
            // example, a 1000-byte input gives 1000, and an unknown length (-1) gives 4096.
            var searchLength = (if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L).toInt()
            val parsableByteArray = ParsableByteArray(64)
            var bytesSearched = 0
            var foundGoodFileType = false
            var foundFragmentAtom = false
            while (bytesSearched < searchLength) {
                parsableByteArray.reset(8)
                // Passing true lets a clean end of input return false, which ends the scan.
                if (!extractorInput.peekFully(parsableByteArray.data, 0, 8, true)) {
                    break
                }
                var atomSize = parsableByteArray.readUnsignedInt()
                val atomType = parsableByteArray.readInt()
                var headerSize = 16
                if (atomSize == 1L) {
                    // 64-bit extended atom size follows the header
                    extractorInput.peekFully(parsableByteArray.data, 8, 8)
                    parsableByteArray.setLimit(16)
                    atomSize = parsableByteArray.readUnsignedLongToLong()
                } else {
                    if (atomSize == 0L) {
                        // Atom extends to the end of the input
                        val endPosition = extractorInput.length
                        if (endPosition != -1L) {
                            // peekPosition is already past the 8-byte header, hence the +8; for
                            // example, a length of 5000 at position 108 gives 4900. With an
                            // unknown length the size stays 0 and fails the next check.
                            atomSize = endPosition - extractorInput.peekPosition + 8
                        }
                    }
                    headerSize = 8
                }
                // A size smaller than its own header is malformed.
                if (atomSize < headerSize) {
                    return false
                }
                bytesSearched += headerSize
                // moov: search its children as well
                if (atomType == 1836019574) {
                    // The moov box is not skipped, so the next pass reads its first child, and its
                    // size widens the window, clamped to a known input length.
                    searchLength += atomSize.toInt()
                    if (inputLength != -1L && searchLength > inputLength) {
                        searchLength = inputLength.toInt()
                    }
                    continue
                }
                // moof or mvex: the stream is fragmented
                if (atomType == 1836019558 || atomType == 1836475768) {
                    foundFragmentAtom = true
                    break
                }
                // Stops when the box ends at or beyond the window.
                if (bytesSearched + atomSize - headerSize >= searchLength) {
                    break
                }
                val atomDataSize = (atomSize - headerSize).toInt()
                bytesSearched += atomDataSize
                // ftyp: check the major and compatible brands
                if (atomType == 1718909296) {
                    if (atomDataSize < 8) {
                        return false
                    }
                    parsableByteArray.reset(atomDataSize)
                    extractorInput.peekFully(parsableByteArray.data, 0, atomDataSize)
                    // Each brand slot is 4 bytes, and slot 1 is the minor version; for example, 16
                    // data bytes hold the major brand, the minor version and two compatible
                    // brands.
                    val brandCount = atomDataSize / 4
                    for (index in 0 until brandCount) {
                        if (index == 1) {
                            // Skip the minor version
                            parsableByteArray.skipBytes(4)
                        } else {
                            val brand = parsableByteArray.readInt()
                            if (brand ushr 8 == 3368816 || (brand == 1751476579 && acceptHeic) || knownBoxTypes.contains(brand)) {
                                foundGoodFileType = true
                                break
                            }
                        }
                    }
                    // An ftyp box without an accepted brand rejects the input immediately.
                    if (!foundGoodFileType) {
                        return false
                    }
                } else if (atomDataSize != 0) {
                    // Other boxes are passed over without being read.
                    extractorInput.advancePeekPosition(atomDataSize)
                }
            }
            // For example, finding moof when fragmented is false returns false.
            return foundGoodFileType && fragmented == foundFragmentAtom
        }
    }

    constructor()

    constructor(adapter: CustomEventAdapter, customEventAdapter: CustomEventAdapter, listener: q_2)
}

/*
 * Tests MediaBoxUtil's MP4 sniffing on hand-built boxes, and its key agreement factory. atom
 * writes a 4-byte big-endian size (8 plus the body length), then the type and the body. sniff
 * joins the boxes into one stream and reads it through ExoPlayer's DefaultExtractorInput.
 */
package app.dialog

import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyAgreement

@RunWith(RobolectricTestRunner::class)
class MediaBoxUtilTest {
    private fun atom(type: String, body: String = "") =
        ByteBuffer.allocate(8 + body.length).putInt(8 + body.length).put((type + body).toByteArray()).array()

    private fun sniff(fragmented: Boolean, heic: Boolean, vararg atoms: ByteArray): Boolean {
        val stream = ByteArrayInputStream(atoms.reduce { a, b -> a + b })
        // Starting at position 0 with the full byte count as the length makes the input bounded.
        val input = DefaultExtractorInput({ b, o, l -> stream.read(b, o, l) }, 0, stream.available().toLong())
        return MediaBoxUtil.isSupportedMp4Stream(input, fragmented, heic)
    }

    @Test
    fun sniffsMp4Headers() {
        val isom = atom("ftyp", "isom0000")
        assertTrue(sniff(false, false, isom, atom("free")))
        // A moof box fails unless fragmented is true.
        assertFalse(sniff(false, false, isom, atom("moof")))
        assertTrue(sniff(true, false, isom, atom("moof")))
        val heic = atom("ftyp", "heic0000")
        // A heic brand passes only when heic is allowed.
        assertFalse(sniff(false, false, heic, atom("free")))
        assertTrue(sniff(false, true, heic, atom("free")))
        // A non-MP4 RIFF header is rejected.
        assertFalse(sniff(false, false, "RIFF0000WAVEfmt ".toByteArray()))
    }

    @Test
    fun givesKeyAgreements() {
        val util = MediaBoxUtil()
        // A null provider uses the default lookup, and a given provider is used as it is. An
        // unknown algorithm throws NoSuchAlgorithmException.
        assertEquals("ECDH", (util.getKeyAgreement("ECDH", null) as KeyAgreement).algorithm)
        val provider = KeyAgreement.getInstance("ECDH").provider
        assertSame(provider, (util.getKeyAgreement("ECDH", provider) as KeyAgreement).provider)
        assertThrows(NoSuchAlgorithmException::class.java) { util.getKeyAgreement("NoSuchAgreement", null) }
    }
}

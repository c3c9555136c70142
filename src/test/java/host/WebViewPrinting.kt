/*
 * Prints a WebView's page to a real PDF under Robolectric by standing in for the print adapter.
 * The page's HTML is turned once into a list of heading, text and PNG image blocks. onLayout
 * places those blocks top-down on pages of the requested media size, fills `pages` with one PDF
 * content stream per page, and collects the images. onWrite then reads `pages` and `images` to
 * write a PDF with fonts, images, pages and an xref table. onWrite therefore depends on a prior
 * onLayout.
 */
package host

import android.os.CancellationSignal
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.util.Base64
import java.util.zip.DeflaterOutputStream
import javax.imageio.ImageIO
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Stands in for the WebView's print adapter (the device's web renderer), which Robolectric's
 * WebView doesn't have. It lays out the page the WebView was given (its HTML: headings, text,
 * table rows and PNG images) on the page size asked for and writes it as a real PDF. The host
 * registers it (src/test/resources/robolectric.properties), never the app.
 */
@Implements(WebView::class)
class WebViewPrinting : ShadowWebView() {
    /**
     * Takes the HTML from the last loadData, or else from loadDataWithBaseURL; with neither, there
     * are no blocks and layout yields one blank page.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter =
        PageAdapter(documentName, lastLoadData?.data ?: lastLoadDataWithBaseURL?.data ?: "")

    /**
     * Builds `blocks` in a fixed order. The head is removed first. PNG data-URI images become
     * their own line, starting with a control-character marker followed by the base64. A closing
     * th becomes ": ", so a header cell and the next cell share one line. Heading tags open a line
     * with a second marker. Closing p, tr, h, div and li tags, and br, end a line, and all other
     * tags are stripped. Entities are unescaped only after stripping, so an escaped "&lt;b&gt;"
     * survives as literal text.
     */
    private class PageAdapter(val name: String, html: String) : PrintDocumentAdapter() {
        /** Blocks of the page: a heading ("H"), a line of text ("T") or an image ("I", its PNG). */
        private val blocks = html.replace(Regex("(?s)<head.*?</head>"), "")
            .replace(Regex("<img[^>]*src=\"data:image/png;base64,([^\"]*)\"[^>]*>"), "\n\u0001$1\n")
            .replace(Regex("(?i)</th>"), ": ").replace(Regex("(?i)<h\\d[^>]*>"), "\n\u0002")
            .replace(Regex("(?i)</(p|tr|h\\d|div|li)>|<br\\s*/?>"), "\n").replace(Regex("<[^>]*>"), "")
            .split("\n").map { it.trim() }.filter { it.isNotEmpty() }.map { line ->
                when (line[0]) {
                    '\u0001' -> "I" to line.substring(1)
                    '\u0002' -> "H" to unescape(line.substring(1))
                    else -> "T" to unescape(line)
                }
            }
        // Each entry is "width height", a newline, then that page's content stream. onWrite splits
        // these two parts apart again.
        private var pages = listOf<String>()
        // Holds width, height and deflated RGB bytes for each image. Entry i is drawn as /Im(i+1)
        // and is refilled on every layout.
        private val images = mutableListOf<Triple<Int, Int, ByteArray>>()

        // Converts mils (thousandths of an inch) to points. A4's 8268 x 11693 mils becomes 595 x
        // 841 pt, with integer division truncating.
        override fun onLayout(old: PrintAttributes?, attributes: PrintAttributes, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
            val size = attributes.mediaSize ?: PrintAttributes.MediaSize.ISO_A4
            val w = size.widthMils * 72 / 1000
            val h = size.heightMils * 72 / 1000
            val out = mutableListOf<String>()
            val page = StringBuilder()
            // PDF's origin is the bottom-left corner, so y starts 48 pt below the top and
            // decreases.
            var y = h - 48
            images.clear()
            fun room(need: Int) {
                // A page is only flushed if it already holds something. A block taller than the
                // page still lands on a fresh page instead of producing empty pages.
                if (y - need < 48 && page.isNotEmpty()) { out += page.toString(); page.clear(); y = h - 48 }
                // y ends at the bottom of the reserved space, which is where the block is drawn.
                y -= need
            }
            for ((kind, text) in blocks) when (kind) {
                "I" -> ImageIO.read(Base64.getDecoder().decode(text).inputStream())?.let { img ->
                    val ih = minOf(80, img.height)
                    // Height is capped at 80 pt and width follows the aspect ratio, capped at the
                    // 48 pt margins. A 200x100 image gives ih 80 and iw 160. maxOf guards against
                    // a zero height.
                    val iw = minOf(w - 96, img.width * ih / maxOf(1, img.height))
                    val rgb = ByteArrayOutputStream()
                    // Pixels are written row by row from the top at native size. The cm matrix
                    // does the scaling, so the stream matches /Width and /Height.
                    DeflaterOutputStream(rgb).use { z ->
                        for (py in 0 until img.height) for (px in 0 until img.width) {
                            // Drawn over white, as the page shows it.
                            val argb = img.getRGB(px, py)
                            val a = argb ushr 24
                            // Blends each channel over white. At a = 0 the result is 255; at a =
                            // 255 it is the channel value. Channel 0 at a = 128 gives 255*127/255
                            // = 127.
                            for (s in intArrayOf(16, 8, 0)) z.write(((argb shr s and 255) * a + 255 * (255 - a)) / 255)
                        }
                    }
                    images += Triple(img.width, img.height, rgb.toByteArray())
                    // Adds an 8 pt gap below the image.
                    room(ih + 8)
                    // q/Q saves and restores the graphics state. N equals images.size after the
                    // add, so it matches the 1-based /ImN name.
                    page.append("q $iw 0 0 $ih 48 $y cm /Im${images.size} Do Q\n")
                }
                else -> {
                    // Headings use 15 pt bold (F2); other text uses 11 pt regular (F1).
                    val font = if (kind == "H") 15 else 11
                    // Helvetica's letters average about half the font size in width.
                    for (line in wrap(text, (w - 96) * 2 / font)) {
                        // Line heights are 29 pt for headings and 17 pt for text. The extra space
                        // sits above each line.
                        room(font + if (kind == "H") 14 else 6)
                        // Td positions the baseline at the left margin and current y.
                        page.append("BT /F${if (kind == "H") 2 else 1} $font Tf 48 $y Td (${pdfText(line)}) Tj ET\n")
                    }
                }
            }
            // The last page is always added, even when empty, so the count is at least one.
            out += page.toString()
            pages = out.map { "$w $h\n$it" }
            // Passing true reports that the layout changed.
            callback.onLayoutFinished(PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages.size).build(), true)
        }

        // Builds the whole PDF in memory and writes every page whatever range was asked for,
        // reporting ALL_PAGES.
        override fun onWrite(range: Array<out PageRange>?, destination: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
            val pdf = ByteArrayOutputStream()
            val offsets = mutableListOf<Int>()
            // Object numbers follow call order, starting at 1, because the number is offsets.size
            // after the append. Each offset feeds the xref table.
            fun obj(body: String, stream: ByteArray? = null) {
                offsets += pdf.size()
                // ISO-8859-1 writes each char as one byte, matching the 0..255 range that pdfText
                // leaves.
                pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray(Charsets.ISO_8859_1))
                if (stream != null) { pdf.write("stream\n".toByteArray()); pdf.write(stream); pdf.write("\nendstream\n".toByteArray()) }
                pdf.write("endobj\n".toByteArray())
            }
            pdf.write("%PDF-1.4\n".toByteArray())
            // 1 catalog, 2 page tree, 3 and 4 fonts, then the images, then each page and its content.
            val first = 5 + images.size
            // Page i is object first + 2i, because each page is followed by its content object.
            val kids = pages.indices.joinToString(" ") { "${first + 2 * it} 0 R" }
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
            obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
            obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>")
            for ((iw, ih, data) in images)
                obj("<< /Type /XObject /Subtype /Image /Width $iw /Height $ih /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${data.size} >>", data)
            // /ImN refers to object 4 + N, i.e. 5 plus its index, matching the write order above.
            val xobjects = images.indices.joinToString(" ") { "/Im${it + 1} ${5 + it} 0 R" }
            for (p in pages) {
                val (size, content) = p.split("\n", limit = 2)
                val bytes = content.toByteArray(Charsets.ISO_8859_1)
                // Before this call offsets.size is k, so the page becomes k+1 and its content k+2.
                // All pages share the same font and image resources.
                obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $size] /Contents ${offsets.size + 2} 0 R " +
                    "/Resources << /Font << /F1 3 0 R /F2 4 0 R >> /XObject << $xobjects >> >> >>")
                obj("<< /Length ${bytes.size} >>", bytes)
            }
            val xref = pdf.size()
            // Entry 0 is the free head. Each entry is exactly 20 bytes, and /Size counts it along
            // with the objects.
            pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
                "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
            FileOutputStream(destination.fileDescriptor).write(pdf.toByteArray())
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }

        // Greedy wrap on single spaces. With width 10, "aa bb cccc dd" gives "aa bb cccc" and
        // "dd". A word longer than the width is kept whole on its own line.
        private fun wrap(text: String, width: Int): List<String> = text.split(" ").fold(mutableListOf("")) { lines, word ->
            if (lines.last().isEmpty()) lines[lines.size - 1] = word
            else if (lines.last().length + 1 + word.length <= width) lines[lines.size - 1] += " $word" else lines += word
            lines
        }

        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
        private fun unescape(s: String) = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&")

        // Characters above 255 become '?' for the single-byte WinAnsi fonts. Backslashes are
        // escaped before parentheses so those escapes aren't doubled.
        private fun pdfText(s: String) = s.map { if (it.code > 255) '?' else it }.joinToString("")
            .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    }
}

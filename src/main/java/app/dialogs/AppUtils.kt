/*
 * Gathers stateless helpers for the app's screens: upload files kept in the cache subdirectory
 * "uploadDocuments", uri inspection (mime type, extension, display name, size, bytes), account and
 * claim checks, text and currency formatting, and navigation. The upload helpers meet in that
 * shared directory. createTimestampUploadUri or getUploadFile place files there. exceedsSizeLimit
 * and readBytes read through the content resolver. clearUploadDocuments or deleteCachedFile remove
 * them. Account checks compare accountTypeId or status text against string resources, and the only
 * state held is the logger.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import app.resources2.R
import textvalidation.StringValidators
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.feature.login_screen.models.Employee
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.utils.AppLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

object AppUtils {

    /**
     * Tagged with the simple class name and used by clearUploadDocuments, deleteUploadedFile and
     * formatCurrency.
     */
    private val logger = AppLogger(AppUtils::class.java.simpleName)

    /** The object itself, for callers that reach it as a singleton instance. */
    val instance get() = this

    /** capitalized the first letter of string */
    private fun capitalize(str: String?): String =
        if (str.isNullOrEmpty()) "" else if (str[0].isUpperCase()) str else str[0].uppercaseChar() + str.substring(1)

    /** creates a timestamped jpg file in the upload documents cache dir and returns its provider uri */
    @Throws(IOException::class)
    fun createTimestampUploadUri(ctx: Context): Uri =
        createUploadUri(ctx, "of_" + System.currentTimeMillis() + ".jpg")

    /**
     * Ensures the upload directory exists, creates the empty file if absent and wraps it in a
     * content uri. The authority is the package name plus ".provider", which must match a
     * FileProvider in the manifest whose paths cover this directory, or getUriForFile throws
     * IllegalArgumentException. The results of mkdirs and createNewFile are ignored, so an
     * existing file of that name is reused as is.
     */
    @Throws(IOException::class)
    private fun createUploadUri(ctx: Context, fileName: String?): Uri {
        val dir = File(ctx.cacheDir, "uploadDocuments")
        if (!dir.exists()) {
            //false or true - not important
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        //false or true - not important
        file.createNewFile()
        return FileProvider.getUriForFile(
            ctx,
            "${ctx.packageName}.provider",
            file
        )
    }

    /**
     * Builds only the File object for a name in the upload directory; the directory is created but
     * the file itself is not.
     */
    fun getUploadFile(ctx: Context, fileName: String): File {
        val dir = File(ctx.cacheDir, "uploadDocuments")
        if (!dir.exists()) {
            //false or true - not important
            dir.mkdirs()
        }
        return File(dir, fileName)
    }

    fun getMimeType(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri)

    /** get the file ext of the uri */
    fun getFileExtension(context: Context, uri: Uri): String {
        // The resolver's mime type is tried first, e.g. application/pdf maps to "pdf" through
        // MimeTypeMap.
        val mimeType = getMimeType(context, uri)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        if (!ext.isNullOrEmpty()) {
            return ext
        }
        // Without a known mime type the path suffix decides: "jpeg" is reported as "jpg", anything
        // unrecognised as "pdf", and a uri without a path throws NullPointerException at the !!.
        val path = uri.path
        return when {
            path!!.endsWith("png") -> "png"
            path.endsWith("jpg") -> "jpg"
            path.endsWith("jpeg") -> "jpg"
            else -> "pdf"
        }
    }

    /**
     * Prefers the provider's DISPLAY_NAME column for content uris. Otherwise, or when that column
     * is missing, it falls back to the text after the last slash of the path, e.g. "/docs/42"
     * yields "42". It returns null only when there is neither a display name nor a path.
     */
    fun getDisplayName(uri: Uri, context: Context): String? {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex)
                    }
                }
                cursor.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut!! + 1)
            }
        }
        return result
    }

    /**
     * Returns the size in bytes from the asset descriptor, which use closes. A uri that cannot be
     * opened, or a provider returning no descriptor, gives 0, and a descriptor of unknown length
     * reports AssetFileDescriptor.UNKNOWN_LENGTH (-1).
     */
    fun getFileSize(uri: Uri, context: Context): Long {
        try {
            val fileDescriptor: AssetFileDescriptor =
                context.contentResolver.openAssetFileDescriptor(uri, "r")
                    ?: return 0
            fileDescriptor.use { afd ->
                return afd.length
            }
        } catch (e: FileNotFoundException) {
            return 0
        }
    }

    /** Index of value inside 'main_menu_title_indexes' */
    fun indexInArray(context: Context, selectedItem: String): Int =
        context.resources.getStringArray(R.array.main_menu_title_indexes)
            .toList().indexOf(selectedItem)

    /** @param context Context
     *  @param index index of 'main_menu_titles'; 0 yields null
     *  @return element string value named 'main_menu_titles' or null
     *  */
    fun getArrayItem(context: Context, index: Int): String? {
        // Index 0 is never looked up and yields null; an index past the array end throws
        // IndexOutOfBoundsException.
        if (index != 0) {
            val stringArray = context.resources.getStringArray(R.array.main_menu_titles).toList()
            return stringArray[index]
        }
        return null
    }

    /** find selectedItem in 'relationships_only' */
    fun relationshipIndex(context: Context, selectedItem: String): Int {
        val array = context.resources.getStringArray(R.array.relationships_only).toList()
        // "DomesticPartner" is answered with 6 without consulting the array; any other value not
        // in the array gives -1.
        return if (selectedItem == "DomesticPartner") {
            6
        } else array.indexOf(selectedItem)
    }

    /** compute remainder of claim amount and paid amount**/
    fun getClaimBalance(claim: Claim, context: Context): String {
        // Both amounts are parsed after stripping the currency symbol and thousands separators,
        // and a missing amount counts as zero. For example, with symbol "$", "$1,250.50" minus
        // "$1,000.00" gives "$250.50". Text that is still not a number after stripping throws
        // NumberFormatException.
        val claimAmount = claim.claimAmount?: "$0.0"
        val amount1 = BigDecimal(claimAmount.replace(context.getString(R.string.currency_symbol), "").replace(",",""))
        val paidAmount = claim.paidAmount?: "$0.0"
        val amount2 = BigDecimal(paidAmount.replace(context.getString(R.string.currency_symbol), "").replace(",",""))
        return context.getString(R.string.currency_symbol) +
                (amount1 - amount2)
    }

    /** determines if a user has a type 9 account with the inactive status */
    fun hasActiveAccount(accountsList: ArrayList<Accounts>, ctx: Context): Boolean {
        // Returns true as soon as any account is both type 9 and inactive, and false for an empty
        // list.
        accountsList.forEach {
            if(isType9Account(it) && isInactiveAccount(ctx, it)) return true
        }
        return false
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view is used only for its window token, so any view attached to the focused window
        // works.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Compares the raw status and the display status against the inactive string resource,
     * ignoring case; a match on either one is enough.
     */
    fun isInactiveAccount(ctx: Context, account: Accounts): Boolean =
        account.accountStatus.equals(ctx.getString(R.string.account_status_inactive), true) ||
                account.accountDisplayStatus.equals(ctx.getString(R.string.account_status_inactive), true)

    fun isType9Account(account: Accounts): Boolean =
        account.accountTypeId == 9

    fun isType7Account(account: Accounts) =
        account.accountTypeId == 7

    /**
     * Because getFileExtension falls back to "pdf", a uri with no recognised mime type and no png
     * or jpg suffix is also reported as a pdf.
     */
    fun isPdf(context: Context, uri: Uri) =
        (getMimeType(context, uri).equals("application/pdf", true) ||
                getFileExtension(context, uri).equals("pdf", true))

    /** determines if a user has an account with a type id of 7 or 9 */
    fun hasType7OrType9Account(accountsList: ArrayList<Accounts>): Boolean {
        // True on the first account of type 7 or 9; an empty list gives false.
        accountsList.forEach {
            if (isType7Account(it) || isType9Account(it)) return true
        }

        return false
    }

    /** determines if the device has a wifi connection */
    fun isWifiConnected(context: Context): Boolean {
        // Each lookup that yields null ends in false. Only the active network's transport is
        // checked, so a wifi link without working internet still counts.
        val connectivityManager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        @SuppressLint("MissingPermission")
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        @SuppressLint("MissingPermission")
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** checks if the text-entry field contains an a valid email */
    fun isValidEmail(text: String?): Boolean {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text)
            .matches()
    }

    /**
     * Unlike getFileExtension there is no pdf default here, so an unmatched extension or suffix
     * gives false. The mime-derived extension is matched with contains, ignoring case, while the
     * path fallback is case-sensitive and throws on a null path.
     */
    fun isImageOrPdf(context: Context, uri: Uri): Boolean {
        val mineType = getMimeType(context, uri)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mineType)
        if (!ext.isNullOrEmpty()) {
            return ext.contains("png", true) ||
                    ext.contains("jpg", true) || ext.contains("jpeg", true)
                    || ext.contains("pdf", true)
        }
        val path = uri.path
        return path!!.endsWith("png")
                || path.endsWith("jpg") || path.endsWith("jpeg")
                || path.endsWith("pdf")
    }

    /** checks if the text-entry field contains an a valid phone number */
    fun isValidPhone(text: String?) =
        StringValidators.hasValue(text) && Patterns.PHONE.matcher(text).matches()

    /**
     * Marks the characters from start up to but not including end. LinkMovementMethod is what
     * routes taps to the ClickableSpan, and the link and highlight colours come from colour
     * resources.
     */
    fun setClickableSpan(
        str: String?,
        start: Int,
        end: Int,
        span: ClickableSpan?,
        textView: TextView?
    ) {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView?.setText(spannableString, TextView.BufferType.SPANNABLE)
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.setLinkTextColor(
            AppCompatResources.getColorStateList(
                textView.context,
                R.color.textview_links_color
            )
        )
        textView?.highlightColor =
            textView?.context?.getColor(R.color.link_highlight_color)!!
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing handles the parsed uri.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the link outside the app, in whatever handles it (the browser). */
    fun openExternalLink(context: Context, url: String) = openUrl(context, url)

    /**True if the size of all files have exceed 15MB */
    fun exceedsSizeLimit(fileUris: ArrayList<Uri>, context: Context) : Boolean {
        // Sizes are added one uri at a time, and the check returns as soon as the running total
        // passes 15 * 1024 * 1024 = 15,728,640 bytes, so later uris are never opened. Unreadable
        // uris add 0.
        var totalSize = 0L
        fileUris.forEach { uri ->
            totalSize += getFileSize(uri, context)
            if (totalSize > (15 * 1024 * 1024)) {
                return true
            }
        }
        return false
    }

    /**
     * Blank or null input becomes "", so the !! is reached only for a non-null value.
     */
    fun emptyIfBlank(text: String?): String {
        if (StringValidators.isBlankOrNull(text)) return ""
        return text!!
    }

    fun normalizePhone(text: String?): String {
        if (StringValidators.isBlankOrNull(text)) return ""
        // normalizeNumber drops separators such as spaces, dashes and brackets, e.g. "(555)
        // 010-9999" becomes "5550109999".
        return PhoneNumberUtils.normalizeNumber(text)
    }

    /** reads the whole content of the uri; null if it could not be read */
    fun readBytes(uri: Uri, context: Context): ByteArray? {
        // Copies the stream into memory in 1024-byte chunks. A null stream or an IOException while
        // reading returns null, and a stream that was opened is closed in every case.
        val inputStream = context.contentResolver.openInputStream(uri)
        var bytes: ByteArray? = null
        try {
            val buffer = ByteArrayOutputStream()
            if (inputStream != null) {
                val data = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(data, 0, 1024)
                    if (read == -1) break
                    buffer.write(data, 0, read)
                }
                buffer.flush()
                bytes = buffer.toByteArray()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bytes
    }

    /**
     * Removes the whole upload directory together with every file made by createUploadUri or
     * getUploadFile; the next create call rebuilds it.
     */
    fun clearUploadDocuments(context: Context) {
        val dir = File(
            context.cacheDir,
            "uploadDocuments"
        )
        if (dir.exists()) {
            val deleted = dir.deleteRecursively()
            logger.debug("clearUploadDocumentsDir: $deleted")
        }
    }

    /** deletes the cached file of the uri and logs the result */
    fun deleteUploadedFile(uri: Uri) {
        val result = deleteCachedFile(uri)
        if (result) {
            logger.debug("DeleteResult File deleted " + uri.path)
        } else {
            logger.debug("DeleteResult Failed to delete file or URI is not from the cached directory " + uri.path)
        }
    }

    /** deletes the file only if the uri points into a cache directory */
    fun deleteCachedFile(uri: Uri): Boolean {
        // Requires a path segment exactly equal to "cache", then takes the uri path literally as a
        // file path; File.delete reports false when nothing exists there.
        return if (uri.pathSegments.contains("cache") && uri.path != null) {
            File(uri.path!!).delete()
        } else {
            false
        }
    }

    /**
     * Keeps the two-digit month and shortens the four-digit year to two digits; text not matching
     * MM/yyyy throws ParseException.
     */
    fun formatMonthYear(dateString: String): String? {
        val inputFormat = SimpleDateFormat("MM/yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("MM/yy", Locale.US)
        val inputDate = inputFormat.parse(dateString) ?: return null
        return outputFormat.format(inputDate)
    }

    /**
     * The US currency format is pinned to two fraction digits, so 12.5 becomes "$12.50" and null
     * becomes "$0.00". Any exception while formatting is logged and yields "".
     */
    fun formatCurrency(amount: BigDecimal?): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return try {
            amount?.stripTrailingZeros()?.let { format.format(it) } ?: format.format(0L)
        } catch (nfe: Exception) {
            logger.error("Exception $nfe")
            ""
        }
    }

    /**
     * Each present part gets a leading space, so the result keeps one in front, e.g. " First
     * Last", and is "" when both names are null.
     */
    fun getEmployeeFullName(employee: Employee): String {
        var name = ""
        employee.firstName?.let { name += " $it"}
        employee.lastName?.let { name += " $it"}
        return name
    }

    /**
     * Null names are interpolated as the text "null".
     */
    fun getDependentFullName(dependent: Dependent): String =
        "${dependent.firstName} ${dependent.lastName}"

    /**
     * Blank parts become empty but the ", " separators stay, so an address with only a city reads
     * ", City, , ".
     */
    fun getPayeeAddress(payee: Payee) =
         "${emptyIfBlank(payee.address1)}, ${emptyIfBlank(payee.city)}, " +
                 "${emptyIfBlank(payee.state)}, ${emptyIfBlank(payee.zipcode)}"

    /** navigate user to [SignInOptionsActivity]. Clean the activity stack*/
    fun navigateToSignIn(context: Context) {
        // NEW_TASK together with CLEAR_TASK discards the existing task, so back navigation cannot
        // return to the screens left behind; NEW_TASK also lets a non-activity context start it.
        val intent = Intent(context, SignInOptionsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun fromHtml(htmlString: String): Spanned =
        Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)!!

    /**
     * With no plan year, or for an inactive account, only the raw status is shown; otherwise
     * status and plan year are joined in parentheses. The !! throws when accountStatus is null on
     * the bare-status paths.
     */
    fun getAccountStatusLabel(ctx: Context, account: Accounts): String {
        if (account.planYear == null) {
            return account.accountStatus!!
        }
        return if (isInactiveAccount(ctx, account)) {
            account.accountStatus!!
        } else {
            "(${account.accountStatus} - ${account.planYear})"
        }
    }

    fun getAppVersionInfo(context: Context): String {
        // The test is true when the environment name is a tail of "prod", e.g. "prod"; only then
        // is the production suffix appended to the fixed version and build text.
        return if ("prod".endsWith(context.getString(R.string.environment_name))) {
            "${context.getString(R.string.version_prefix)}6.10.0" +
                    "${context.getString(R.string.build_prefix)}6100" +
                    context.getString(R.string.prod_version_suffix)
        } else {
            "${context.getString(R.string.version_prefix)}6.10.0" +
                    "${context.getString(R.string.build_prefix)}6100"
        }
    }

    /**
     * Unlike getAccountStatusLabel, the result is always parenthesised and only accountStatus is
     * compared; a null plan year shows as "null".
     */
    fun getAccountSubtitle(ctx: Context, account: Accounts): String =
        if (account.accountStatus.equals(ctx.getString(R.string.account_status_inactive), true)) {
            "(${account.accountStatus})"
        } else {
            "(${account.accountStatus} - ${account.planYear})"
        }

    /** @param key base-17 digits; the last two form the divisor **/
    fun extractValueFromKey(key: String): String {
        // Keys shorter than four characters give "Undefined". Any other key is split into a
        // leading part and a two-character tail, and both are read as base-17 numbers.
        if(key.length < 4) {
            return "Undefined"
        }
        val memeId = key.substring(key.length - 2, key.length)
        val amountValue = key.substring(0, key.length - 2)
            .toLong(17)
        val memeIdValue = memeId.toLong(17)

        // The leading value must divide evenly by both the tail and 11117; it is then divided by
        // each and returned as decimal text, e.g. a tail worth 2 and a leading value of 44468 give
        // 44468 / 2 / 11117 = "2". Otherwise the result is "". Characters outside base 17 throw
        // NumberFormatException, and a tail worth zero throws ArithmeticException.
        return if ((amountValue % memeIdValue == 0L) && (amountValue % 11117 == 0L)) {
            "${(amountValue / memeIdValue) / 11117}"
        } else {
            ""
        }
    }

    /**
     * If the model already contains the maker name, ignoring case, only the model is shown. For
     * example, maker "abc" with model "abc 1" gives "Abc 1", and maker "abc" with model "z1" gives
     * "Abc z1"; capitalize changes only the first character.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

}

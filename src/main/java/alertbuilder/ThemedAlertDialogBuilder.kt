package alertbuilder

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** An AlertDialog builder styled by the app's Material theme. */
class ThemedAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)

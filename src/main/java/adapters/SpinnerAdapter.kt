package adapters

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner's entries: each string shown in [layoutRes] (a layout whose root is a TextView). */
class SpinnerAdapter(context: Context, layoutRes: Int, items: List<String>) : ArrayAdapter<String>(context, layoutRes, items)

/*
 * A ViewModel whose only state is an AdvancedFilter. Because it survives configuration changes, a
 * filter edited on screen is kept while the screen is recreated.
 */
package claimsfilter

import android.content.Context
import androidx.lifecycle.ViewModel
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter

/** Holds the claims filter being edited. */
class ClaimsFilterViewModel(
    private val repository: ClaimsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {
    /**
     * Starts as a default AdvancedFilter; callers may replace or mutate it, and no change is
     * signalled.
     */
    var filter: AdvancedFilter = AdvancedFilter()
}

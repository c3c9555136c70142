package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbedor.mobile30.feature.payees.models.Payee
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Shared by PayeesActivity and its list fragment: the list asks for the payee form and the
 * activity shows it.
 */
class PayeesViewModel : ViewModel() {

    sealed class Event {
        class ShowDetail(val selectionMode: Boolean, val editMode: Boolean, val payee: Payee?) : Event()
    }

    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events

    fun selectPayee(selectionMode: Boolean, editMode: Boolean, payee: Payee?) {
        viewModelScope.launch { _events.emit(Event.ShowDetail(selectionMode, editMode, payee)) }
    }
}

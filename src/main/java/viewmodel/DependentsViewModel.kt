package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Shared by DependentsActivity and its list fragment: the list asks for the add/edit form and the
 * activity shows it.
 */
class DependentsViewModel : ViewModel() {

    sealed class Event {
        class ShowAddOrEdit(val isEditing: Boolean, val dependent: Dependent?, val fromPaymentCards: Boolean) : Event()
    }

    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events

    /** Opens the form: editing the given dependent, or adding one when isEditing is false. */
    fun saveDependent(isEditing: Boolean, dependent: Dependent?, fromPaymentCards: Boolean) {
        viewModelScope.launch { _events.emit(Event.ShowAddOrEdit(isEditing, dependent, fromPaymentCards)) }
    }
}

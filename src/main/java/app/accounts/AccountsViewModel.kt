/*
 * Loads accounts, dependents and payees and saves the login through separate repositories,
 * reporting every outcome on one shared event stream. Each call launches its own coroutine in
 * viewModelScope on the IO dispatcher, emits Loading, awaits its repository call and then emits a
 * single event for that result. Because the calls run independently, a screen that collects events
 * may see several Loading events and results in any order. Loaded accounts are sorted, saved to
 * AppDataStore and split into active and inactive lists before they are emitted.
 */
package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.dialogs.AppUtils
import app.login.repository.LoginRepository
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.payees.models.PayeesPrefillResponse
import com.ixbedor.mobile30.utils.AppLogger
import dashboard.accounts.AccountsListRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import result.ApiResult
import kotlinx.coroutines.launch
import payees.PayeeRepository

class AccountsViewModel(
    private val repository: AccountsListRepository,
    private val singInRepository: LoginRepository,
    private val paymentsRepository: PayeeRepository,
    private val dependentsRepository: DependentsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    /**
     * Set only through selectAccount, so it holds the last account chosen there, or null if none
     * has been chosen.
     */
    var selectedAccount: Accounts? = null
        private set
    private val logger = AppLogger(AccountsViewModel::class.java.simpleName)
    /**
     * Has no replay or buffer, so emit waits until current collectors take the event, and any
     * event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events


    /**
     * convenience
     */
    fun loadAll() {
        // Starts three concurrent coroutines and does not wait for them, so their Loading and
        // result events can interleave.
        loadPayees()
        loadDependents()
        saveLogin()
    }


    /**
     * Only accounts
     */
    fun loadAccounts() {
        viewModelScope.launch(dispatchers.io) {

            _events.emit(UiEvent.Loading)
            // A Success whose data or account list is null emits nothing after Loading.
            when (val res = repository.fetchAccounts()) {
                is ApiResult.Success -> {

                    res.data?.accounts?.let { list ->
                        val sorted = sortAccounts(list)
                        // The inactive and active lists split the sorted list between them and
                        // keep its order.
                        val inactiveAcs = sorted.filter { AppUtils.isInactiveAccount(context, it) }
                        val activeAcc = sorted.filter { !AppUtils.isInactiveAccount(context, it) }
                        // Stores the list as received, not the sorted one.
                        appData.setAccounts(list)
                        _events.emit(UiEvent.AccountsLoaded(activeAcc, inactiveAcs))
                    }

                }

                is ApiResult.Failure -> {
                    // A null message becomes the text "null" through the string template.
                    _events.emit(UiEvent.ErrorEvent("${res.message}"))

                }

                is ApiResult.ActionMessage -> {
                    _events.emit(UiEvent.Failed())

                }
            }
        }
    }

    /**
     * Only dependents
     */
    fun loadDependents() {
        viewModelScope.launch(dispatchers.io) {

            _events.emit(UiEvent.Loading)
            when (val res = dependentsRepository.fetchDependents()) {
                is ApiResult.Success -> {

                    // Requires non-null data on Success here, and a non-null message on Failure
                    // below.
                    _events.emit(UiEvent.DependentsLoaded(res.data!!))
                    logger.debug("getDependentsList ${res.data}")

                }

                is ApiResult.Failure -> {
                    _events.emit(UiEvent.DependentsError(res.message!!))

                }

                is ApiResult.ActionMessage -> {
                    _events.emit(UiEvent.Failed())

                }
            }
        }
    }

    /**
     * Only payees
     */
    fun loadPayees() {
        viewModelScope.launch(dispatchers.io) {

            _events.emit(UiEvent.Loading)
            when (val res = paymentsRepository.getPayees()) {
                is ApiResult.Success -> {


                    // The payees response is passed on as it is, even when it is null.
                    _events.emit(UiEvent.PayeesLoaded(res.data))
                    logger.debug("getPayeesList ${res.data}")

                }

                is ApiResult.Failure -> {
                    _events.emit(UiEvent.PayeesError(res.message!!))

                }

                is ApiResult.ActionMessage -> {
                    _events.emit(UiEvent.Failed())
                }
            }
        }
    }


    /**
     * Reached only through loadAll.
     */
    private fun saveLogin() {
        viewModelScope.launch(dispatchers.io) {

            _events.emit(UiEvent.Loading)
            when (val res = singInRepository.saveLogin()) {
                is ApiResult.Success -> {

                    _events.emit(UiEvent.LoginSaved())
                    logger.debug("saveLogin ${res.data}")

                }

                is ApiResult.Failure -> {
                    _events.emit(UiEvent.LoginFailed())

                }

                is ApiResult.ActionMessage -> {
                    _events.emit(UiEvent.Failed())

                }
            }
        }
    }


    // Accounts with a plan year first, newest year first; accounts without one keep their order at the end
    private fun sortAccounts(list: List<Accounts>): List<Accounts> {
        // Null keys rank lowest, so a plan year that is not a number sorts after every numeric
        // year. For example, years "2023", "2025" and "abc" come out as 2025, 2023, "abc", with
        // accounts that have no plan year added after them. The sort is stable, so equal years
        // keep their input order.
        val sortedList = list
            .filter { it.planYear != null }
            .sortedByDescending { b ->
                val aYear = b.planYear?.toIntOrNull()
                aYear
            } + list.filter { it.planYear == null }

        return sortedList
    }

    @Suppress("unused")
    sealed class UiEvent {
        class Failed : UiEvent()
        /**
         * Loading is one shared instance, while every other event is created fresh for each emit.
         */
        object Loading : UiEvent()
        class ErrorEvent(val error: String) : UiEvent()
        class AccountsLoaded(
            val activeAccounts: List<Accounts>,
            val inActiveAccounts: List<Accounts>,
        ) : UiEvent()

        class DependentsLoaded(data: ArrayList<*>) : UiEvent()
        class DependentsError(msg: String) : UiEvent()
        class PayeesLoaded(val response: PayeesPrefillResponse?) : UiEvent()
        class PayeesError(msg: String) : UiEvent()
        class SelectAccount(val selectedAccount: Accounts) : UiEvent()
        class LoginSaved : UiEvent()
        class LoginFailed : UiEvent()
    }

    fun selectAccount(_selectedAccount: Accounts) {
        // viewModelScope runs on the main dispatcher, so the property is set before the event is
        // emitted, and collectors that react to SelectAccount can read the new selection.
        viewModelScope.launch {
            this@AccountsViewModel.selectedAccount = _selectedAccount
            _events.emit(UiEvent.SelectAccount(_selectedAccount))
        }
    }


}

/*
 * Holds in-memory session data: accounts, payees, dependents, service types, card numbers, cached
 * and recent lists, several id strings, loaded flags, and the employer, commute and deposit
 * responses. Most setters empty a backing list and refill it in place, so a list returned by a
 * getter is the live store and shows later changes. Payees and dependents are re-sorted by name
 * whenever they are set or changed. The session id and the biometric check read persisted data
 * through AppSharedPref, and reset clears the lists, the responses and the ready flag.
 */
package com.ixbedor.mobile30.data

import android.content.Context
import com.ixbedor.mobile30.base_classes.BaseActivity
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.login_screen.models.DirectDepositResponse
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsResponse
import com.ixbedor.mobile30.feature.login_screen.models.WiredCommuteResponse
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import com.ixbedor.mobile30.utils.AppLogger
import java.util.Locale

class AppDataStore(
  private val context: Context,
  private val appSharedPref: AppSharedPref
) {
  private val logger = AppLogger(AppDataStore::class.java.simpleName)
  // Biometric state
  private var biometricsEligible = false
  private var directDepositSettings: DirectDepositResponse? = null

  private var employerSettings: EmployerSettingsResponse? = null
  /**
   * Readable by anyone but changed only by markReady (sets true) and reset (sets false).
   */
  var isReady: Boolean = false
    private set

  // Wired Commute
  private var wiredCommuteSettings: WiredCommuteResponse? = null

  /**
   * Duplicates are kept out by addCardNumber, which compares with exact, case-sensitive equality.
   */
  private val cardNumbers = arrayListOf<String>()

  private var primaryId = ""
  private var secondaryId = ""
  private var tertiaryId = ""
  private var selectedId = ""
  private var memberId = ""
  private var employerCode = ""


  private var filterText = ""

  private var dependentsLoaded = false



  // Data
  private val accounts = arrayListOf<Any>()

  private var accountsLoaded = false

  private var settingsLoaded = false

  // Service Types
  private val serviceTypes = arrayListOf<ServiceType>()
  private var payeesLoaded = false
  private var commuteLoaded = false
  private var depositLoaded = false

  private var accountNumber = ""
  private var routingNumber = ""

  /**
   * Returns the backing list itself, so callers that change it change the store.
   */
  fun getAccounts(): ArrayList<Any> = accounts
  fun setAccounts(accountsList: List<Any>) {
    accounts.clear()
    accounts.addAll(accountsList.toList())
  }
  fun isAccountsLoaded(): Boolean = accountsLoaded
  fun isSettingsLoaded(): Boolean = settingsLoaded
  fun setAccountsLoaded(loaded: Boolean) { this.accountsLoaded = loaded }
  fun setSettingsLoaded(loaded: Boolean) { this.settingsLoaded = loaded }
  fun getEmployerSettings(): EmployerSettingsResponse? = employerSettings


  fun getAccountNumber(): String = accountNumber
  fun setAccountNumber(value: String) { this.accountNumber = value }

  fun getRoutingNumber(): String = routingNumber
  fun setRoutingNumber(value: String) { this.routingNumber = value }


  fun getCardNumbers(): ArrayList<String> = cardNumbers
  fun addCardNumber(cardNumber: String) {
    if (!cardNumbers.contains(cardNumber)) {
      cardNumbers.add(cardNumber)
    }
  }


  fun markReady() { isReady = true }


  /**
   * A null argument leaves the stored response as it is, so this call can set responses but never
   * clear them; only reset clears them.
   */
  fun saveResponses(
    employerSettings: EmployerSettingsResponse? = null,
    wiredCommute: WiredCommuteResponse? = null,
    directDeposit: DirectDepositResponse? = null
  ) {
    employerSettings?.let { this.employerSettings = it }
    wiredCommute?.let { wiredCommuteSettings = it }
    directDeposit?.let { directDepositSettings = it }
  }

  fun getFilterText(): String = filterText
  fun setFilterText(value: String) { this.filterText = value }

  fun getPrimaryId(): String = primaryId
  fun setPrimaryId(value: String) { this.primaryId = value }
  fun getSecondaryId(): String = secondaryId

  fun setSecondaryId(value: String) { this.secondaryId = value }
  fun getTertiaryId(): String = tertiaryId
  fun setTertiaryId(value: String) { this.tertiaryId = value }

  fun setEmployerCode(value: String) { this.employerCode = value }
  fun setMemberId(value: String) { this.memberId = value }
  fun setSelectedId(value: String) { this.selectedId = value }


  // Service types
  fun setServiceTypes(serviceTypeList: ArrayList<ServiceType>) {
    serviceTypes.clear()
    serviceTypes.addAll(serviceTypeList)
  }
  fun getServiceTypes(): ArrayList<ServiceType> = serviceTypes
  fun clearServiceTypes() = serviceTypes.clear()


  // Lists
  private var cachedList = arrayListOf<Any>()
  private var recentItems = arrayListOf<Any>()


  // Session
  /** The SOAP requests carry the session id in these fields. */
  fun getAccountId(): String = getSessionId()
  fun getTokenTime(): String = getSessionId()

  /**
   * A missing stored login response, a null session id and a blank one all give "", so callers
   * always get a non-null string.
   */
  fun getSessionId(): String {
    val sessionId = appSharedPref.getHisdLoginResponse()?.sessionId
    return if (sessionId.isNullOrBlank()) ""
    else sessionId
  }


  fun setRecentItems(list: ArrayList<Any>) {
    recentItems.clear()
    recentItems.addAll(list)
  }
  fun getRecentItems(): ArrayList<Any> = recentItems
  /** The payment cards are kept as the recent items. */
  fun savePaymentCards(cards: List<Any>) = setRecentItems(ArrayList(cards))
  // Flow states
  fun isPayeesLoaded(): Boolean = payeesLoaded
  fun setPayeesLoaded(loaded: Boolean) { this.payeesLoaded = loaded }

  /** The show-onboarding flag (AppConfigApplier) is kept in commuteLoaded. */
  fun isAppTourEnabled(): Boolean = commuteLoaded

  fun setCommuteLoaded(loaded: Boolean) { this.commuteLoaded = loaded }
  fun setDepositLoaded(loaded: Boolean) { this.depositLoaded = loaded }
  fun isDepositLoaded(): Boolean = depositLoaded

  fun setCachedList(list: ArrayList<Any>) {
    cachedList.clear()
    cachedList.addAll(list)
  }
  fun getCachedList(): ArrayList<Any> = cachedList


  fun getWiredCommuteSettings(): WiredCommuteResponse? = wiredCommuteSettings

  // Biometric functions
  fun setBiometricsEligible(eligible: Boolean) { this.biometricsEligible = eligible }

  fun isBiometricConsentRequired(): Boolean {
    val multiUserObject = appSharedPref.getMultiUserObject()
    // True only if some stored user entry has a non-blank touchIdToken; a missing multi-user
    // object or item list counts as false.
    val isEligible = multiUserObject?.item?.any { it.touchIdToken?.isNotBlank() == true } ?: false
    // Consent is asked only when a stored token exists, setBiometricsEligible(true) has been
    // called, and consent is not yet saved.
    return isEligible && biometricsEligible && !appSharedPref.isBiometricsConsented()
  }

  // Payee functions
  fun setPayees(payeesList: ArrayList<Payee>) {
    payees.clear()
    // The raw comparator is case-sensitive, so "Zeta" sorts before "alpha" here.
    payees.addAll(payeesList.sortedWith(PayeeNameRawComparator()))
  }

  fun getPayees(): ArrayList<Payee> = payees

  fun addPayee(newPayee: Payee) {
    // Ids are matched ignoring case, so an incoming "p1" is dropped when "P1" is already stored.
    val payeeExists = payees.any { it.payeeId.equals(newPayee.payeeId, ignoreCase = true) }
    if (!payeeExists) {
      payees.add(newPayee)
      // After an add, the whole list is re-sorted ignoring case, which can put it in a different
      // order from the one setPayees produced.
      val sortedPayees = payees.sortedWith(PayeeNameComparator())
      payees.clear()
      payees.addAll(sortedPayees)
    }
  }

  // Dependent functions
  fun setDependents(list: ArrayList<Dependent>) {
    dependents.clear()
    dependents.addAll(list.sortedWith(DependentNameComparator()))
  }

  fun getDependents(): ArrayList<Dependent> = dependents

  fun setDependentsLoaded(loaded: Boolean) { this.dependentsLoaded = loaded }

  fun updateDependent(updatedDependent: Dependent, dependentAction: DependentsRepository.DependentAction) {
    // Works on a copy, and setDependents at the end replaces the stored list and sorts it again.
    val currentDependents = ArrayList<Dependent>(getDependents())

    // Only the last dependent whose id matches, ignoring case, is removed; with ids "x1" and "X1"
    // stored, updating "x1" removes only the "X1" entry.
    val dependentToRemove = currentDependents.findLast {
      it.id.equals(updatedDependent.id, ignoreCase = true)
    }
    dependentToRemove?.let { dependent ->
      currentDependents.remove(dependent)
    }

    // ADD and EDIT both append the new dependent after the removal; any other action leaves it
    // removed, so this acts as a delete.
    when (dependentAction) {
      DependentsRepository.DependentAction.ADD -> {
        currentDependents.add(updatedDependent)
      }

      DependentsRepository.DependentAction.EDIT -> {
        currentDependents.add(updatedDependent)
      }
      else -> {}
    }
    setDependents(currentDependents)
  }
  // Dependent sorting comparator
  class DependentNameComparator : Comparator<Dependent> {
    override fun compare(left: Dependent, right: Dependent): Int {
      // First and last name are joined with no separator, so "Ann Lee" becomes "annlee"; a null
      // name turns into the text "null" through toString.
      val leftFullName = left.firstName.toString().lowercase() + left.lastName.toString().lowercase()
      val rightFullName = right.firstName.toString().lowercase() + right.lastName.toString().lowercase()
      return leftFullName.compareTo(rightFullName)
    }
  }

  // Reset function
  fun reset() {
    // The id strings, filter text, account and routing numbers and the loaded flags are not
    // cleared here.
    biometricsEligible = false
    employerSettings = null
    wiredCommuteSettings = null
    directDepositSettings = null
    accounts.clear()
    isReady = false
    payees.clear()
    clearServiceTypes()
    dependents.clear()
    cachedList.clear()
    recentItems.clear()
    // Also clears the targeting result held by BaseActivity.
    BaseActivity.setTargetingResult(null)
    cardNumbers.clear()
  }

  // Payee sorting comparators
  class PayeeNameComparator : Comparator<Payee> {
    override fun compare(left: Payee, right: Payee): Int {
      return left.name.toString().lowercase(Locale.ROOT)
        .compareTo(right.name.toString().lowercase(Locale.ROOT))
    }
  }

  class PayeeNameRawComparator : Comparator<Payee> {
    override fun compare(left: Payee, right: Payee): Int {
      // compareValues puts a null name before any non-null one and compares the rest
      // case-sensitively.
      return compareValues(left.name, right.name)
    }
  }

  /**
   * These are declared last but set up during construction, before any method can use them.
   */
  private var payees = arrayListOf<Payee>()
  private var dependents = arrayListOf<Dependent>()
}

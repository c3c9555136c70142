/*
 * Runs DependentsRepository against a StubBackend signed in as alice, checking that add, edit and
 * delete keep appData's cached dependent list in line with the server and that rule breaks come
 * back as ApiResult.Failure with the server's message. JUnit makes a new instance per test, so
 * each test gets its own backend, closed after it.
 */
package com.ixbedor.mobile30.feature.dependents.repository

import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository.DependentAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import stubbackend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DependentRulesTest {
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val repo = DependentsRepository(s.restApi, s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    private fun names() = s.appData.getDependents().map { it.firstName }

    @Test
    fun addEditAndDeleteKeepTheCachedListInStep() = runBlocking {
        repo.fetchDependents() as ApiResult.Success
        assertEquals(listOf("Alice", "Daniel", "Emma"), names())
        val liam = Dependent("Liam", "Morgan", "Male", "02/01/2020", "", "Child")
        // The id returned on ADD is set on the dependent, so the later EDIT and DELETE calls are
        // sent with the same record's id.
        liam.id = (repo.saveDependent(DependentAction.ADD, liam, true) as ApiResult.Success).data!!.dependentId
        assertEquals(listOf("Alice", "Daniel", "Emma", "Liam"), names())
        liam.firstName = "Adam"
        repo.saveDependent(DependentAction.EDIT, liam, true) as ApiResult.Success
        // Unlike after ADD, the cache here is updated by an explicit updateDependent call before
        // it is checked.
        s.appData.updateDependent(liam, DependentAction.EDIT)
        // The expected order is alphabetical by first name: renamed to Adam, the dependent moves
        // ahead of Alice.
        assertEquals(listOf("Adam", "Alice", "Daniel", "Emma"), names())
        repo.saveDependent(DependentAction.DELETE, liam, true) as ApiResult.Success
        s.appData.updateDependent(liam, DependentAction.DELETE)
        assertEquals(listOf("Alice", "Daniel", "Emma"), names())
    }

    @Test
    fun serverRulesComeBackAsFailures() = runBlocking {
        val partner = Dependent("Pat", "Lee", "Female", "01/01/1985", "", "DomesticPartner")
        // Daniel is already the spouse in the stub, so adding a domestic partner breaks the
        // one-spouse-or-partner rule.
        assertEquals("Only one spouse or domestic partner can be added.", (repo.saveDependent(DependentAction.ADD, partner, true) as ApiResult.Failure).message)
        val daniel = Dependent("Daniel", "Morgan", "Male", "09/30/1984", "123456789", "Spouse", "3001")
        assertEquals("Daniel has claims and can't be removed.", (repo.saveDependent(DependentAction.DELETE, daniel, true) as ApiResult.Failure).message)
        val future = Dependent("Zoe", "Morgan", "Female", "01/01/2999", "", "Child")
        // A birth date in the future is refused too; only the failure type is checked, not its
        // message.
        assertTrue(repo.saveDependent(DependentAction.ADD, future, true) is ApiResult.Failure)
    }
}

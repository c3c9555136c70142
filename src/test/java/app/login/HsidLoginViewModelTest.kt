/*
 * Drives HsidLoginViewModel.processLoginJson with login JSON wrapped the way the web page delivers
 * it. A StubBackend builds the JSON and also supplies the repository's APIs, preferences and app
 * data. Each test checks the resulting uiState and whether a multi-user object was saved to
 * preferences. The backend is closed after every test.
 */
package app.login

import app.di.AppModule
import app.login.repository.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubbackend.StubBackend

/** How the web sign-in's login JSON (handed over as "var response='...';") is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HsidLoginViewModelTest {
    /**
     * The view model and repository write to this stub's prefs and app data objects, so the tests
     * can read results back from them.
     */
    private val backend = StubBackend()
    private val viewModel = HsidLoginViewModel(
        LoginRepository(backend.restApi, backend.soapApi, backend.prefs, backend.appData, backend.app),
        AppModule.DefaultDispatcherProvider(), backend.prefs, backend.appData, backend.app
    )

    @After
    fun stop() = backend.close()

    /**
     * Wraps the JSON in the same JavaScript assignment form the page hands over.
     */
    private fun page(json: String) = "var response='$json';"

    @Test
    fun goodLoginSignsInAndKeepsEveryEmployer() {
        // The stub builds the login response for these credentials. Success must mark app data
        // ready and keep both employers of the first user item.
        viewModel.processLoginJson(page(backend.loginJson("alice", "Passw0rd!")))
        assertTrue(viewModel.uiState.value is HsidLoginViewModel.LoginUiState.LoggedIn)
        assertTrue(backend.appData.isReady)
        assertEquals(2, backend.prefs.getMultiUserObject()!!.item!![0].employers.size)
    }

    @Test
    fun refusedLoginIsAuthFailedAndStoresNothing() {
        viewModel.processLoginJson(page(backend.loginJson("alice", "wrong")))
        assertTrue(viewModel.uiState.value is HsidLoginViewModel.LoginUiState.AuthFailed)
        // A second refused user likewise ends in AuthFailed, and neither attempt saves a
        // multi-user object.
        viewModel.processLoginJson(page(backend.loginJson("carol", "Welcome3!")))
        assertTrue(viewModel.uiState.value is HsidLoginViewModel.LoginUiState.AuthFailed)
        assertNull(backend.prefs.getMultiUserObject())
    }

    @Test
    fun blankOrEmptyLoginIsAnError() {
        // A blank string and a JSON array with no items both lead to Error rather than AuthFailed.
        viewModel.processLoginJson(" ")
        assertTrue(viewModel.uiState.value is HsidLoginViewModel.LoginUiState.Error)
        viewModel.processLoginJson(page("[]"))
        assertTrue(viewModel.uiState.value is HsidLoginViewModel.LoginUiState.Error)
    }

    @Test
    fun malformedLoginLeavesTheStateAsItWas() {
        // Truncated JSON does not move the state at all: it stays the Idle singleton, checked by
        // identity, and nothing is stored.
        viewModel.processLoginJson(page("[{\"status\": {\"webSuccessFail\""))
        assertSame(HsidLoginViewModel.LoginUiState.Idle, viewModel.uiState.value)
        assertNull(backend.prefs.getMultiUserObject())
    }
}

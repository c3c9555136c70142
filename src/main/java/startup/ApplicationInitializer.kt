package startup

import app.survey.QualtricsSurvey
import com.ixbedor.mobile30.base_classes.OFApplication

/**
 * Starts what the application needs at launch: Datadog (initThirdPartySdks checks its flag) and
 * the Qualtrics survey project.
 */
object ApplicationInitializer {
    @JvmStatic
    fun initialize(app: OFApplication) {
        app.initThirdPartySdks()
        QualtricsSurvey.initializeQualtrics(app)
    }
}

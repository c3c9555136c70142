package startup

import app.survey.QualtricsSurvey
import com.facebook.drawee.backends.pipeline.Fresco
import com.ixbedor.mobile30.base_classes.OFApplication

/**
 * Starts what the application needs at launch: Datadog (initThirdPartySdks checks its flag),
 * the Qualtrics survey project and Fresco, which the receipt lists' SimpleDraweeViews need.
 */
object ApplicationInitializer {
    @JvmStatic
    fun initialize(app: OFApplication) {
        app.initThirdPartySdks()
        QualtricsSurvey.initializeQualtrics(app)
        Fresco.initialize(app)
    }
}

package app.dialogs

object ServerConfig {
  val environments = listOf(
    Environment(
      name = "M0",
      baseUrl = "https://staging.portal.example"
    ),
    Environment(
      name = "M06",
      baseUrl = "https://staging06.portal.example"
    ),
    Environment(
      name = "M07",
      baseUrl = "https://staging07.portal.example"
    )
  )

  /**
   * Volatile so a change made by setEnvironment is seen by other threads on their next read. Only
   * setEnvironment can change it. The system property stub.server.url, when set before first use,
   * points the app at a stand-in server instead.
   */
  @Volatile
  var baseUrl: String = System.getProperty("stub.server.url") ?: "https://app.portal.example"
    private set

  fun isProductionBuild(): Boolean = "prod".equals("dev", ignoreCase = true)

  /** The splash screen offers the environments only where isProductionBuild() is true. */
  val isEnvironmentSelectionEnabled: Boolean get() = isProductionBuild()

  /** The current environment; assigning one is setEnvironment. */
  @set:JvmName("assignEnvironment")
  var environment: Environment
    get() = Environment(environmentName, baseUrl)
    set(value) = setEnvironment(value)

  /**
   * Matches the first entry of environments by name, ignoring case.
   */
  fun isM0Environment(): Boolean = environmentName.equals("M0", ignoreCase = true)
  @Volatile
  private var environmentName: String = if (isProductionBuild()) "" else "PROD"
  /**
   * The URL and name are written as two separate volatile stores.
   */
  fun setEnvironment(environment: Environment) {
    baseUrl = environment.baseUrl
    environmentName = environment.name
  }

  data class Environment(
    val name: String,
    val baseUrl: String,
  )
}

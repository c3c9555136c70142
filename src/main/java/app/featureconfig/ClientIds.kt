package app.featureconfig

/**
 * Flavor matching ignores case, so "DEV" selects the dev id.
 */
object ClientIds {
  // Unknown flavors yield an empty id.
  fun clientIdForFlavor(flavor: String): String = when (flavor.lowercase()) {
    "dev"  -> "<DEV_MOBILE_KEY>"
    "prod" -> "<PROD_MOBILE_KEY>"
    else   -> ""
  }
}

// Stand-in for the Datadog Android SDK's RequestFactory (not served here): nothing is uploaded.
package com.datadog.android.api.net

interface RequestFactory

// Stand-in for the Datadog Android SDK's Session Replay feature (not served here).
package com.datadog.android.sessionreplay

import com.datadog.android.Datadog

object SessionReplay {
    @JvmStatic
    fun enable(sessionReplayConfiguration: SessionReplayConfiguration) {
        // In this stub only logged; Datadog's SDK registers a feature recording and uploading
        // sessions.
        Datadog.log("Session Replay enabled sampleRate=${sessionReplayConfiguration.sampleRate} privacy=${sessionReplayConfiguration.privacy}")
    }
}

class SessionReplayConfiguration internal constructor(internal val sampleRate: Float, internal val privacy: SessionReplayPrivacy) {
    class Builder(private val sampleRate: Float) {
        private var privacy = SessionReplayPrivacy.MASK

        fun setPrivacy(privacy: SessionReplayPrivacy): Builder = apply { this.privacy = privacy }

        fun build(): SessionReplayConfiguration = SessionReplayConfiguration(sampleRate, privacy)
    }
}

enum class SessionReplayPrivacy { ALLOW, MASK, MASK_USER_INPUT }

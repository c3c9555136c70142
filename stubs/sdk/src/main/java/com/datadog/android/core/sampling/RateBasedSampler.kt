// Stand-in for the Datadog Android SDK's samplers (Sampler, RateBasedSampler; not served here).
package com.datadog.android.core.sampling

import kotlin.random.Random

interface Sampler {
    fun sample(): Boolean
}

/**
 * Keeps an item with a probability of [sampleRate] percent (0 keeps none, 100 keeps all).
 */
class RateBasedSampler(private val sampleRate: Float) : Sampler {
    override fun sample(): Boolean = sampleRate >= 100f || (sampleRate > 0f && Random.nextFloat() * 100f < sampleRate)
}

// Stand-in for the Datadog Android SDK's storage api (DataWriter, EventBatchWriter, EventType; not served here).
package com.datadog.android.api.storage

interface DataWriter<T> {
    fun write(writer: EventBatchWriter, element: T, eventType: EventType): Boolean
}

interface EventBatchWriter

enum class EventType { DEFAULT, CRASH }

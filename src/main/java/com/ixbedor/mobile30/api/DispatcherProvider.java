/*
 * Supplies the coroutine dispatchers (main, default, IO, unconfined) so callers can swap them out.
 */
package com.ixbedor.mobile30.api;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getMain      ();
    CoroutineDispatcher getDefault   ();
    CoroutineDispatcher getIo        ();
    CoroutineDispatcher getUnconfined();
}

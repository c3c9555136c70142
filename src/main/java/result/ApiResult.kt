package result

/**
 * What a repository call gives back. Not sealed: callers' `when` statements list only the cases
 * they handle.
 */
abstract class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>()

    data class Failure(val message: String?) : ApiResult<Nothing>()

    /** The server answered, but asks the user to do something first. */
    data class ActionMessage(val message: String?) : ApiResult<Nothing>()

    object Empty : ApiResult<Nothing>()
}

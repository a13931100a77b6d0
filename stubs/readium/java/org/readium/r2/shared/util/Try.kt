// Stand-in for the Readium toolkit (not served): a success-or-failure result.
package org.readium.r2.shared.util

/**
 * Holds fewer operations than Readium's Try, which also offers map, fold and getOrThrow.
 */
sealed class Try<out S, out F> {
    class Success<out S>(val value: S) : Try<S, Nothing>()
    class Failure<out F>(val value: F) : Try<Nothing, F>()

    val isSuccess: Boolean get() = this is Success

    fun getOrNull(): S? = (this as? Success)?.value
    fun failureOrNull(): F? = (this as? Failure)?.value

    inline fun <R> flatMap(transform: (S) -> Try<R, @UnsafeVariance F>): Try<R, F> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    companion object {
        fun <S> success(value: S): Try<S, Nothing> = Success(value)
        fun <F> failure(value: F): Try<Nothing, F> = Failure(value)
    }
}

inline fun <S, F> Try<S, F>.getOrElse(onFailure: (F) -> S): S = when (this) {
    is Try.Success -> value
    is Try.Failure -> onFailure(value)
}

package app.result

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/*
 * The names under which MessageGetFetcher and MdcInformationFlowBuilder match a repository's
 * kotlin-result answer.
 */

/** A repository call that succeeded. */
typealias RepositorySuccess<V> = Ok<V>

/** A repository call that failed. */
typealias RepositoryFailure<E> = Err<E>

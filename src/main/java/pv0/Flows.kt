package pv0

/**
 * The renamed kotlinx.coroutines.flow.Flow.
 */
typealias o0_2<T> = kotlinx.coroutines.flow.Flow<T>

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

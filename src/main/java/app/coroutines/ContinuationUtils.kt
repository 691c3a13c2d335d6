/*
 * Turns a suspending lambda with a receiver into a continuation that has not started yet, and
 * unwraps the intercepted form of a continuation. A lambda that is already a BaseContinuationImpl
 * builds its own instance through create. Any other lambda is wrapped in a small labelled state
 * machine, whose base class depends on whether the completion's context is empty. The suppressions
 * let this code reach internal coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

public fun <R, T> (suspend R.() -> T)
        .createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    // Compiled suspend lambdas extend BaseContinuationImpl, so create gives a fresh instance bound
    // to the receiver and completion.
    return if (this is BaseContinuationImpl)
        create(receiver, completion)
    else {
        val context: CoroutineContext = completion.context
        // The block runs on the first resume; the second resume hands back its result.
        if (context === EmptyCoroutineContext)
            // An empty context takes the restricted base, which is given no context here. Any
            // other context is passed to ContinuationImpl.
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                // The label is 0 before the start, 1 once the block has been called and 2 after
                // completion.
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // A failure passed to the first resume is rethrown here, so the block
                            // never runs.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("Coroutine already completed")
                    }
            }
        else
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("Coroutine already completed")
                    }
            }
    }
}

/**
 * Only ContinuationImpl instances are asked for their intercepted form; anything else, or a null
 * answer, yields this.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

package androidx.compose.material3

import kotlinx.coroutines.NotCompleted
import kotlin.jvm.functions.Function0

// classId selects which of the merged snackbar callbacks runs.
public class `SnackbarKt$$ExternalSyntheticLambda6`(
    @JvmField val impl: SnackbarHostState.SnackbarDataImpl,
    @JvmField val classId: Byte,
) : Function0<Any?> {
    public override operator fun invoke(): Any? = when (classId) {
        0.toByte() -> {
            val continuation = impl.continuation
            // Resumes only if the snackbar has not been completed yet.
            if (continuation.`getState$kotlinx_coroutines_core`() is NotCompleted) {
                continuation.resumeWith(Result.success(SnackbarResult.ActionPerformed))
            }
            Unit
        }
        1.toByte() -> {
            // classId 1 returns true; every other classId above 0 returns Unit after dismiss.
            impl.dismiss()
            true
        }
        else -> {
            impl.dismiss()
            Unit
        }
    }
}

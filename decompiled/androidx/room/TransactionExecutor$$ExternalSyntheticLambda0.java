/*
 * Packs one of several deferred actions into a single Runnable. $r8$classId picks the branch in
 * run(), and f$0 and f$1 hold that branch's two operands, which it casts back to the types it
 * expects. Case 0 is the wrapper TransactionExecutor queues: it runs the caller's task and then
 * asks the executor for the next one. The other cases attach lifecycle observers, pass biometric
 * results to a client callback, run content-capture translation, or hand a loaded Typeface to a
 * font callback.
 */
package androidx.room;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity$$ExternalSyntheticLambda13;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatTextHelper$1;
import androidx.biometric.AuthenticationResult$Success;
import androidx.biometric.AuthenticationResultCallback;
import androidx.biometric.BiometricPrompt$AuthenticationResult;
import androidx.biometric.internal.AuthenticationResultDispatcher;
import androidx.collection.internal.Lock;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.WrappedComposition;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.math.MathKt;

public final class TransactionExecutor$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 5 have their own cases, and any other value falls
     * to the font-callback default.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * Fixes the branch to case 2 and stores the dispatcher and message; case 2 reads only the
     * dispatcher.
     */
    public TransactionExecutor$$ExternalSyntheticLambda0(AuthenticationResultDispatcher dispatcher, int errorCode,
            CharSequence message) {
        this.$r8$classId = 2;
        this.f$0 = dispatcher;
        this.f$1 = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                Runnable runnable = (Runnable) this.f$0;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.f$1;
                // The finally block runs scheduleNext even when the task throws, so the queue does
                // not stall on a failure; the exception still propagates afterwards.
                try {
                    runnable.run();
                    return;
                } finally {
                    transactionExecutor.scheduleNext();
                }
            case 1:
                ComponentActivity componentActivity = (androidx.activity.ComponentActivity) this.f$0;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.f$1;
                componentActivity.lifecycleRegistry.addObserver(new ComponentActivity$$ExternalSyntheticLambda13(0, onBackPressedDispatcher, componentActivity));
                return;
            case 2:
                AuthenticationResultDispatcher authenticationResultDispatcher = (AuthenticationResultDispatcher) this.f$0;
                ((AuthenticationResultCallback) authenticationResultDispatcher.clientAuthenticationCallback.block).onAuthResult(new Lock(3));
                return;
            case 3:
                AuthenticationResultDispatcher successDispatcher = (AuthenticationResultDispatcher) this.f$0;
                BiometricPrompt$AuthenticationResult result = (BiometricPrompt$AuthenticationResult) this.f$1;
                // Throws NullPointerException on a null result before the callback is reached.
                result.getClass();
                ((AuthenticationResultCallback) successDispatcher.clientAuthenticationCallback.block).onAuthResult(new AuthenticationResult$Success());
                return;
            case 4:
                MathKt.doTranslation((AndroidContentCaptureManager) this.f$0, (LongSparseArray) this.f$1);
                return;
            case 5:
                WrappedComposition wrappedComposition = (WrappedComposition) this.f$0;
                LifecycleRegistry registry = (LifecycleRegistry) this.f$1;
                // A disposed composition is not registered again. addedToLifecycle is set before
                // addObserver because LifecycleRegistry can call the new observer synchronously
                // inside addObserver.
                if (!wrappedComposition.disposed) {
                    wrappedComposition.addedToLifecycle = registry;
                    registry.addObserver(wrappedComposition);
                    return;
                }
                return;
            default:
                AppCompatTextHelper$1 fontCallback = (AppCompatTextHelper$1) this.f$0;
                fontCallback.onFontRetrieved((Typeface) this.f$1);
                return;
        }
    }

    /**
     * General constructor used by every branch except 2; classId must match the types that branch
     * casts f$0 and f$1 to.
     */
    public TransactionExecutor$$ExternalSyntheticLambda0(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }
}

/*
 * Holds three shared composable lambda instances as static constants, each built once when the
 * class loads and then reused rather than recreated.
 */
package com.weldelin.itdolan31.crystalpad.app;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.SaversKt$$ExternalSyntheticLambda5;

public abstract class ComposableSingletons$MainActivityKt {
    /**
     * Each instance passes a different integer (18, 19, 20) to the same wrapped lambda class; its
     * last argument repeats the field's numeric suffix.
     */
    public static final ComposableLambdaImpl lambda$137964864 = new ComposableLambdaImpl(new SaversKt$$ExternalSyntheticLambda5(18), false, 137964864);
    public static final ComposableLambdaImpl lambda$2054874107 = new ComposableLambdaImpl(new SaversKt$$ExternalSyntheticLambda5(19), false, 2054874107);
    /**
     * The leading underscore in the suffix stands for the minus sign in the negative key.
     */
    public static final ComposableLambdaImpl _lambda$_1685498532 = new ComposableLambdaImpl(new SaversKt$$ExternalSyntheticLambda5(20), false, -1685498532);
}

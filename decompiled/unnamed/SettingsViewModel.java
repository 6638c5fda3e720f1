/*
 * Holds the state of a settings form: a mutable FileState flow exposed read-only through uiState,
 * plus preference flows turned into states with fixed initial values. applyChanges reads the
 * current form, cancels any earlier apply job and launches a new one in the view model's scope.
 * When an interval is given, construction also launches one extra coroutine with the initial
 * state.
 */
package unnamed;

import android.content.Context;

public final class SettingsViewModel extends BaseViewModel {
    public final String tag;
    public final Context context;
    public final Long interval;
    public final FileSource sourceFile;
    public final MutableStateHolder state;
    public final ReadOnlyState uiState;
    public final ReadOnlyState optInState;
    public final ReadOnlyState sizeState;
    public final ReadOnlyState primaryModeState;
    public final ReadOnlyState secondaryModeState;
    public final ReadOnlyState optOutState;
    public final ReadOnlyState retentionState;
    public final ReadOnlyState secondOptOutState;
    public CoroutineJob applyJob;

    public final void applyChanges() {
        MutableStateHolder stateFlow = this.state;
        FileState currentState = (FileState) stateFlow.getValue();
        // Nothing happens unless the current state reports itself complete, so an incomplete form
        // leaves any running job untouched.
        if (currentState.isComplete()) {
            // Both fields are snapshotted and turned into strings here, so the launched block gets
            // the text as it was at this call rather than the live inputs.
            String existingText = currentState.existingField.snapshot().text.toString();
            String newText = currentState.newField.snapshot().text.toString();

            // The earlier job is cancelled before the new launch, so a second call replaces the
            // pending apply instead of running beside it.
            Cancellable activeJob = this.applyJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            this.applyJob = CoroutineBuildersKt.launch(ViewModelScopes.of(this), null, new ApplyChangesBlock(currentState, existingText, newText, this, null), 3);
        }
    }

    public SettingsViewModel(FileSource sourceFile, PreferenceStore searchSource, Context context, Long interval) {
        super();
        this.sourceFile = sourceFile;
        this.context = context;
        this.interval = interval;
        this.tag = SettingsViewModel.class.getSimpleName();
        EmptyCollection chars = EmptyCollection.INSTANCE;
        // The form starts empty: two fresh text inputs, two empty strings, a false flag and empty
        // collections.
        this.state = StateFlows.mutable(new FileState(null, new TextInput(), new TextInput(), "", "", false, chars, chars));
        this.uiState = new ReadOnlyState(this.state);
        TaskScope appScope = ViewModelScopes.of(this);
        SharingPolicy sharingStrategy = SharingPolicies.defaultPolicy();
        // Each preference flow is shared in the view model's scope and shows the given initial
        // value, false for this one, until the store emits.
        this.optInState = CloseUtils.stateIn(searchSource.optInSetting, appScope, sharingStrategy, Boolean.FALSE);
        this.sizeState = CloseUtils.stateIn(searchSource.sizeSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), 16);
        this.primaryModeState = CloseUtils.stateIn(searchSource.primaryModeSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), DefaultValue.primaryDefault);
        this.secondaryModeState = CloseUtils.stateIn(searchSource.secondaryModeSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), DefaultValue.secondaryDefault);
        this.optOutState = CloseUtils.stateIn(searchSource.optOutSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), Boolean.TRUE);
        this.retentionState = CloseUtils.stateIn(searchSource.retentionSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), 2592000L);
        this.secondOptOutState = CloseUtils.stateIn(searchSource.secondOptOutSetting, ViewModelScopes.of(this), SharingPolicies.defaultPolicy(), Boolean.TRUE);
        // A null interval skips this launch; when it runs, the block receives the state as it
        // stood at construction.
        if (interval != null) {
            FileState currentState = (FileState) this.state.getValue();
            CoroutineBuildersKt.launch(ViewModelScopes.of(this), null, new SharedSuspendLambda(this, currentState, null, (byte)27), 3);
        }
    }
}

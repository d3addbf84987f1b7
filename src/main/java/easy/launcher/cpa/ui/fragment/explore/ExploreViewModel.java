/*
 * View model that exposes explore content as a LiveData of ResultState, built once by
 * ExploreUiState from this instance.
 */
package easy.launcher.cpa.ui.fragment.explore;

import android.app.Application;

import androidx.lifecycle.LiveData;

import easy.launcher.AppViewModel;
import easy.launcher.ExploreContent;
import easy.launcher.ResultState;
import easy.launcher.WorkspaceSettings;

public final class ExploreViewModel extends AppViewModel {

    public final WorkspaceSettings repository;
    public final LiveData<ResultState<ExploreContent>> uiState;

    public ExploreViewModel(Application application, WorkspaceSettings repository) {
        super(application);
        this.repository = repository;
        // Runs after repository is set, so ExploreUiState.of sees that field filled if it reads
        // it.
        this.uiState = ExploreUiState.of(this);
    }
}

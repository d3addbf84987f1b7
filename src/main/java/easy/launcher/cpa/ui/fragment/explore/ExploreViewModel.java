package easy.launcher.cpa.ui.fragment.explore;

import android.app.Application;

import androidx.lifecycle.b;
import androidx.lifecycle.c;

import easy.launcher.AppViewModel;
import easy.launcher.WorkspaceSettings;

public final class ExploreViewModel extends AppViewModel {

    public final WorkspaceSettings repository;
    public final b uiState;

    public ExploreViewModel(Application application, WorkspaceSettings repository) {
        super(application);
        this.repository = repository;
        // Assigned before uiState, because the block created there receives this and can reach
        // repository.
        this.uiState = c.h(null, new ExploreViewModel$uiState$1(this, null), 3);
    }
}

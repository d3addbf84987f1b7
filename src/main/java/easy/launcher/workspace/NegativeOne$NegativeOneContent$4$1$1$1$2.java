/*
 * A no-argument function that asks the WorkspaceViewModel it was given to refresh the weather,
 * then returns Unit. The view model is fixed at construction, since the field is final.
 */
package easy.launcher.workspace;

import easy.launcher.workspace.viewmodel.WorkspaceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The weather card's refresh: loads the weather again. */
public final class NegativeOne$NegativeOneContent$4$1$1$1$2 implements Function0 {
    public final WorkspaceViewModel viewModel;

    public NegativeOne$NegativeOneContent$4$1$1$1$2(WorkspaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refreshWeather();
        return Unit.INSTANCE;
    }
}

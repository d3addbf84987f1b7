/*
 * Search screen view model. Its expanded flag starts as true and drives a mapped LiveData of
 * background actions. Transformations.map recomputes that mapped value from expanded through
 * BackgroundActionsMapper when expanded changes while the result is observed. Koin lookups go
 * through the global default context.
 */
package easy.launcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralvolia.core.search.data.repository.SearchRepository;
import com.ralvolia.feature.search2.ui.main.BackgroundActionsMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class SearchViewModel extends ViewModelBase implements KoinComponent {
    public final CoroutineDispatcher dispatcher;
    /**
     * Starts at TRUE, so the first mapped value is computed for the expanded state.
     */
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(Boolean.TRUE);
    public final LiveData<Object> backgroundActions;
    public final SearchRepository repository;

    public SearchViewModel(CoroutineDispatcher dispatcher, SearchRepository repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.backgroundActions = Transformations.map(this.expanded, new BackgroundActionsMapper(this, 0));
    }

    /**
     * Returns the same fixed list of five actions, each pairing a string resource with a key, in
     * this order: cpa, wallpapers, notes, games and voice_search. The view model argument is not
     * read.
     */
    public static final List buildActions(SearchViewModel searchViewModel) {
        return CollectionsKt.listOf(new BackgroundAction[]{new BackgroundAction(R.string.feature_search2_bg_action_cpa_offers, "cpa"), new BackgroundAction(R.string.feature_search2_bg_action_wallpapers, "wallpapers"), new BackgroundAction(R.string.feature_search2_bg_action_notepad, "notes"), new BackgroundAction(R.string.feature_search2_bg_action_mini_games, "games"), new BackgroundAction(R.string.feature_search2_bg_action_voice_search, "voice_search")});
    }

    @Override
    public Koin getKoin() {
        // Uses the process-wide default Koin context rather than a scope tied to this view model.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
}

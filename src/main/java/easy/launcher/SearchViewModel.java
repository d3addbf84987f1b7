package easy.launcher;

import androidx.lifecycle.r;

import com.ralvolia.feature.search2.ui.main.BackgroundActionsMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends ViewModelBase implements HasRenderer {
    public final SearchDispatcher dispatcher;
    /**
     * Starts expanded; backgroundActions is derived from this value.
     */
    public final LiveValue expanded = new LiveValue(Boolean.TRUE);
    public final ResultSink backgroundActions;
    public final SearchRepository repository;

    public SearchViewModel(SearchDispatcher dispatcher, SearchRepository repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.backgroundActions = r.c(this.expanded, new BackgroundActionsMapper(this, 0));
    }

    /**
     * Builds a new list of five actions in a fixed order, each pairing a string resource with a
     * short key.
     */
    public static final List buildActions(SearchViewModel searchViewModel) {
        return CollectionsKt.listOf(new BackgroundAction[]{new BackgroundAction(SearchResources.feature_search2_bg_action_cpa_offers, "cpa"), new BackgroundAction(SearchResources.feature_search2_bg_action_wallpapers, "wallpapers"), new BackgroundAction(SearchResources.feature_search2_bg_action_notepad, "notes"), new BackgroundAction(SearchResources.feature_search2_bg_action_mini_games, "games"), new BackgroundAction(SearchResources.feature_search2_bg_action_voice_search, "voice_search")});
    }

    @Override
    public Binder2 getRenderer() {
        return Renderers.defaultRenderer();
    }
}

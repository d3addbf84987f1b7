/*
 * Runnable that performs one of two actions on a SearchView, chosen by id.
 */
package easy.launcher;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final int id;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, int i2) {
        this.id = i2;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.searchView.n();
                break;
            default:
                // Any id other than 0 lands here; changeCursor(null) is called only when the
                // adapter is a ReadyTask, and otherwise nothing happens.
                SearchSuggestionsAdapter searchSuggestionsAdapter = this.searchView.A;
                if (searchSuggestionsAdapter instanceof ReadyTask) {
                    searchSuggestionsAdapter.changeCursor(null);
                    break;
                }
                break;
        }
    }
}

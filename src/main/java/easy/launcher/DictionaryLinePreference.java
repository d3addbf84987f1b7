/*
 * Shows one dictionary word list as a settings row whose summary, progress bar and switch button
 * follow an integer status. The constructor stores ids and calls updateStatus. onBindView fills in
 * the row's progress bar and ButtonSwitcher, syncs the shared Database's DictionaryState for this
 * word list with mStatus, and installs click listeners. onCreateView takes views from the
 * Database's viewCache, so rows built on the same Database share one pool of views. Statuses 1 to
 * 5 have summary text, and getStatusIconLevel turns a status into a switcher level through
 * statusTable.
 */
package easy.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.inputmethod.dictionarypack.ButtonSwitcher;
import com.android.inputmethod.dictionarypack.DictionaryDownloadProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/** A class representing one line in the dictionary settings. */
public final class DictionaryLinePreference extends Preference {

    // Maps each status (row) to the status shown by the wordlist switcher.
    public static final int[][] statusTable = {
            {},
            {1, 1},
            {2, 2},
            {3, 3},
            {3, 3},
            {1, 1}
    };

    // The status store that holds the dictionary states and the cached views.
    public final Database mStatusStore;
    // The locale for this dictionary.
    public final Locale mLocale;
    /**
     * Client id handed to the progress bar each time the row is bound.
     */
    public final String mClientId;
    // The word list ID for this line; also used as the preference key.
    public final String mDictId;
    public final int mVersion;
    // The max value to be passed to the ProgressBar
    public final int mMax;
    // The current status of the dictionary here. This indicates what this line looks like.
    public int mStatus;

    /**
     * mStatus starts at 0, so passing status 0 here leaves the summary unset, because updateStatus
     * skips an unchanged value.
     */
    public DictionaryLinePreference(
            final Activity activity, final Database statusStore, final String clientId,
            final String dictId, final int version, final Locale locale,
            final String description, final int status, final int max) {
        super(activity, null);
        mStatusStore = statusStore;
        mClientId = clientId;
        mVersion = version;
        mDictId = dictId;
        mMax = max;
        mLocale = locale;
        setLayoutResource(com.android.inputmethod.latin.R.layout.dictionary_line);
        setTitle(description);
        updateStatus(status);
        setKey(dictId);
    }

    /**
     * Reads the first column of statusTable: statuses 3 and 4 both give level 3, and status 5
     * gives 1. Status 6 or higher is reported through ErrorReporter with code q99 and yields level
     * 0.
     */
    public static int getStatusIconLevel(final int status) {
        if (status >= 6) {
            ErrorReporter.report(status, "Unknown status ", "q99");
            return 0;
        }
        return statusTable[status][0];
    }

    /**
     * Statuses 1 and 5 share the available text, and any value outside 1 to 5 gives an empty
     * summary.
     */
    public final String getStatusText(final int status) {
        final Context context = getContext();
        switch (status) {
            case 1:
            case 5:
                return context.getString(com.android.inputmethod.latin.R.string.dictionary_available);
            case 2:
                return context.getString(com.android.inputmethod.latin.R.string.dictionary_downloading);
            case 3:
                return context.getString(com.android.inputmethod.latin.R.string.dictionary_installed);
            case 4:
                return context.getString(com.android.inputmethod.latin.R.string.dictionary_disabled);
            default:
                return "";
        }
    }

    /**
     * Only a changed status touches mStatus and the summary, so repeated calls with the same value
     * do nothing.
     */
    public final void updateStatus(final int status) {
        if (status == mStatus) return;
        mStatus = status;
        setSummary(getStatusText(status));
    }

    @Override
    public final void onBindView(final View view) {
        super.onBindView(view);
        ((ViewGroup)view).setLayoutTransition(null);
        final DictionaryDownloadProgressBar progressBar =
                (DictionaryDownloadProgressBar)view.findViewById(
                        com.android.inputmethod.latin.R.id.dictionary_line_progress_bar);
        final TextView summaryView = (TextView)view.findViewById(android.R.id.summary);
        // The progress bar gets this row's client id, word list id and max on every bind, since
        // the view may come from the shared cache.
        progressBar.clientId = mClientId;
        progressBar.wordlistId = mDictId;
        progressBar.setMax(mMax);
        // Status 2 shows the progress bar in place of the summary; INVISIBLE rather than GONE
        // keeps the space of both views in the layout.
        final boolean showProgressBar = 2 == mStatus;
        setSummary(getStatusText(mStatus));
        summaryView.setVisibility(showProgressBar ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(showProgressBar ? View.VISIBLE : View.INVISIBLE);

        final ButtonSwitcher wlSwitcher =
                (ButtonSwitcher)view.findViewById(com.android.inputmethod.latin.R.id.wordlist_button_switcher);
        // Resetting both statuses to -1 stops values from an earlier binding of a reused view from
        // carrying over into setStatusAndUpdateVisuals.
        wlSwitcher.currentStatus = -1;
        wlSwitcher.pendingStatus = -1;
        wlSwitcher.statusStore = mStatusStore;
        final DictionaryState dictState = (DictionaryState) ((HashMap) mStatusStore.dictStates).get(mDictId);
        // A missing DictionaryState, or one with enabled false, puts the switcher at level 0.
        final boolean isEnabled = dictState != null && dictState.enabled;
        if (isEnabled) {
            final DictionaryState storedState = (DictionaryState) ((HashMap) mStatusStore.dictStates).get(mDictId);
            int storedStatus = 0;
            if (storedState != null) {
                storedStatus = storedState.status;
            }
            // The stored status is shown first. If it differs from mStatus, the switcher moves to
            // mStatus's level and mStatus is written back to the store. For example, stored 1 with
            // mStatus 3 shows level 1, then level 3, then stores 3.
            wlSwitcher.setStatusAndUpdateVisuals(getStatusIconLevel(storedStatus));
            if (storedStatus != mStatus) {
                wlSwitcher.setStatusAndUpdateVisuals(getStatusIconLevel(mStatus));
                mStatusStore.setStatus(mStatus, mDictId);
            }
        } else {
            wlSwitcher.setStatusAndUpdateVisuals(0);
        }
        // Kind 0 handles the switcher's own button and kind 1 handles clicks on the whole row;
        // both listeners hold this preference.
        wlSwitcher.setInternalOnClickListener(new DictionaryLineClickListener(this, 0));
        view.setOnClickListener(new DictionaryLineClickListener(this, 1));
    }

    @Override
    public final View onCreateView(final ViewGroup parent) {
        // Reuse a cached view that is not attached to a parent.
        View v = null;
        final Iterator iterator = ((ArrayList) mStatusStore.viewCache).iterator();
        while (iterator.hasNext()) {
            final View cached = (View) iterator.next();
            if (cached.getParent() == null) {
                v = cached;
                break;
            }
        }
        if (null != v) return v;
        // When every cached view has a parent, the superclass inflates a new row, which is
        // appended to the shared cache; nothing in this class removes it.
        final View newView = super.onCreateView(parent);
        ((ArrayList) mStatusStore.viewCache).add(newView);
        return newView;
    }
}

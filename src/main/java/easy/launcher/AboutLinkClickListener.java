/*
 * Handles clicks on a library entry, with the kind number fixed at construction choosing the
 * action. Kind 0 opens the library's e string as a VIEW intent. Kind 1 does the same, but falls
 * back to the c string of the library's Scm when e is empty. Any other kind hands the context,
 * builder and library to LibraryItem.openLibraryLink. Failures to start an activity are swallowed,
 * so a bad link does nothing.
 */
package easy.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.Scm;

public final class AboutLinkClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value for the delegate path.
     */
    public final int kind;
    public final Context context;
    public final LibraryItem owner;

    public AboutLinkClickListener(LibraryItem item, Context context, int kind) {
        this.kind = kind;
        this.owner = item;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                String website = this.owner.library.e;
                // A null e becomes an empty string, so Uri.parse always receives a non-null
                // argument.
                if (website == null) {
                    website = "";
                }
                Context context = this.context;
                // Any exception from starting the VIEW intent is caught and the click ends
                // quietly, for example when no installed activity handles the URI.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(website)));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                String link = this.owner.library.e;
                if (link == null) {
                    link = "";
                }
                String target = link;
                // The fallback applies only when e is null or empty. With no Scm, or with a null
                // c, the target ends up as an empty string rather than null.
                if (target.isEmpty()) {
                    Scm scm = this.owner.library.h;
                    if (scm != null) {
                        target = scm.c;
                    } else {
                        target = null;
                    }
                    if (target == null) {
                        target = "";
                    }
                }
                Context linkContext = this.context;
                try {
                    linkContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                LibraryItem item = this.owner;
                Context itemContext = this.context;
                LibsBuilder builder = item.builder;
                Library library = item.library;
                // Other kinds open nothing themselves; the static helper decides what to show for
                // this library.
                LibraryItem.openLibraryLink(itemContext, builder, library);
                return;
        }
    }
}

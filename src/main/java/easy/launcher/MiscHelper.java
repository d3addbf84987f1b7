/*
 * Serves two roles selected by an integer mode: a ViewPager2 page transformer, and a form that
 * builds QR input fields and a share link from them. For pages, mode 0 fades and shrinks the
 * incoming page while holding it in place, and any other mode shrinks pages near the center and
 * hides the rest. For forms, mode 8 asks for one username, and other modes ask for a phone number
 * and a message. buildShareUrl expects the list that createInputLayouts produced for the same
 * mode.
 */
package easy.launcher;

import android.content.Context;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import easy.launcher.qrscanner.view.ContentInputLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MiscHelper implements ViewPager2.PageTransformer, SocialLinkForm {
    public final int mode;

    public MiscHelper(Context context, MultiCallbackHandler callbackHandler) {
        // Mode 19 matches no case label, so every switch in this class takes its default branch.
        this(19);
        ViewConfiguration conf = ViewConfiguration.get(context);
        int slop = conf.getScaledTouchSlop();
        new GestureDetector(context, new GestureListenerAdapter(this, 3));
    }

    public MiscHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View view, float position) {
        switch (mode) {
            case 0:
                // position is the page's offset from the centered page in page widths: 0 is
                // centered, -1 is one page to the left, 1 is one page to the right.
                if (position < -1) {
                    // Offscreen left
                    view.setAlpha(0f);
                } else if (position <= 0) {
                    // Current page
                    view.setAlpha(1f);
                    view.setTranslationX(0f);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                } else if (position <= 1) {
                    // Next page
                    // Counteract the default slide transition
                    view.setTranslationX(-position * view.getWidth());

                    // Alpha falls linearly with distance; for example, position 0.25 gives alpha
                    // 0.75 and scale 0.75.
                    view.setAlpha(1 - Math.abs(position));

                    // Scale down as it exits
                    view.setScaleX(1 - Math.abs(position));
                    view.setScaleY(1 - Math.abs(position));
                } else {
                    // Offscreen right
                    view.setAlpha(0f);
                }
                break;
            default:
                // Each page is shifted back by its own offset so that all pages sit at the same
                // spot; for example, position 0.3 on a 1000-pixel page gives translationX -300.
                view.setTranslationX(-position * view.getWidth());
                // Within half a page of center a page is shown and scaled to 1 - |position|, so
                // 0.2 gives 0.8, and beyond half a page it is hidden. At exactly 0.5 neither
                // branch runs, so the page keeps its previous visibility and scale.
                if (Math.abs(position) < 0.5) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1 - Math.abs(position));
                    view.setScaleY(1 - Math.abs(position));
                } else if (Math.abs(position) > 0.5) {
                    view.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public List createInputLayouts(FragmentActivity context) {
        switch (mode) {
            case 8: {
                // Mode 8 returns a single text field, labeled and hinted as a username.
                ContentInputLayout layout = new ContentInputLayout(context, null);
                layout.setLabel(context.getString(R.string.qr_input_username));
                layout.setHint(context.getString(R.string.qr_input_username));
                layout.setInputType(InputType.TYPE_CLASS_TEXT);
                return CollectionsKt.listOf(layout);
            }
            default: {
                // Other modes return two fields in a fixed order, phone number first and message
                // second; buildShareUrl reads them by these indices.
                ContentInputLayout[] layouts = new ContentInputLayout[2];
                ContentInputLayout phoneLayout = new ContentInputLayout(context, null);
                layouts[0] = phoneLayout;
                phoneLayout.setLabel(context.getString(R.string.qr_input_phone_number));
                phoneLayout.setHint(context.getString(R.string.qr_input_phone_number));
                phoneLayout.setInputType(InputType.TYPE_CLASS_PHONE);
                ContentInputLayout messageLayout = new ContentInputLayout(context, null);
                layouts[1] = messageLayout;
                messageLayout.setLabel(context.getString(R.string.qr_input_message));
                messageLayout.setHint(context.getString(R.string.qr_input_message));
                messageLayout.setInputType(InputType.TYPE_CLASS_TEXT);
                return CollectionsKt.listOf(layouts);
            }
        }
    }

    @Override
    public String buildShareUrl(FragmentActivity context, ArrayList layouts) {
        switch (mode) {
            case 8:
                // Only the first empty field found gets the required error, and the build stops
                // with null so the caller shows the error instead of a link.
                if (layouts != null && !layouts.isEmpty()) {
                    Iterator iterator = layouts.iterator();
                    while (iterator.hasNext()) {
                        ContentInputLayout contentInputLayout = (ContentInputLayout) iterator.next();
                        if (contentInputLayout.getText().length() == 0) {
                            contentInputLayout.setError(context.getString(R.string.required));
                            return null;
                        }
                    }
                }
                // The username typed into field 0 is appended to the add link as typed.
                return "https://www.snapchat.com/add/" + ((ContentInputLayout) layouts.get(0)).getText();
            default:
        }
        // Other modes apply the same required-field check to both of their fields.
        if (layouts != null && !layouts.isEmpty()) {
            Iterator iterator = layouts.iterator();
            while (iterator.hasNext()) {
                ContentInputLayout contentInputLayout = (ContentInputLayout) iterator.next();
                if (contentInputLayout.getText().length() == 0) {
                    contentInputLayout.setError(context.getString(R.string.required));
                    return null;
                }
            }
        }
        // Field 0 becomes the number and field 1 the prefilled text, concatenated directly into
        // the query string.
        return "viber://add?number=" + ((ContentInputLayout) layouts.get(0)).getText() + "&text=" + ((ContentInputLayout) layouts.get(1)).getText();
    }
}

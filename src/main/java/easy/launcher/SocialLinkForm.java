package easy.launcher;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A social network's QR create form: the fields it asks for, and the link to the user's profile
 * built from them (null, with the empty field marked, while one is empty).
 */
public interface SocialLinkForm {
    List createInputLayouts(FragmentActivity context);

    String buildShareUrl(FragmentActivity context, ArrayList layouts);
}

/*
 * Bundles unrelated callbacks around one target field whose type depends on the constructor used.
 * The ad callbacks cast target to VungleInterstitialAdapter and pass each event to whatever
 * VungleInterstitialAdapter.j returns for it, skipping the call when that is null. accept treats
 * target as an Executor and queues a SessionStatusTask chosen by a status number. nextNonEmpty
 * treats target as an Iterator over ';'-separated pieces. Calling a method whose cast does not
 * match the constructor used throws ClassCastException.
 */
package easy.launcher;

import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.extensions.area.WindowAreaComponent;
import androidx.window.extensions.core.util.function.Consumer;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdListenerAdapter implements BannerAdListener, Consumer {
    /**
     * Holds an Executor, an AtomicInteger, an Iterator or the object passed in, depending on the
     * constructor; it is never reassigned.
     */
    public final Object target;

    /**
     * The end, impression and start events are ignored.
     */
    @Override
    public void onAdEnd(BaseAd baseAd)
    {
    }

    @Override
    public void onAdImpression(BaseAd baseAd)
    {
    }

    @Override
    public void onAdStart(BaseAd baseAd)
    {
    }

    @Override
    public void onAdClicked(BaseAd baseAd)
    {
        // j is read again for each forwarded call, and a click is reported as both a click and an
        // open.
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if(VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null)
        {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError)
    {
        // A failed play is only logged and nothing is forwarded, unlike a failed load.
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd)
    {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if(VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null)
        {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd)
    {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if(VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null)
        {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError)
    {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        // The AdError that was just logged is the one passed on, so the log and the callback carry
        // the same converted error.
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if(VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null)
        {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override
    public void accept(Object obj)
    {
        int intValue = ((Number)obj).intValue();
        Executor executor = (Executor) target;
        // Status 1 adds a SpinnerPageTransformer(4) to the task; 0 and any other value queue the
        // same one-argument task, and another value is first logged when verification mode is
        // STRICT.
        if(intValue != 0)
        {
            if(intValue != 1)
            {
                if(WindowExtensionsConfig.verificationMode == VerificationMode.STRICT)
                {
                    Log.d(WindowAreaSessionTracker.TAG, "Received an unknown session status value: " + intValue);
                }
                executor.execute(new SessionStatusTask(this));
                return;
            }
            SpinnerPageTransformer spinnerPageTransformer = new SpinnerPageTransformer(4);
            executor.execute(new SessionStatusTask(this, spinnerPageTransformer));
            return;
        }
        executor.execute(new SessionStatusTask(this));
    }

    public AdListenerAdapter(Executor executor, WindowAreaComponent windowAreaComponent)
    {
        // windowAreaComponent is not kept.
        target = executor;
    }

    public AdListenerAdapter(androidx.camera.core.impl.utils.executor.b source)
    {
        // source is not kept, and target starts as an AtomicInteger at 0.
        target = new AtomicInteger(0);
    }

    public AdListenerAdapter(Object obj)
    {
        target = obj;
    }

    public AdListenerAdapter(String str)
    {
        target = TextSplitter.split(';', -1, str).iterator();
    }

    public String nextNonEmpty()
    {
        Iterator it = (Iterator) target;
        // Null marks both an exhausted iterator and an empty piece, so a caller cannot tell them
        // apart; an empty piece is still consumed.
        if(!it.hasNext())
        {
            return null;
        }
        String str = (String) it.next();
        if(str.length() == 0)
        {
            return null;
        }
        return str;
    }
}

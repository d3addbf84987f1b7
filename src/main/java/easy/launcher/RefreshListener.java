package easy.launcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener that the app's multi-purpose callbacks implement. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}

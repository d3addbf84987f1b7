package easy.launcher

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result to [function]. */
class SuccessListenerAdapter(val function: (Any?) -> Any?, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}

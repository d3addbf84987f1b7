/*
 * RecyclerView adapter for welcome wizard steps. submitList stores a snapshot of the list and
 * rebinds every row. Each bound row is filled from a WelcomeStep, and taps on the row and on its
 * more-info view go to whichever of three listener interfaces the owner implements. Binding casts
 * the owner to Fragment to decide whether a step shows as done.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows and clicks are chosen by kind. Kind 9: the wizard pages' steps, with
 * clicks handed to the owner fragment's step listener.
 */
class ChooserCallbackHolder<T : Any>(
    val owner: Any,
    val kind: Int,
) : RecyclerView.Adapter<ChooserCallbackHolder.StepViewHolder>() {

    /**
     * Only submitList replaces this, so rows always reflect the last submitted snapshot.
     */
    var items: List<T> = emptyList()
        private set

    /**
     * toList copies the caller's list, so later edits to it never reach the adapter unnotified.
     * notifyDataSetChanged rebinds all rows because no diff is computed.
     */
    fun submitList(list: List<T>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welcome_step, parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // Every item must be a WelcomeStep whatever T is; any other element fails this cast at
        // bind time.
        val step = items[position] as WelcomeStep
        holder.icon.setImageResource(step.drawableId)
        holder.title.text = step.title
        holder.subtitle.text = step.subtitle
        // A detached fragment has no activity. Then isDone is not asked and the mark stays
        // INVISIBLE, which keeps its layout space.
        val activity = (owner as Fragment).activity
        holder.done.visibility = if (activity != null && step.isDone(activity)) View.VISIBLE else View.INVISIBLE
        // bindingAdapterPosition is read when the tap happens, so it reflects moves since binding.
        // It is RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { onStepClick(step, holder.bindingAdapterPosition) }
        holder.moreInfo.setOnClickListener { onMoreInfoClick(step, holder.bindingAdapterPosition) }
    }

    /**
     * Only the first interface that matches, in this order, gets the call; an owner implementing
     * none of them makes the tap do nothing.
     */
    private fun onStepClick(step: WelcomeStep, position: Int) {
        when (owner) {
            is StepClickListener -> owner.onStepClick(step, position)
            is StepListener -> owner.onItemClick(step, position)
            is SetupStepListener -> owner.onActionClick(step, position)
        }
    }

    private fun onMoreInfoClick(step: WelcomeStep, position: Int) {
        when (owner) {
            is StepClickListener -> owner.showMoreInfo(step, position)
            is StepListener -> owner.onMoreInfoClick(step, position)
            is SetupStepListener -> owner.onMoreInfoClick(step, position)
        }
    }

    class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.step_icon)
        val title: TextView = view.findViewById(R.id.step_title)
        val subtitle: TextView = view.findViewById(R.id.step_subtitle)
        val done: ImageView = view.findViewById(R.id.step_done)
        val moreInfo: View = view.findViewById(R.id.step_more_info)
    }
}

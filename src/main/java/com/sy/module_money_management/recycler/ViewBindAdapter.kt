package com.sy.module_money_management.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose items are views of the binding type [VB], one per element of [dataList]. */
class ViewBindAdapter<T, VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    RecyclerView.Adapter<ViewBindAdapter.Holder<VB>>() {
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    var dataList: MutableList<T> = mutableListOf()

    /** The layout manager [bindAdapter] gives the list; a vertical list when null. */
    var layoutManager: RecyclerView.LayoutManager? = null
    private var bind: (VB, T, Int) -> Unit = { _, _, _ -> }
    private var click: ((VB, T, Int) -> Unit)? = null
    private var longClick: ((VB, T, Int) -> Unit)? = null

    fun onBindView(f: (VB, T, Int) -> Unit) { bind = f }

    fun onItemClick(f: (VB, T, Int) -> Unit) { click = f }

    fun onItemLongClick(f: (VB, T, Int) -> Unit) { longClick = f }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = dataList[position]
        bind(holder.binding, item, position)
        click?.let { f -> holder.itemView.setOnClickListener { f(holder.binding, item, position) } }
        longClick?.let { f -> holder.itemView.setOnLongClickListener { f(holder.binding, item, position); true } }
    }
}

/** Builds a [ViewBindAdapter] of the generated binding [VB], set up by [block], and gives it to this list. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(block: ViewBindAdapter<T, VB>.() -> Unit): ViewBindAdapter<T, VB> {
    val inflate = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    return ViewBindAdapter<T, VB> { i, p, a -> inflate.invoke(null, i, p, a) as VB }.also {
        it.block()
        layoutManager = it.layoutManager ?: LinearLayoutManager(context)
        adapter = it
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

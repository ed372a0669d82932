/*
 * Lists ZdywXxfb items, each row showing its title and a month-day publish date. Tapping a row
 * opens WebActivity and passes the item's title and content as extras. setData swaps in the
 * caller's list and redraws everything. addData appends a non-empty page and announces only the
 * inserted range.
 */
package com.calrevex.fxry.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calrevex.base.utils.DateUtil
import com.calrevex.fxry.R
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.http.model.ZdywXxfb

class ZxbfListAdapter(val context: Context) : RecyclerView.Adapter<ZxbfListAdapter.ItemViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private var array = ArrayList<ZdywXxfb>()

    /**
     * The caller's list object becomes the backing list, so addData later appends into it.
     */
    fun setData(result: ArrayList<ZdywXxfb>) {
        array = result
        notifyDataSetChanged()
    }

    /**
     * Null or empty pages are ignored; otherwise the new rows start at the old size, so 20 held
     * plus 10 added announces positions 20 to 29.
     */
    fun addData(result: ArrayList<ZdywXxfb>?) {
        if (result != null && result.size > 0) {
            val preSize = array.size
            array.addAll(result)
            notifyItemRangeInserted(preSize, result.size)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(mInflater.inflate(R.layout.layout_xxcx_item, parent,false))
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val xxfb = array.get(position)
        holder.text.setText(xxfb.getTitle())
        // Only month and day are shown, so an Fbrq on March 5 appears as 03-05 and the year is
        // dropped.
        holder.date.setText(DateUtil.longToString(xxfb.getFbrq(), "MM-dd"))
        // Each bind replaces the row's listener, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(View.OnClickListener {
            context.startActivity(Intent(context,WebActivity::class.java).apply {
                putExtra("title", xxfb.getTitle())
                putExtra("content", xxfb.getContent())
            })
        })
    }


    /**
     * The holder caches the title and date views once per inflated row.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.text)
        val date : TextView = itemView.findViewById(R.id.date)
    }
}
